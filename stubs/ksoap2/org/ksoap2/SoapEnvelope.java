/*
 * Stand-in for the ksoap2 library, which no registry here serves: only the members the app
 * calls, doing SOAP 1.1 over HTTP (see HttpTransportSE).
 */
package org.ksoap2;

/** A SOAP envelope: the object sent in its body and the one that came back. */
public class SoapEnvelope {

	/** SOAP 1.1. */
	public static final int VER11 = 110;

	/** The request that HttpTransportSE writes into the body. */
	public Object bodyOut;
	/** The first element of the answer's body, as HttpTransportSE read it. */
	public Object bodyIn;

	/** Only SOAP 1.1 is written and read, whatever the version. */
	public SoapEnvelope(int version) {
	}
}
