package com.jaldevia.eagriculture;

/**
 * The village count that the village count table stores.
 */
public class VillageCountBean {

	private String villageCount;

	public String getVillageCount() {
		return villageCount;
	}
}
