/*
 * Mutable holder for one area-sown entry. It records where the land is (district, mandal, village,
 * survey number), who farms it, which crop and season, the three extents, and creation and status
 * fields. Every field is text with a getter and setter, so numbers and dates go in and come out
 * unparsed and unchecked.
 */
package com.jaldevia.eagriculture;

/**
 * One area-sown record of a farmer's survey number, as Newareasown_tb stores it.
 */
public class NewAreaSownBean {

	/**
	 * The location ids are independent text fields; nothing ties the mandal to the district or the
	 * village to the mandal.
	 */
	private String districtid;
	private String mandalid;
	private String season;
	private String villageid;
	private String surveyno;
	private String farmername;
	private String fathername;
	/**
	 * Identity and mobile numbers are kept as text, so leading zeros and exact digits survive.
	 */
	private String aadharno;
	private String mobileno;
	/**
	 * The crop is held only by its id.
	 */
	private String cropid;
	/**
	 * The extents are text, so any comparison, such as whether the area sown exceeds the occupant
	 * extent, needs parsing first; this class does no such check.
	 */
	private String totalextent;
	private String occupantextent;
	private String areasown;
	/**
	 * The creation stamp and creator are stored exactly as given, with no date format enforced.
	 */
	private String createdon;
	private String createdby;
	/**
	 * Kept apart from status; callers set both as free text.
	 */
	private String statusoftransfer;
	private String status;

	public String getDistrictid() {
		return districtid;
	}

	public void setDistrictid(String districtid) {
		this.districtid = districtid;
	}

	public String getMandalid() {
		return mandalid;
	}

	public void setMandalid(String mandalid) {
		this.mandalid = mandalid;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getVillageid() {
		return villageid;
	}

	public void setVillageid(String villageid) {
		this.villageid = villageid;
	}

	public String getSurveyno() {
		return surveyno;
	}

	public void setSurveyno(String surveyno) {
		this.surveyno = surveyno;
	}

	public String getFarmername() {
		return farmername;
	}

	public void setFarmername(String farmername) {
		this.farmername = farmername;
	}

	public String getFathername() {
		return fathername;
	}

	public void setFathername(String fathername) {
		this.fathername = fathername;
	}

	public String getAadharno() {
		return aadharno;
	}

	public void setAadharno(String aadharno) {
		this.aadharno = aadharno;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getCropid() {
		return cropid;
	}

	public void setCropid(String cropid) {
		this.cropid = cropid;
	}

	public String getTotalextent() {
		return totalextent;
	}

	public void setTotalextent(String totalextent) {
		this.totalextent = totalextent;
	}

	public String getOccupantextent() {
		return occupantextent;
	}

	public void setOccupantextent(String occupantextent) {
		this.occupantextent = occupantextent;
	}

	public String getAreasown() {
		return areasown;
	}

	public void setAreasown(String areasown) {
		this.areasown = areasown;
	}

	public String getCreatedon() {
		return createdon;
	}

	public void setCreatedon(String createdon) {
		this.createdon = createdon;
	}

	public String getCreatedby() {
		return createdby;
	}

	public void setCreatedby(String createdby) {
		this.createdby = createdby;
	}

	public String getStatusoftransfer() {
		return statusoftransfer;
	}

	public void setStatusoftransfer(String statusoftransfer) {
		this.statusoftransfer = statusoftransfer;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
