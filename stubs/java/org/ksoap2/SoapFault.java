// Replacement for ksoap2's SoapFault: the Fault a SOAP server answered, thrown by getResponse().
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	public SoapFault(String faultstring) {
		super(faultstring);
	}
}
