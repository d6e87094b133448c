/*
 * Makes SOAP 1.1 calls to one fixed ad-server endpoint: call turns alternating name, value strings
 * into a request, posts it, and flattens the response element's children into strings. The two
 * getters ask for banner package lists for ConstantsBanner.PACKAGE_NAME, and the click-counter
 * task also goes through call, so every caller must handle null.
 */
package addicon;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Fonts_the_worlds_URLsearchBanner {
	static final String NAMESPACE = "ns_advmanagement";
	static final String URL = "http://www.adserver.example/advmanagement/ws_advmanagement.asmx";

	public String[] get_app_packagename_listbanner_icon() {
		return call("get_app_packagename_listbanner_icon", "packagename", Fonts_the_worlds_ConstantsBanner.PACKAGE_NAME);
	}

	public String[] get_app_packagename_listbanner() {
		return call("get_app_packagename_listbanner", "packagename", Fonts_the_worlds_ConstantsBanner.PACKAGE_NAME);
	}

	// calls METHOD_NAME on the ad server with the given name, value pairs; the result's values, or null when the call fails
	static String[] call(String METHOD_NAME, String... properties) {
		SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
		// Strings are taken in pairs, so ("kind", "x") adds property kind=x; an odd count throws
		// ArrayIndexOutOfBoundsException here, outside the try, rather than returning null.
		for (int i = 0; i < properties.length; i += 2) {
			PropertyInfo property = new PropertyInfo();
			property.setName(properties[i]);
			property.setValue(properties[i + 1]);
			Request.addProperty(property);
		}
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.setOutputSoapObject(Request);
		soapEnvelope.dotNet = true;

		try {
			// The SOAPAction is the namespace and method joined by a slash, such as
			// ns_advmanagement/get_app_packagename_listbanner.
			new HttpTransportSE(URL).call(NAMESPACE + "/" + METHOD_NAME, soapEnvelope);
			// The first child of the response must itself be an element; a plain text child fails
			// this cast, and a missing one fails below, both ending as null.
			SoapObject result = (SoapObject) soapEnvelope.getResponse();
			String[] values = new String[result.getPropertyCount()];
			for (int i = 0; i < values.length; i++) {
				values[i] = result.getProperty(i).toString();
			}
			return values;
		} catch (Exception e) {
			return null;
		}
	}
}
