package com.jaldevia.eagriculture;

/**
 * One crop, an id with its name; cropcount is the crop count that the crop count table stores.
 */
public class CropBean {

	private String cropid;
	private String cropname;
	private String cropcount;

	public String getCropid() {
		return cropid;
	}

	public void setCropid(String cropid) {
		this.cropid = cropid;
	}

	public String getCropname() {
		return cropname;
	}

	public void setCropname(String cropname) {
		this.cropname = cropname;
	}

	public String getCropcount() {
		return cropcount;
	}
}
