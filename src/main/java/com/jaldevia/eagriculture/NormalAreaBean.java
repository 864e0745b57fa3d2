/*
 * Carries one normal-area record, all as strings, from the entry screen to
 * DBhelper.insertIntoNormalAreaTb. NormalAreaEntry builds one bean per crop row and fills the
 * district, division, mandal and village codes, crop id, season, the area text, created-on date,
 * creator, status and transfer flag. It does not set entryid, dateofentry, username, updatedon or
 * updateddate, so those reach the insert as null from that screen.
 */
package com.jaldevia.eagriculture;

public class NormalAreaBean {
	/**
	 * Not filled by NormalAreaEntry before insert.
	 */
	private String entryid;
	private String dateofentry;
	private String mandalcode;
	private String villagecode;
	private String divisioncode;
	/**
	 * Comes from cropIdArray at the same index as the row whose area text is in cropnormalarea.
	 */
	private String cropid;
	/**
	 * Raw EditText text, not parsed, so it may be empty or non-numeric.
	 */
	private String cropnormalarea;
	private String districtcode;
	/**
	 * Season name read back from the session, which MaoFirstActivity stores from the checked radio
	 * button text.
	 */
	private String seasonid;
	private String username;
	/**
	 * NormalAreaEntry always sets "Active".
	 */
	private String status;
	/**
	 * dd-MM-yyyy text of the moment NormalAreaEntry was created, not of the submit.
	 */
	private String createdon;
	private String createdby;
	/**
	 * Set to "0" on every insert from NormalAreaEntry.
	 */
	private String statusoftransfer;
	/**
	 * This and updateddate are separate fields with their own accessors.
	 */
	private String updatedon;
	private String updateddate;

	public String getUpdatedon() {
		return updatedon;
	}

	public void setUpdatedon(String updatedon) {
		this.updatedon = updatedon;
	}

	public String getEntryid() {
		return entryid;
	}

	public void setEntryid(String entryid) {
		this.entryid = entryid;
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

	public String getCropnormalarea() {
		return cropnormalarea;
	}

	public void setCropnormalarea(String cropnormalarea) {
		this.cropnormalarea = cropnormalarea;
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

	public String getUpdateddate() {
		return updateddate;
	}

	public void setUpdateddate(String updateddate) {
		this.updateddate = updateddate;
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

	public String getCropid() {
		return cropid;
	}

	public void setCropid(String cropid) {
		this.cropid = cropid;
	}

	public String getStatusoftransfer() {
		return statusoftransfer;
	}

	public void setStatusoftransfer(String statusoftransfer) {
		this.statusoftransfer = statusoftransfer;
	}

	public String getDivisioncode() {
		return divisioncode;
	}

	public void setDivisioncode(String divisioncode) {
		this.divisioncode = divisioncode;
	}

	public String getDistrictcode() {
		return districtcode;
	}

	public void setDistrictcode(String districtcode) {
		this.districtcode = districtcode;
	}

	public String getMandalcode() {
		return mandalcode;
	}

	public void setMandalcode(String mandalcode) {
		this.mandalcode = mandalcode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
