/*
 * Carries one area-sown record as plain strings, with no parsing, checks or defaults.
 * AreaSownEntry builds a new instance for each crop row from the session codes, the crop id, the
 * typed area, the mandal normal-area total, the creation date and the session user. It then passes
 * the instance to DBhelper.insertIntoAreaSownTb.
 */
package com.jaldevia.eagriculture;

public class AreaSownBean {
	private String updatedon;
	/**
	 * AreaSownEntry fills this from a SimpleDateFormat with the pattern dd-MM-yyyy, taken from a
	 * Date captured when that activity was created.
	 */
	private String createdon;
	private String createdby;
	private String cropid;
	/**
	 * Holds the raw text of one area input field, so it can be empty or any text the numeric
	 * keyboard allowed, such as "12.5".
	 */
	private String cropareasown;
	private String status;
	private String updateddate;
	private String areasownid;
	private String districtcode;
	private String divisioncode;
	private String mandalcode;
	private String villagecode;
	private String seasonid;
	/**
	 * AreaSownEntry stores the whole-mandal normal-area total here, so every crop row saved in one
	 * submit carries the same value.
	 */
	private String normalarea;
	/**
	 * AreaSownEntry sets none of username, dateofentry, entryid, updatedon, updateddate, status or
	 * areasownid, so these stay null in the records it builds.
	 */
	private String username;
	private String dateofentry;
	private String entryid;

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

	public String getCropid() {
		return cropid;
	}

	public void setCropid(String cropid) {
		this.cropid = cropid;
	}

	public String getCropareasown() {
		return cropareasown;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUpdateddate() {
		return updateddate;
	}

	public void setUpdateddate(String updateddate) {
		this.updateddate = updateddate;
	}

	public String getAreasownid() {
		return areasownid;
	}

	public void setAreasownid(String areasownid) {
		this.areasownid = areasownid;
	}

	public String getDistrictcode() {
		return districtcode;
	}

	public void setDistrictcode(String districtcode) {
		this.districtcode = districtcode;
	}

	public String getDivisioncode() {
		return divisioncode;
	}

	public void setDivisioncode(String divisioncode) {
		this.divisioncode = divisioncode;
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

	public String getSeasonid() {
		return seasonid;
	}

	public void setSeasonid(String seasonid) {
		this.seasonid = seasonid;
	}

	public String getNormalarea() {
		return normalarea;
	}

	public void setNormalarea(String normalarea) {
		this.normalarea = normalarea;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getDateofentry() {
		return dateofentry;
	}

	public void setDateofentry(String dateofentry) {
		this.dateofentry = dateofentry;
	}

	public void setCropareasown(String cropareasown) {
		this.cropareasown = cropareasown;
	}

}
