// Replacement for ksoap2's SoapEnvelope, which no reachable registry serves: only SOAP 1.1 is spoken.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public SoapEnvelope(int version) {
	}
}
