/*
 * Holds one district record as five string fields, each with a plain get/set pair and no
 * validation; the accessors for the name field keep its spelling, distrci_name.
 */
package com.jaldevia.eagriculture;

public class DistrictBean {
	

	/**
	 * All five fields stay null until their setters are called.
	 */
	private String district_code, distrci_name, district_abbr_code, status,district_wscode;

	
	public String getDistrict_wscode() {
		return district_wscode;
	}

	public void setDistrict_wscode(String district_wscode) {
		this.district_wscode = district_wscode;
	}

	public String getDistrict_code() {
		return district_code;
	}

	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}

	public String getDistrci_name() {
		return distrci_name;
	}

	public void setDistrci_name(String distrci_name) {
		this.distrci_name = distrci_name;
	}

	public String getDistrict_abbr_code() {
		return district_abbr_code;
	}

	public void setDistrict_abbr_code(String district_abbr_code) {
		this.district_abbr_code = district_abbr_code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
