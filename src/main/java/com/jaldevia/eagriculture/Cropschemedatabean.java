/*
 * Holds one crop-scheme record, covering location, season, scheme, farmer details, crop, quantity,
 * extent, supplier, sowing date, transfer status and creation data. Every value is a plain String
 * with a getter and a setter, and nothing is parsed, checked or defaulted, so unset fields read as
 * null.
 */
package com.jaldevia.eagriculture;

public class Cropschemedatabean {
	 /**
	  * Unlike the other fields this one is capitalised, so its setter assigns it without "this."
	  * because the parameter name differs in case.
	  */
	 private String Districtcode;
	 private String mandalcode;
	 private String season;
	 private String cropscheme;
	 private String villagecode;
	 private String surveyno;
	 private String nameoffarmer;
	 private String fathername;
	 /**
	  * Kept as a string, so leading zeros survive and no length or digit check is applied.
	  */
	 private String aadharno;
	 /**
	  * Also a plain string with no format check on digits or length.
	  */
	 private String mobileno;
	 private String caste;
	 private String category;
	 private String crop;
	 /**
	  * The field and its accessors keep this exact spelling, so any code mapping it by name must
	  * use "variey".
	  */
	 private String variey;
	 /**
	  * Quantity and extent are stored as text; any numeric meaning has to be parsed by whoever
	  * reads them.
	  */
	 private String quantity;
	 private String extent;
	 private String supplyingagency;
	 private String inputtofarmer;
	 /**
	  * The sowing date is stored as text in whatever form the caller supplies; nothing here
	  * enforces a date pattern.
	  */
	 private String sowingdate;
	 private String categoryofscheme;
	 private String entryid;
	 /**
	  * The field and its accessors use this exact spelling, "statusoftansfer".
	  */
	 private String statusoftansfer;
	 private String status;
	 private String createdby;
	 /**
	  * Creation fields come first among the accessors, out of field order, which has no effect on
	  * behaviour.
	  */
	 private String createdon;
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
	public String getDistrictcode() {
		return Districtcode;
	}
	public void setDistrictcode(String districtcode) {
		// Assigns the capitalised field Districtcode from the lower-case parameter; both names
		// must stay distinct for this unqualified assignment to work.
		Districtcode = districtcode;
	}
	public String getMandalcode() {
		return mandalcode;
	}
	public void setMandalcode(String mandalcode) {
		this.mandalcode = mandalcode;
	}
	public String getSeason() {
		return season;
	}
	public void setSeason(String season) {
		this.season = season;
	}
	public String getCropscheme() {
		return cropscheme;
	}
	public void setCropscheme(String cropscheme) {
		this.cropscheme = cropscheme;
	}
	public String getVillagecode() {
		return villagecode;
	}
	public void setVillagecode(String villagecode) {
		this.villagecode = villagecode;
	}
	public String getSurveyno() {
		return surveyno;
	}
	public void setSurveyno(String surveyno) {
		this.surveyno = surveyno;
	}
	public String getNameoffarmer() {
		return nameoffarmer;
	}
	public void setNameoffarmer(String nameoffarmer) {
		this.nameoffarmer = nameoffarmer;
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
	public String getCaste() {
		return caste;
	}
	public void setCaste(String caste) {
		this.caste = caste;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getCrop() {
		return crop;
	}
	public void setCrop(String crop) {
		this.crop = crop;
	}
	public String getVariey() {
		return variey;
	}
	public void setVariey(String variey) {
		this.variey = variey;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getExtent() {
		return extent;
	}
	public void setExtent(String extent) {
		this.extent = extent;
	}
	public String getCategoryofscheme() {
		return categoryofscheme;
	}
	public void setCategoryofscheme(String categoryofscheme) {
		this.categoryofscheme = categoryofscheme;
	}
	public String getSupplyingagency() {
		return supplyingagency;
	}
	public void setSupplyingagency(String supplyingagency) {
		this.supplyingagency = supplyingagency;
	}
	public String getInputtofarmer() {
		return inputtofarmer;
	}
	public void setInputtofarmer(String inputtofarmer) {
		this.inputtofarmer = inputtofarmer;
	}
	public String getSowingdate() {
		return sowingdate;
	}
	public void setSowingdate(String sowingdate) {
		this.sowingdate = sowingdate;
	}
	public String getEntryid() {
		return entryid;
	}
	public void setEntryid(String entryid) {
		this.entryid = entryid;
	}
	public String getStatusoftansfer() {
		return statusoftansfer;
	}
	public void setStatusoftansfer(String statusoftansfer) {
		this.statusoftansfer = statusoftansfer;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
