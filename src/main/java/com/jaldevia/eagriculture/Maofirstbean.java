/*
 * Holds one normal-area total as a string behind a getter and setter.
 */
package com.jaldevia.eagriculture;

public class Maofirstbean {

	private String normalareatotal;

	public String getNormalareatotal() {
		return normalareatotal;
	}

	public void setNormalareatotal(String normalareatotal) {
		this.normalareatotal = normalareatotal;
	}

}
