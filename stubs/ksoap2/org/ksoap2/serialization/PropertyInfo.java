/*
 * Stand-in for the ksoap2 library, which no registry here serves: only the members the app calls.
 */
package org.ksoap2.serialization;

/** One named parameter of a SOAP request. */
public class PropertyInfo {

	public String name;
	public Object type;
	public Object value;

	public void setName(String name) {
		this.name = name;
	}

	public void setType(Object type) {
		this.type = type;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
