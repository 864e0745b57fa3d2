/*
 * Pairs a pest id with a pest name, both strings, each behind a plain getter and setter.
 */
package com.jaldevia.eagriculture;

public class PestNamesBean {

	private String pestid;

	private String pestname;

	public String getPestid() {
		return pestid;
	}

	public void setPestid(String pestid) {
		this.pestid = pestid;
	}

	public String getPestname() {
		return pestname;
	}

	public void setPestname(String pestname) {
		this.pestname = pestname;
	}
}
