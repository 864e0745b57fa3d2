/*
 * Carries one pest and disease survey entry, every field as a string, through a getter and setter
 * per field. It holds the location codes and survey number, the farmer's details, the crop, pest
 * and disease ids with symptoms, and four observation groups named physio, nutri, pest and
 * disease. Each group has a description, remarks and a photo name; physio and nutri also have a
 * field of their own name. Status, creator, created and updated dates and a transfer flag sit at
 * the end, matching the audit fields used by the normal-area record.
 */
package com.jaldevia.eagriculture;

public class PestDataBean {

	/**
	 * Record id; kept as a string like every other field.
	 */
	private String entryid;
	/**
	 * Location codes in the same district, mandal and village order used by the normal-area
	 * records.
	 */
	private String districtcode;
	private String mandalcode;
	private String villagecode;
	private String surveyno;
	private String farmername;
	private String fathername;
	/**
	 * Identity and phone numbers are kept as strings, so any leading zeros stay as typed.
	 */
	private String aadharno;
	private String mobileno;
	/**
	 * Ids that point at a crop, a pest name and a disease, held as strings.
	 */
	private String cropid;
	private String pestnameid;
	private String diseaseid;
	private String symptoms;
	/**
	 * physio is its own field, separate from its description, remarks and photo name that follow.
	 */
	private String physio;
	private String physiodescription;
	private String physioremarks;
	private String physiophotoname;
	/**
	 * nutri is likewise separate from its description, remarks and photo name.
	 */
	private String nutri;
	private String nutridescription;
	private String nutriremarks;
	private String nutriphotoname;
	/**
	 * The pest group has no field of its own name, only description, remarks and a photo name.
	 */
	private String pestdescription;
	private String pestremarks;
	// string for capturing the pestphotoname
	private String pestphotoname;
	/**
	 * The disease group mirrors the pest group with description, remarks and a photo name.
	 */
	private String diseasedescription;
	private String diseaseremarks;
	// string for capturing the diseasephotoname
	private String diseasephotoname;
	
	private String status;
	private String createdby;
	private String createdon;
	private String updatedon;
	/**
	 * Transfer flag stored as text, like statusoftransfer in NormalAreaBean.
	 */
	private String statusoftransfer;
	
	/**
	 * Getters and setters follow a different order from the fields; each pair reads and writes
	 * exactly its own field.
	 */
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

	public String getEntryid() {
		return entryid;
	}

	public void setEntryid(String entryid) {
		this.entryid = entryid;
	}

	public String getUpdatedon() {
		return updatedon;
	}

	public void setUpdatedon(String updatedon) {
		this.updatedon = updatedon;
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

	public String getPestphotoname() {
		return pestphotoname;
	}

	public void setPestphotoname(String pestphotoname) {
		this.pestphotoname = pestphotoname;
	}

	public String getDiseasephotoname() {
		return diseasephotoname;
	}

	public void setDiseasephotoname(String diseasephotoname) {
		this.diseasephotoname = diseasephotoname;
	}

	public String getNutriphotoname() {
		return nutriphotoname;
	}

	public void setNutriphotoname(String nutriphotoname) {
		this.nutriphotoname = nutriphotoname;
	}

	public String getPhysiophotoname() {
		return physiophotoname;
	}

	public void setPhysiophotoname(String physiophotoname) {
		this.physiophotoname = physiophotoname;
	}

	public String getDistrictcode() {
		return districtcode;
	}

	public void setDistrictcode(String districtcode) {
		this.districtcode = districtcode;
	}

	public String getStatusoftransfer() {
		return statusoftransfer;
	}

	public void setStatusoftransfer(String statusoftransfer) {
		this.statusoftransfer = statusoftransfer;
	}

	/**
	 * Returns the physio field alone, not its description or remarks.
	 */
	public String getPhysio() {
		return physio;
	}

	public void setPhysio(String physio) {
		this.physio = physio;
	}

	/**
	 * Returns the nutri field alone, not its description or remarks.
	 */
	public String getNutri() {
		return nutri;
	}

	public void setNutri(String nutri) {
		this.nutri = nutri;
	}

	public String getPestdescription() {
		return pestdescription;
	}

	public void setPestdescription(String pestdescription) {
		this.pestdescription = pestdescription;
	}

	public String getPestremarks() {
		return pestremarks;
	}

	public void setPestremarks(String pestremarks) {
		this.pestremarks = pestremarks;
	}

	public String getDiseasedescription() {
		return diseasedescription;
	}

	public void setDiseasedescription(String diseasedescription) {
		this.diseasedescription = diseasedescription;
	}

	
	public String getDiseaseremarks() {
		return diseaseremarks;
	}

	public void setDiseaseremarks(String diseaseremarks) {
		this.diseaseremarks = diseaseremarks;
	}

	public String getPhysiodescription() {
		return physiodescription;
	}

	public void setPhysiodescription(String physiodescription) {
		this.physiodescription = physiodescription;
	}

	public String getPhysioremarks() {
		return physioremarks;
	}

	public void setPhysioremarks(String physioremarks) {
		this.physioremarks = physioremarks;
	}

	public String getNutridescription() {
		return nutridescription;
	}

	public void setNutridescription(String nutridescription) {
		this.nutridescription = nutridescription;
	}

	public String getNutriremarks() {
		return nutriremarks;
	}

	public void setNutriremarks(String nutriremarks) {
		this.nutriremarks = nutriremarks;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSurveyno() {
		return surveyno;
	}

	public void setSurveyno(String surveyno) {
		this.surveyno = surveyno;
	}

	public String getMandalcode() {
		return mandalcode;
	}

	public void setMandalcode(String mandalcode) {
		this.mandalcode = mandalcode;
	}

	public String getVillagecode() {
		return villagecode;
	}

	public void setVillagecode(String villagecode) {
		this.villagecode = villagecode;
	}

	public String getFarmername() {
		return farmername;
	}

	public void setFarmername(String farmername) {
		this.farmername = farmername;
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

	public String getPestnameid() {
		return pestnameid;
	}

	public void setPestnameid(String pestnameid) {
		this.pestnameid = pestnameid;
	}

	public String getDiseaseid() {
		return diseaseid;
	}

	public void setDiseaseid(String diseaseid) {
		this.diseaseid = diseaseid;
	}

	public String getSymptoms() {
		return symptoms;
	}

	public void setSymptoms(String symptoms) {
		this.symptoms = symptoms;
	}
}
