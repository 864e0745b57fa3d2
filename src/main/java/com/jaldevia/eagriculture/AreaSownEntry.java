/*
 * Lets the user record sown area per crop for one village of the session's mandal. onCreate loads
 * the mandal's normal-area total and, only if it is non-zero, the crop ids into cropIdArray and
 * the villages into the spinner and villageIdArray. Choosing a village rebuilds one row per crop,
 * showing its normal and current sown area with an input field, and collects the fields in allEds.
 * Submit turns each field into an AreaSownBean, inserts it through DBhelper and then calls
 * DBReadAndWrite.backupDatabase. Submit relies on these arrays and allEds already being filled, in
 * that order.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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

public class AreaSownEntry extends Activity {
	/**
	 * Opened and closed around every single query or insert, never held open between calls.
	 */
	private DBhelper db;

	TextView season, mandal, crops, normalareavalue, sowingareavalue,
			normalareatext;
	EditText areasownvalue;
	Date date;
	SimpleDateFormat sdf;
	AreaSownBean sowingarea;
	/**
	 * villageId holds the spinner's selected item id, which for an ArrayAdapter is the row
	 * position, so it indexes straight into villageIdArray.
	 */
	long villageId = 0, cropId = 0;
	Button submit, clear;
	String village, villageidno, ddate, cropidno, na, cropcount,
			populatesowingarea;
	String populatenormalarea;
	ArrayList<String> populateVillage;
	/**
	 * Parallel to the crop order returned by getCropDetails, so index j here belongs to the same
	 * crop as row j of allEds.
	 */
	String[] cropIdArray = null;
	String[] villageIdArray = null;

	/**
	 * One input per crop row, in crop order; rebuilt on every village selection, so values typed
	 * for an earlier village are discarded.
	 */
	List<EditText> allEds;
	int noofcrops = 0;
	SessionManager session = null;
	Spinner villagesp;
	LinearLayout layout, linearlay;
	DBReadAndWrite export = new DBReadAndWrite();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.areasown);
		try {

			season = (TextView) findViewById(R.id.seasontv);
			mandal = (TextView) findViewById(R.id.mandalnametv);

			normalareatext = (TextView) findViewById(R.id.normalareaentrytv);
			villagesp = (Spinner) findViewById(R.id.villageareaspinner);
			layout = (LinearLayout) findViewById(R.id.LinearLayout);
			populateVillage = new ArrayList<String>();
			db = new DBhelper(this);
			session = new SessionManager(this);

			date = new Date();
			// The date is captured once here, so every record saved during this activity's
			// lifetime gets the date the screen was opened.
			sdf = new SimpleDateFormat("dd-MM-yyyy");
			
			mandal.setText(session.getMandalCodeFromSession());
			season.setText(session.getSeasonFromSession());

				// The returned value is 0 both when the mandal has no normal area and when the
				// query throws; in either case the crop and village lists below are never loaded.
				int normalareatotal = setNormalArea(
						session.getMandalCodeFromSession(),
						session.getDivisionCodeFromSession(),
						session.getDistrictCodeFromSession());
				normalareatext.setText("0");
				if (normalareatotal != 0) {
					Toast.makeText(this, "MAO Activity: " + normalareatotal,
							Toast.LENGTH_SHORT).show();
					na = String.valueOf(normalareatotal);
					normalareatext.setText(na);
					// Spinner Drop down elements
					populateCropSpinner();
					populateVillage = populateVillageSpinner(
							session.getMandalCodeFromSession(),
							session.getDistrictCodeFromSession());

					// An empty list leaves the spinner without an adapter, so no selection can
					// occur and submit stops at its null-selection check.
					if (populateVillage.size() > 0) {

						Toast.makeText(
								this,
								"Populate Village" + populateVillage
										+ " count: " + populateVillage.size(),
								Toast.LENGTH_SHORT).show();

						ArrayAdapter<String> villagedataAdapter = new ArrayAdapter<String>(
								this, android.R.layout.simple_spinner_item,
								populateVillage);
						villagedataAdapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						villagesp.setAdapter(villagedataAdapter);

					} else {
						Toast.makeText(this, "No villages to populate",
								Toast.LENGTH_SHORT).show();
					}
				}
		
		} catch (Exception e) {
			
				// Any failure during setup is only shown; the listeners below are still attached.
				Toast.makeText(this, "Main Exception : " + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}

		villagesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				allEds = new ArrayList<EditText>();

				// Rows are built for the first noofcrops entries of cropData, so the count query
				// and the detail query must agree on the number of crops.
				noofcrops = getcropcount();
				db.open();
				ArrayList<HashMap<String, String>> cropData = db
						.getCropDetails();
				db.close();

				villageId = villagesp.getSelectedItemId();
				// The position maps to villageIdArray because both come from the same village list
				// in the same order, e.g. the third entry, position 2, gives villageIdArray[2].
				villageidno=villageIdArray[(int) villageId];
				// Clears the rows of the previous selection so they do not stack under the new
				// ones.
				layout.removeAllViews();
				// One row per crop: name, normal area, sown area and an input field
				for (int i = 0; i < noofcrops; i++) {
					HashMap<String, String> mapcrops = cropData.get(i);

					crops = new TextView(AreaSownEntry.this);
					normalareavalue = new TextView(AreaSownEntry.this);
					sowingareavalue = new TextView(AreaSownEntry.this);
					linearlay = new LinearLayout(AreaSownEntry.this);
					// Every child of a row gets the same weight of 1.0, so the name, the two areas
					// and the input share the row width equally.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
					layout.setLayoutParams(params);
					layout.addView(linearlay);
					linearlay.setOrientation(LinearLayout.HORIZONTAL);

					crops.setText(mapcrops.get("cropname"));
					cropidno=mapcrops.get("cropid");
					// Both lookups fall back to "0" on an empty result or an exception, so each
					// row always shows a value.
					populatenormalarea =populatenormalareadata(cropidno, villageidno);
					normalareavalue.setText(populatenormalarea);
					    populatesowingarea = populateSowingAreaByvillageIdcropId(cropidno, villageidno);
					    sowingareavalue.setText(populatesowingarea);

					// The crop label's view id equals its row index, 0 for the first crop.
					crops.setId(i);
					crops.setLayoutParams(params);
					linearlay.addView(crops);

					normalareavalue.setLayoutParams(params);
					linearlay.addView(normalareavalue);

					sowingareavalue.setLayoutParams(params);
					linearlay.addView(sowingareavalue);

					areasownvalue = new EditText(AreaSownEntry.this);
					// Requests a number pad that allows a decimal point, e.g. 12.5; the text is
					// still saved unparsed as a string.
					areasownvalue.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
					areasownvalue.setLayoutParams(params);
					allEds.add(areasownvalue);
					linearlay.addView(areasownvalue);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		Button submit = (Button) findViewById(R.id.submitbtn);
		Button clear = (Button) findViewById(R.id.clearbtn);
		try {
			submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					noofcrops = getcropcount();
					db.open();
					ArrayList<HashMap<String, String>> cropData = db
							.getCropDetails();
					db.close();

					// No selection exists when the village list was empty or never loaded because
					// the normal-area total was 0.
					if (villagesp.getSelectedItem() == null) {
						displayMessage("No villages to populate");
						return;
					}
					village = villagesp.getSelectedItem().toString();
					long getVillageId = villagesp.getSelectedItemId();

					ArrayList<String> areasownlist = new ArrayList<String>();

					// allEds is assigned only by the village selection listener.
					if (allEds.size() > 0) {
						for (int i = 0; i < allEds.size(); i++) {
							String values = allEds.get(i).getText().toString();
							areasownlist.add(values);

						}

						// Row j pairs with cropIdArray[j], e.g. the first input is saved under the
						// first crop id; a blank input still produces a record whose area is an
						// empty string.
						for (int j = 0; j < areasownlist.size(); j++) {
							displayMessage(areasownlist.get(j));

							AreaSownBean areasowndata = new AreaSownBean();
							areasowndata.setCropareasown(areasownlist.get(j));
							areasowndata.setDistrictcode(session
									.getDistrictCodeFromSession());
							areasowndata.setDivisioncode(session
									.getDivisionCodeFromSession());
							areasowndata.setMandalcode(session
									.getMandalCodeFromSession());
							areasowndata.setCropid(cropIdArray[j]);
							areasowndata.setSeasonid(session
									.getSeasonFromSession());
							areasowndata
									.setVillagecode(villageIdArray[(int) getVillageId]);
							// na is the mandal-wide total from onCreate, not the per-crop normal
							// area shown in the row.
							areasowndata.setNormalarea(na);
							areasowndata.setCreatedon(sdf.format(date));
							areasowndata.setCreatedby(session
									.getUsernameFromSession());

							// Each insert opens and closes the database on its own; a failure is
							// shown as a toast and the loop moves on to the next row.
							insertIntoAreaSownTb(areasowndata);

						}
					}
					// The backup runs after every submit that passes the village check, even when
					// no rows were inserted.
					export.backupDatabase();
				}

			});

		} catch (Exception exception) {
			// This catch covers only the listener registration, not exceptions raised later inside
			// onClick.
			this.displayMessage(exception.toString());
		}

		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Selecting position 0 fires the selection listener only if the position changes,
				// and that rebuilds the rows with fresh empty inputs; otherwise the loop below
				// blanks the existing ones.
				villagesp.setSelection(0);
				if (allEds != null) {
					for (EditText field : allEds) {
						field.setText("");
					}
				}

			}

		});

	}

	/**
	 * Returns the message from DBhelper, or the exception text when the open or insert throws.
	 */
	protected String insertIntoAreaSownTb(AreaSownBean areasownvalue) {
		String message = null;
		try {
			db.open();
			message = db.insertIntoAreaSownTb(areasownvalue);
			displayMessage("Data insert " + message);
			db.close();
		} catch (Exception ex) {
			message = ex.toString();
			displayMessage(message);
		}

		return message;

	}

	private void displayMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Only reads the normal-area total for the given codes; returns 0 when the query throws, which
	 * the caller treats the same as no area.
	 */
	public int setNormalArea(String mandalcode, String divisioncode,
			String districtcode) {
		int NormalArea = 0;
		try {
			db.open();
			NormalArea = db.getNormalAreaTotal(mandalcode, divisioncode,
					districtcode);
			Toast.makeText(this, "Normal area : " + NormalArea,
					Toast.LENGTH_SHORT).show();
			db.close();
		} catch (Exception e) {
			Toast.makeText(this, "Exception : " + e, Toast.LENGTH_LONG).show();
		}
		return NormalArea;

	}

	// Populate crop names
	private ArrayList<String> populateCropSpinner() {
		// Fills cropIdArray in the same order as the returned names; a null result from
		// getCropDetails leaves cropIdArray unchanged.
		ArrayList<String> cropNames = new ArrayList<String>();
		ArrayList<HashMap<String, String>> cropData = new ArrayList<HashMap<String, String>>();

		try {
			db.open();
			cropData = new ArrayList<HashMap<String, String>>();
			cropData = db.getCropDetails();
			db.close();

			if (cropData == null) {
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG)
						.show();
			} else {
				cropIdArray = new String[cropData.size()];

				for (int i = 0; i < cropData.size(); i++) {
					HashMap<String, String> mapcrops = cropData.get(i);
					cropNames.add(mapcrops.get("cropname"));
					cropIdArray[i] = mapcrops.get("cropid");
				}
				Log.e("CropIds: ", cropIdArray[0]);
			}

		} catch (Exception e) {
			Toast.makeText(this, "Exception : " + e, Toast.LENGTH_LONG).show();
		}

		return cropNames;
	}

	// Populate Village names
	private ArrayList<String> populateVillageSpinner(String mandalCode,
			String districtCode) {
		displayMessage("Mandal code : " + mandalCode + "District code "
				+ districtCode);
		// Village names become the spinner entries, and villageIdArray holds their village codes
		// at the same positions.
		ArrayList<String> villageNames = new ArrayList<String>();
		ArrayList<HashMap<String, String>> villagedata = new ArrayList<HashMap<String, String>>();

		try {
			db.open();
			villagedata = new ArrayList<HashMap<String, String>>();
			villagedata = db.getVillagesByMandalId(mandalCode, districtCode);
			db.close();

			if (villagedata == null) {
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG)
						.show();
			} else {
				// Allocated to the list size, so positions 0 to size−1 of the spinner each have a
				// code.
				villageIdArray = new String[villagedata.size()];

				for (int i = 0; i < villagedata.size(); i++) {
					HashMap<String, String> mapVillages = villagedata.get(i);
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

	/**
	 * Returns 0 when the query throws, so the selection listener then builds no rows.
	 */
	public int getcropcount() {
		int noofcrops = 0;
		try {
			db.open();
			noofcrops = db.getcropcount();
			db.close();
		} catch (Exception e) {
			Toast.makeText(this, "Exception : " + e, Toast.LENGTH_LONG).show();
		}

		return noofcrops;
	}

	private String populatenormalareadata(String cropid, String villageid) {
		String normalarea;
		try {
			db.open();
			normalarea = db.getNormalAreaByvillageIdcropId(cropid,villageid);
			db.close();

			 // An empty result is shown as "0"; a null result throws here and the catch also
			 // yields "0".
			 if(normalarea.length()<=0) {
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG)
				.show();
				normalarea = "0";
			}
		} catch (Exception e) {
			Toast.makeText(this,
					"Populate Normal area Exception : " + e.getMessage(),
					Toast.LENGTH_LONG).show();
			normalarea = "0";
		}

		return normalarea;
	}

	private String populateSowingAreaByvillageIdcropId(String cropid, String villageid) {
		String sowingarea;
		try {
			db.open();
			sowingarea =  db.getSowingAreaByvillageIdcropId(cropid,villageid);
			db.close();

			// Same fallback as the normal-area lookup: an empty string or an exception gives "0".
			if (sowingarea.length()<=0){
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG)
						.show();
				sowingarea = "0";
			}
		} catch (Exception e) {
			Toast.makeText(this,
					"Populate Sowing area Exception : " + e.getMessage(),
					Toast.LENGTH_LONG).show();
			sowingarea = "0";
		}

		return sowingarea;
	}

}
