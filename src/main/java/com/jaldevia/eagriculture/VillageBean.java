/*
 * Mutable holder for one village record: its code, a separate ws code, its name and abbreviation,
 * and the district, division and mandal codes above it. Each field has a getter and setter and
 * accepts any string, including null.
 */
package com.jaldevia.eagriculture;

/**
 * One village of a mandal as the village list gives it; all fields are text.
 */
public class VillageBean {

	private String village_code;
	/**
	 * A second village code kept beside village_code; the two are independent fields, and nothing
	 * here keeps them in step.
	 */
	private String village_wscode;
	private String village_name;
	private String village_abbr_code;
	/**
	 * The three parent codes are stored as given; nothing checks that they agree with one another.
	 */
	private String district_code;
	private String division_code;
	private String mandal_code;

	public String getVillage_code() {
		return village_code;
	}

	public void setVillage_code(String village_code) {
		this.village_code = village_code;
	}

	public String getVillage_wscode() {
		return village_wscode;
	}

	public void setVillage_wscode(String village_wscode) {
		this.village_wscode = village_wscode;
	}

	public String getVillage_name() {
		return village_name;
	}

	public void setVillage_name(String village_name) {
		this.village_name = village_name;
	}

	public String getVillage_abbr_code() {
		return village_abbr_code;
	}

	public void setVillage_abbr_code(String village_abbr_code) {
		this.village_abbr_code = village_abbr_code;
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

	public String getMandal_code() {
		return mandal_code;
	}

	public void setMandal_code(String mandal_code) {
		this.mandal_code = mandal_code;
	}
}
