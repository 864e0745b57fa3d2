/*
 * Mutable holder of two text fields for one disease entry; each field has a getter and setter and
 * stays null until it is set.
 */
package com.jaldevia.eagriculture;

/**
 * Pairs a disease id with its name.
 */
public class DiseasesNamesBean {

	private String diseaseid;
	private String diseasename;

	public String getDiseaseid() {
		return diseaseid;
	}

	public void setDiseaseid(String diseaseid) {
		this.diseaseid = diseaseid;
	}

	public String getDiseasename() {
		return diseasename;
	}

	public void setDiseasename(String diseasename) {
		this.diseasename = diseasename;
	}
}
