/*
 * Mutable text holder for one mandal record: its own codes and name, plus the district and
 * division codes it sits under. Every field except status has a getter and setter, and none is
 * validated.
 */
package com.jaldevia.eagriculture;

/**
 * One mandal with its codes; status is the value the mandal table stores.
 */
public class MandalBean {

	private String mandal_code;
	private String mandal_name;
	private String mandal_abbr_code;
	/**
	 * The parent codes are stored as given; nothing here checks that they agree with each other.
	 */
	private String district_code;
	private String division_code;
	private String status;

	public String getMandal_code() {
		return mandal_code;
	}

	public void setMandal_code(String mandal_code) {
		this.mandal_code = mandal_code;
	}

	public String getMandal_name() {
		return mandal_name;
	}

	public void setMandal_name(String mandal_name) {
		this.mandal_name = mandal_name;
	}

	public String getMandal_abbr_code() {
		return mandal_abbr_code;
	}

	public void setMandal_abbr_code(String mandal_abbr_code) {
		this.mandal_abbr_code = mandal_abbr_code;
	}

	public String getDistrict_code() {
		return district_code;
	}

	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}

	public String getDivision_code() {
		return division_code;
	}

	public void setDivision_code(String division_code) {
		this.division_code = division_code;
	}

	public String getStatus() {
		return status;
	}
}
