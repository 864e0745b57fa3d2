/*
 * Stand-in for the ksoap2 library, which no registry here serves: only the members the app calls.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/** The envelope the app sends a SoapObject in and reads the result from. */
public class SoapSerializationEnvelope extends SoapEnvelope {

	/** Parameters are written in the method's namespace, as .NET services expect. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	/** The first child of the response element (the method's result), or null when it has none. */
	public Object getResponse() {
		SoapObject response = (SoapObject) bodyIn;
		return response == null || response.getPropertyCount() == 0 ? null : response.getProperty(0);
	}
}
