// Replacement for ksoap2's SoapSerializationEnvelope: writes the request as a SOAP 1.1 envelope and
// reads the reply, a Fault or the method's response element, whose leaf values are strings.
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/**
	 * Never read in this stub, whereas ksoap2 uses dotNet when writing the request.
	 */
	public boolean dotNet;
	private SoapObject bodyOut;
	private Object bodyIn;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		SoapObject response = (SoapObject) bodyIn;
		// Several children still give only the first; ksoap2 returns them all in a Vector.
		return response.getPropertyCount() == 0 ? null : response.getProperty(0);
	}

	public void write(OutputStream out) throws IOException {
		XmlSerializer xml = Xml.newSerializer();
		xml.setOutput(out, "UTF-8");
		xml.startDocument("UTF-8", null);
		xml.setPrefix("soap", ENV);
		xml.startTag(ENV, "Envelope").startTag(ENV, "Body");
		xml.setPrefix("", bodyOut.namespace);
		xml.startTag(bodyOut.namespace, bodyOut.name);
		for (PropertyInfo property : bodyOut.properties) {
			xml.startTag(bodyOut.namespace, property.name).text(String.valueOf(property.value)).endTag(bodyOut.namespace, property.name);
		}
		xml.endTag(bodyOut.namespace, bodyOut.name).endTag(ENV, "Body").endTag(ENV, "Envelope").endDocument();
	}

	public void parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser xml = Xml.newPullParser();
		xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		xml.setInput(in, null);
		while (xml.next() != XmlPullParser.START_TAG || !"Body".equals(xml.getName())) {
			if (xml.getEventType() == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("no soap Body");
			}
		}
		xml.nextTag();
		boolean fault = "Fault".equals(xml.getName());
		bodyIn = read(xml);
		if (fault) {
			String faultstring = null;
			for (PropertyInfo property : ((SoapObject) bodyIn).properties) {
				if ("faultstring".equals(property.name)) {
					faultstring = (String) property.value;
				}
			}
			bodyIn = new SoapFault(faultstring);
		}
	}

	private static Object read(XmlPullParser xml) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(xml.getNamespace(), xml.getName());
		StringBuilder text = new StringBuilder();
		while (xml.next() != XmlPullParser.END_TAG) {
			if (xml.getEventType() == XmlPullParser.START_TAG) {
				PropertyInfo property = new PropertyInfo();
				property.setName(xml.getName());
				property.setValue(read(xml));
				object.addProperty(property);
			} else if (xml.getEventType() == XmlPullParser.TEXT) {
				text.append(xml.getText());
			}
		}
		// Leaf elements become Strings here, where ksoap2 gives SoapPrimitive objects.
		return object.getPropertyCount() == 0 ? text.toString() : object;
	}
}
