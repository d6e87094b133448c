/*
 * Fetches ad settings from a SOAP web service in the background and stores them as preferences
 * when they differ from the stored values. onPreExecute runs on the UI thread and writes the app's
 * package name into a shared static field. doInBackground sends that name as the "packagename"
 * parameter and returns each response property as a string. onPostExecute parses the first three
 * strings as integers. A transport, XML or SOAP failure ends as a null result, which onPostExecute
 * ignores.
 */
package nordavio;

import adsbanner.Fonts_the_worlds_Constants;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;

import com.dorvivio.android.font.fontstheworld.famousfontsstyle.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Fonts_the_worlds_GetImageBanner extends AsyncTask<Void, Void, String[]> {
    Context ctx;
    final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

    public Fonts_the_worlds_GetImageBanner(Context ctx) {
        this.ctx = ctx;
    }


    @Override
    protected void onPreExecute() {

        try {


            // Must run before doInBackground, which reads this shared static as the request
            // parameter.
            Fonts_the_worlds_Constants.PACKAGE_NAME = ctx.getResources().getString(R.string.packagename);



        } catch (Exception ex) {
            Fonts_the_worlds_Constants.PACKAGE_NAME = ctx.getResources().getString(R.string.packagename);
        }
    }

    @Override
    public String[] doInBackground(Void... params) {
        String[] advdetail = null;
        // Applied on the worker thread that makes the network call.
        StrictMode.setThreadPolicy(policy);


        String SOAP_ACTION = "ns_advmanagement/get_advdetail";
        String METHOD_NAME = "get_advdetail";
        String NAMESPACE = "ns_advmanagement";
        String URL = "http://www.adserver.example/advmanagement/ws_advmanagement.asmx";

        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        PropertyInfo pipackagename = new PropertyInfo();
        pipackagename.setName("packagename");
        pipackagename.setValue(Fonts_the_worlds_Constants.PACKAGE_NAME);
        Request.addProperty(pipackagename);
        soapEnvelope.setOutputSoapObject(Request);
        // A ksoap2 flag that serializes parameters in the style that .NET services expect.
        soapEnvelope.dotNet = true;


        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        try {
            // Timeouts, I/O errors and malformed XML all return null, so the caller cannot tell
            // them apart.
            androidHttpTransport.call(SOAP_ACTION, soapEnvelope);
        } catch (SocketTimeoutException e) {
            return advdetail;
        } catch (IOException e) {
            return advdetail;
        } catch (XmlPullParserException e) {
            return advdetail;
        }

        try {
            SoapObject result = (SoapObject) soapEnvelope.getResponse();
            // Each top-level property of the response becomes one string, in response order. The
            // result may be an empty array.
            advdetail = new String[result.getPropertyCount()];

            for (int i = 0; i < result.getPropertyCount(); i++) {
                advdetail[i] = result.getProperty(i).toString();

            }

            return advdetail;

        } catch (SoapFault e) {

        } catch (Exception e) {

        }

        // Reached on a SOAP fault or any other failure, including a response that is not a
        // SoapObject.
        return null;
    }

    @Override
    protected void onPostExecute(String[] result) {
        // Fewer than three entries, or any of the first three not being an integer, leaves the
        // stored preferences untouched.
        if (result != null && result.length >= 3) {

            int param1, param2, variant;
            try {
                param1 = Integer.parseInt(result[0]);
                param2 = Integer.parseInt(result[1]);
                variant = Integer.parseInt(result[2]);
            } catch (NumberFormatException e) {
                return;
            }
            // An update happens only when param1 or param2 changes, so a new variant with both
            // params unchanged is not stored. For example, with stored values 5 and 10, the
            // response "5","12","1" updates everything, while "5","10","2" changes nothing.
            if ((Fonts_the_worlds_PreferenceManager.getFixParam1() != param1) || (Fonts_the_worlds_PreferenceManager.getFixParam2() != param2)) {

                Fonts_the_worlds_PreferenceManager.setFixParam1(param1);
                Fonts_the_worlds_PreferenceManager.setVarParam1(param1);
                // The counters are set to 0 and the reset flag to true after each fixed value is
                // stored. The final state is both counters at 0 and the flag set to true.
                Fonts_the_worlds_PreferenceManager.setVarV1(0);
                Fonts_the_worlds_PreferenceManager.setVarV2(0);
                Fonts_the_worlds_PreferenceManager.setVReset(true);
                Fonts_the_worlds_PreferenceManager.setFixParam2(param2);
                Fonts_the_worlds_PreferenceManager.setVarParam2(param2);
                Fonts_the_worlds_PreferenceManager.setVarV1(0);
                Fonts_the_worlds_PreferenceManager.setVarV2(0);
                Fonts_the_worlds_PreferenceManager.setVReset(true);
                Fonts_the_worlds_PreferenceManager.setFixVariant(variant);
                Fonts_the_worlds_PreferenceManager.setVarV1(0);
                Fonts_the_worlds_PreferenceManager.setVarV2(0);
                Fonts_the_worlds_PreferenceManager.setVReset(true);

            }

        }
    }


}
