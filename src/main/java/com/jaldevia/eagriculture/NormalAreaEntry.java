/*
 * Records a normal area for each crop in one village of the session's mandal. onCreate loads the
 * village names into the spinner with a parallel villageIdArray, and fills cropIdArray from the
 * crop details. The enter button checks that the village has no record, then builds one row per
 * crop (a label and an EditText gathered in allEds). Submit checks again, turns each EditText into
 * a NormalAreaBean paired with cropIdArray at the same index, inserts each one and backs up the
 * database. Villages, crops and rows are matched only by position, so DBhelper must return crops
 * and villages in the same order on every call.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NormalAreaEntry extends Activity {

	private DBhelper db;

	/**
	 * Captured once in onCreate, so every record submitted from this screen carries that creation
	 * date, however late it is submitted.
	 */
	Date date;
	SimpleDateFormat sdf;

	Spinner villagesp;

	/**
	 * crops always points at the label most recently built; earlier labels live on only in the
	 * layout.
	 */
	TextView mandal, crops;
	EditText normalareavalue;
	Button enternormalarea, clear, submit;

	String ddate, village, cropcount;
	SessionManager session = null;

	NormalAreaBean normalarea;

	/**
	 * Recomputed from the database on each enter and submit click.
	 */
	int noofcrops = 0;
	/**
	 * Element i is the id of the i-th crop in getCropDetails order; null until populateCropSpinner
	 * runs.
	 */
	String[] cropIdArray = null;
	/**
	 * Element i is the code of the village at spinner position i; stays null if the village query
	 * returns null.
	 */
	String[] villageIdArray = null;
	
	/**
	 * One EditText per crop row in crop order; null until the first enter click and replaced by a
	 * new list on each build.
	 */
	List<EditText> allEds;

	LinearLayout layout;

	/**
	 * Used only to back up the database after each submit.
	 */
	DBReadAndWrite export = new DBReadAndWrite();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.normalareaentry);

		/*
		 * we will be getting all the imformation about selected mandal,
		 * district,division and get those values here using session
		 */
		try {
			mandal = (TextView) findViewById(R.id.mandalnametv);
			villagesp = (Spinner) findViewById(R.id.normalvspinner);
			enternormalarea = (Button) findViewById(R.id.enternormalareabtn);
			layout = (LinearLayout) findViewById(R.id.LinearLayout);

			db = new DBhelper(this);

			session = new SessionManager(this);

			date = new Date();
			sdf = new SimpleDateFormat("dd-MM-yyyy");

			mandal.setText(session.getMandalNameFromSession());
			// Villages come from the session's mandal and district; the crop call that follows is
			// made only to fill cropIdArray, and its list of names is discarded.
			ArrayList<String> populateVillageList = populateVillageSpinner(
					session.getMandalCodeFromSession(),
					session.getDistrictCodeFromSession());
			// this is about crop spinner
			populateCropSpinner();
			// this is about village spinner
			if (populateVillageList.size() > 0) {
				// Initializing an ArrayAdapter
				ArrayAdapter<String> villagedataAdapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						populateVillageList);
				// The ArrayAdapter's item id is its position, which is what the click handlers use
				// as the villageIdArray index.
				villagedataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				villagesp.setAdapter(villagedataAdapter);
			} else {
				// Shown both when no villages exist and after the village query fails, since a
				// failure also returns an empty list.
				Toast.makeText(this, "No villages to populate",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "Main Exception : " + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
		// Registered outside the try, so it is set even if loading failed; it builds the crop rows
		// only once per screen because the button is disabled afterwards.
		enternormalarea.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The selection is null when the spinner has no adapter or no villages.
				if (villagesp.getSelectedItem() == null) {
					displayMessage("No villages to populate");
					return;
				}
				village = villagesp.getSelectedItem().toString();
				// For example, the third village has id 2 and its code is villageIdArray[2].
				long getVillageId = villagesp.getSelectedItemId();
				String village_code = villageIdArray[(int) getVillageId];
				
					// Only the exact string "false" allows entry; null or any other reply is
					// treated as an existing record.
					if ("false".equals(isNormalAreaRecordExists(session.getDistrictCodeFromSession(), session.getMandalCodeFromSession(), village_code))){
						
						allEds =new ArrayList<EditText> ();
						// The loop reads cropData.get(i) up to this separately queried count, so
						// the count must not exceed the number of crop detail rows.
						noofcrops = getcropcount();
						db.open();
						ArrayList<HashMap<String, String>> cropData = db.getCropDetails();
						db.close();
						// Drops rows from any earlier build before the new ones are added.
						layout.removeAllViews();
						for (int i = 0; i < noofcrops; i++) {
							HashMap<String, String> mapcrops = new HashMap<String, String>();
							mapcrops = cropData.get(i);
	
							crops = new TextView(NormalAreaEntry.this);
							LinearLayout linearlay = new LinearLayout(
									NormalAreaEntry.this);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
							// One params object (full width, wrapped height, weight 1) is shared
							// by the outer layout, each row, its label and its EditText.
							layout.setLayoutParams(params);
	
							layout.addView(linearlay);
							linearlay.setOrientation(LinearLayout.HORIZONTAL);
							crops.setText(mapcrops.get("cropname"));
							// The label's view id is the crop index.
							crops.setId(i);
							crops.setLayoutParams(params);
	
							linearlay.addView(crops);
	
							normalareavalue = new EditText(NormalAreaEntry.this);
							normalareavalue.setLayoutParams(params);
							linearlay.setLayoutParams(params);
	
							// Appended in crop order, which is what lets submit pair allEds[i]
							// with cropIdArray[i].
							allEds.add(normalareavalue);
							
							linearlay.addView(normalareavalue);
							// Nothing in this class enables the button again, so a later village
							// cannot get rows without leaving the screen.
							enternormalarea.setEnabled(false);
						}
					}
					else {
						displayMessage("Sorry, Normal Area has been entered for this village");
				}	
			}
		});

		Button submit = (Button) findViewById(R.id.submitbtn);
		Button clear = (Button) findViewById(R.id.clearbtn);

		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				cleardata();
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				noofcrops = getcropcount();

				db.open();
				ArrayList<HashMap<String, String>> cropData = db
						.getCropDetails();
				db.close();
				// Checked after the crop query, so even a click with no villages opens and closes
				// the database.
				if (villagesp.getSelectedItem() == null) {
					displayMessage("No villages to populate");
					return;
				}
				village = villagesp.getSelectedItem().toString();
				long getVillageId = villagesp.getSelectedItemId();
				
				ArrayList<String> normalarealist = new ArrayList<String>();
				// Read before inserting, because each successful insert calls cleardata, which
				// moves the spinner back to the first village.
				String village_code = villageIdArray[(int) getVillageId];
				// The village may have been entered since its rows were built, by an earlier
				// Submit or under another village chosen after them.
				if (!"false".equals(isNormalAreaRecordExists(session.getDistrictCodeFromSession(), session.getMandalCodeFromSession(), village_code))) {
					displayMessage("Sorry, Normal Area has been entered for this village");
				} else if (allEds != null && allEds.size() > 0) {
					// Every value is copied out before any insert because cleardata empties the
					// EditTexts after the first successful insert.
					for (int i = 0; i < allEds.size(); i++) {
						String values =allEds.get(i).getText().toString();
						normalarealist.add(values);
					}
					String message = null;
					// One bean and one insert per row; for example, three crops with "10", "" and
					// "5" give three inserts with crop ids cropIdArray[0], [1] and [2], the empty
					// text stored as it is.
					for(int i = 0; i < normalarealist.size(); i++){
					NormalAreaBean normalareavalue = new NormalAreaBean();

					normalareavalue.setCropnormalarea(normalarealist.get(i));
					
					normalareavalue.setDistrictcode(session
							.getDistrictCodeFromSession());
					normalareavalue.setDivisioncode(session
							.getDivisionCodeFromSession());
					normalareavalue.setMandalcode(session
							.getMandalCodeFromSession());
					normalareavalue.setCropid(cropIdArray[i]);
					normalareavalue.setSeasonid(session.getSeasonFromSession());
					normalareavalue.setVillagecode(villageIdArray[(int) getVillageId]);
					normalareavalue.setCreatedon(sdf.format(date));
					normalareavalue.setCreatedby(session.getUsernameFromSession());
					normalareavalue.setStatus("Active");
					normalareavalue.setStatusoftransfer("0");
					
					// Overwritten on each pass, so the toast shows only the last insert's result.
					message = insertIntoNormalAreaTb(normalareavalue);
					}
					displayMessage("Data insert " + message);
				}
				// Runs after every submit, including one that was refused or inserted nothing.
				export.backupDatabase();
			}
		});
	}

	// this is about inserting the Normal Area Records to Local Table
	protected String insertIntoNormalAreaTb(NormalAreaBean normalareavalue) {

		String message;

		// Opens the helper, inserts, closes and clears the views; an exception is returned as its
		// text instead of being thrown, and the views are then left as they were.
		try {
			db.open();
			message = db.insertIntoNormalAreaTb(normalareavalue);
			db.close();
			cleardata();
		} catch (Exception e) {
			message = e.toString();
		}

		return message;
	}

	// this is about cleaning the data from views
	public void cleardata() {
		// Resets the village to the first entry and empties each crop field, but keeps the rows
		// and leaves the enter button disabled.
		villagesp.setSelection(0);
		if (allEds != null) {
			for (EditText field : allEds) {
				field.setText("");
			}
		}
	}

	// this is about displaying the messsage dynamically
	private void displayMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Fills cropIdArray and a list of names in the same order from one crop query; a null result
	 * leaves cropIdArray as it was and shows a toast.
	 */
	private ArrayList<String> populateCropSpinner() {
		ArrayList<String> cropNames = new ArrayList<String>();
		ArrayList<HashMap<String, String>> cropData = new ArrayList<HashMap<String, String>>();
		try {
			db.open();
			cropData = db.getCropDetails();
			db.close();
			if (cropData != null) {
				// Add all the cropNames to the arraylist
				cropIdArray = new String[cropData.size()];
				HashMap<String, String> mapCrops;
				for (int i = 0; i < cropData.size(); i++) {
					mapCrops = new HashMap<String, String>();
					mapCrops = cropData.get(i);
					// Use the add method to insert values to cropNames object
					// we are accessing list by Key value
					cropNames.add(mapCrops.get("cropname"));
					cropIdArray[i] = mapCrops.get("cropid");
				}
				// With no crops, reading element 0 throws, the catch below toasts it, and
				// cropIdArray stays an empty array.
				Log.e("CropIds: ", cropIdArray[0]);

			} else {
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "Exception : " + e, Toast.LENGTH_LONG).show();
		}
		return cropNames;

	}

	private ArrayList<String> populateVillageSpinner(String mandalCode,
			String districtCode) {

		ArrayList<String> villageNames = new ArrayList<String>();
		ArrayList<HashMap<String, String>> villagedata = new ArrayList<HashMap<String, String>>();
		try {
			db.open();
			villagedata = db.getVillagesByMandalId(mandalCode, districtCode);
			db.close();

			// A null result leaves villageIdArray null and returns an empty list, so onCreate also
			// toasts "No villages to populate".
			if (villagedata == null) {
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG)
						.show();
			} else {
				// Add all the villageNames to the array list
				villageIdArray = new String[villagedata.size()];
				HashMap<String, String> mapVillages;
				

				for (int i = 0; i < villagedata.size(); i++) {
					mapVillages = new HashMap<String, String>();
					mapVillages = villagedata.get(i);
					// Use the add method to insert values to villageNames object
					// we are accessing list by Key value
					villageNames.add(mapVillages.get("villagename"));
					villageIdArray[i] = mapVillages.get("villagecode");
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "Populate Village Exception : " + e,
					Toast.LENGTH_LONG).show();
		}
		return villageNames;
	}

	public int getcropcount() {

		int noofcrops = 0;
		// Returns 0 after a toast if the count query throws.
		try {
			db.open();
			noofcrops = db.getcropcount();
			db.close();
		} catch (Exception ae) {
			Toast.makeText(this, "Exception : " + ae, Toast.LENGTH_LONG).show();
		}
		return noofcrops;
	}
	//this will check if the normal area is already stored for the village
	public String isNormalAreaRecordExists(String districtCode, String mandalCode, String villageCode) {
		// No try here, so a database exception reaches the click handler that called it; the
		// helper's string is returned unchanged.
		String rcrdexists = null;
		db.open();
		rcrdexists = db.isNormalAreaExistsForVillage(districtCode,mandalCode,villageCode);
		db.close();
		return rcrdexists;
	}
}
