/*
 * Mutable holder for one division record, with every field kept as text. The division's own codes,
 * its name and its district code are read and written through getter and setter pairs, and no
 * value is checked or converted on the way in.
 */
package com.jaldevia.eagriculture;

/**
 * One division of a district; status is the value the division table stores.
 */
public class DivisionBean {

	private String division_code;
	private String division_name;
	private String division_abbr_code;
	/**
	 * The district code is stored as given; nothing here checks that it names an existing
	 * district.
	 */
	private String district_code;
	private String status;

	public String getDivision_code() {
		return division_code;
	}

	public void setDivision_code(String division_code) {
		this.division_code = division_code;
	}

	public String getDivision_name() {
		return division_name;
	}

	public void setDivision_name(String division_name) {
		this.division_name = division_name;
	}

	public String getDivision_abbr_code() {
		return division_abbr_code;
	}

	public void setDivision_abbr_code(String division_abbr_code) {
		this.division_abbr_code = division_abbr_code;
	}

	public String getDistrict_code() {
		return district_code;
	}

	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}

	public String getStatus() {
		return status;
	}
}
