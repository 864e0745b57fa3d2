/*
 * Holds one survey record as plain string fields: serial and survey numbers, farmer and father
 * names, total and actual extent, district, division, mandal and village codes, update date and
 * status. Each field has a getter and setter that store and return the value unchanged.
 */
package com.jaldevia.eagriculture;

/**
 * Has no constructor logic, so every field is null until its setter is called.
 */
public class WSSurveyDetails {

	private String sno;
	private String surveyNo;
	private String farmerName;
	private String fatherName;
	/**
	 * The extents are kept as strings with no numeric check, so a caller that needs numbers must
	 * parse them.
	 */
	private String totalExtent;
 	private String actualExtent;
	private String districtCode;
	private String divisionCode;
	private String mandalCode;
	private String villageCode;
	/**
	 * The date is stored exactly as given; no format is enforced here.
	 */
	private String dateofUpdation;
	/**
	 * Any string is accepted as the status; no set of allowed values is checked in this class.
	 */
	private String status;
	public String getSno() {
		return sno;
	}
	public void setSno(String sno) {
		this.sno = sno;
	}
	public String getSurveyNo() {
		return surveyNo;
	}
	public void setSurveyNo(String surveyNo) {
		this.surveyNo = surveyNo;
	}
	public String getFarmerName() {
		return farmerName;
	}
	public void setFarmerName(String farmerName) {
		this.farmerName = farmerName;
	}
	public String getFatherName() {
		return fatherName;
	}
	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}
	public String getTotalExtent() {
		return totalExtent;
	}
	public void setTotalExtent(String totalExtent) {
		this.totalExtent = totalExtent;
	}
	public String getActualExtent() {
		return actualExtent;
	}
	public void setActualExtent(String actualExtent) {
		this.actualExtent = actualExtent;
	}
	public String getDistrictCode() {
		return districtCode;
	}
	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}
	public String getDivisionCode() {
		return divisionCode;
	}
	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}
	public String getMandalCode() {
		return mandalCode;
	}
	public void setMandalCode(String mandalCode) {
		this.mandalCode = mandalCode;
	}
	public String getVillageCode() {
		return villageCode;
	}
	public void setVillageCode(String villageCode) {
		this.villageCode = villageCode;
	}
	public String getDateofUpdation() {
		return dateofUpdation;
	}
	public void setDateofUpdation(String dateofUpdation) {
		this.dateofUpdation = dateofUpdation;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	
	
}
