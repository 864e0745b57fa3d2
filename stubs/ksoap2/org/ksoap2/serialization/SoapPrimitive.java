/*
 * Stand-in for the ksoap2 library, which no registry here serves: only the members the app calls.
 */
package org.ksoap2.serialization;

/** An element of the answer that holds only text. */
public class SoapPrimitive {

	private final String value;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
