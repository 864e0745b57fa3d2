/*
 * Plain holder for one crop scheme row: two text fields, each read and written through its own
 * getter and setter pair, with no checks on the values.
 */
package com.jaldevia.eagriculture;

/**
 * Pairs a crop scheme id with its name.
 */
public class CropSchemesBean {

	private String schemeid;
	private String schemename;

	public String getSchemeid() {
		return schemeid;
	}

	public void setSchemeid(String schemeid) {
		this.schemeid = schemeid;
	}

	public String getSchemename() {
		return schemename;
	}

	public void setSchemename(String schemename) {
		this.schemename = schemename;
	}
}
