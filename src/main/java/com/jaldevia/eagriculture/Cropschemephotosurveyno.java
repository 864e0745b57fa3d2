/*
 * Filters farmer records through three chained spinners (village, scheme, crop) and lists the
 * matching aadhar and survey numbers. onCreate fills the village spinner from the session's mandal
 * and district codes. Picking a village loads its schemes, picking a scheme loads the crops for
 * that scheme and village, and picking a crop loads both number lists into a Listviewadapter. Each
 * populate method opens the DBhelper, runs one query, closes it, and turns the rows of maps into
 * display names. Three of them also refill a parallel code array whose index matches the spinner
 * position, and the listeners use the selected id to look up codes in those arrays.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class Cropschemephotosurveyno extends Activity {
	
	
	Spinner villagesp,schemesp,cropsp;
	TextView mandal,datetext;
	Listviewadapter lviewAdapter;
	Cursor cursor;
	LinearLayout layout;
	ArrayList<String> populateVillage,populateCropScheme,populateaadharnos,populateCrops,populateSurveyNos;
	private DBhelper db;
	SessionManager session=null;
	 Date date;
	 SimpleDateFormat sdf;
	 /**
	  * Codes of the current selections, looked up in the parallel arrays below.
	  */
	 String villageidno,schemeIdno,cropIdno,villagecode;
	 /**
	  * With an ArrayAdapter the item id equals the position, so these ids index the code arrays
	  * directly.
	  */
	 long schemeId=0,villageId=0,cropId=0;
	 int day, month, year;
	 /**
	  * Each array is parallel to a spinner's list: entry i holds the code or id of the item i
	  * shown there. An array is replaced only when its loader gets at least one row, or, for
	  * villages, any non-null result.
	  */
	 String[] villageCodeArray = null,schemeIdArray=null,cropIdArray=null;
	ListView aadharlist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropschemephotosurveyno);
		// All view setup and listener wiring sit inside one try, so an exception here shows a
		// "Main Exception" toast and the rest of the setup is skipped.
		try{
		mandal = (TextView)findViewById(R.id.mandaltv1);
		datetext = (TextView)findViewById(R.id.datetv);
		aadharlist = (ListView)findViewById(R.id.aadharlist);
		villagesp = (Spinner)findViewById(R.id.villagesspinner);
		schemesp = (Spinner)findViewById(R.id.schemesspinner);
		cropsp = (Spinner)findViewById(R.id.cropnamesspinner);
		layout = (LinearLayout)findViewById(R.id.aadharnolinear);
		db = new DBhelper(this);
		session = new SessionManager(this);
		
		date = new Date();
		// Uses the default locale; the label shows today's day, month and four-digit year
		// separated by dashes.
		sdf = new SimpleDateFormat("dd-MM-yyyy");
		
		datetext.setText(sdf.format(date));
		mandal.setText(session.getMandalNameFromSession());
		populateVillage = new ArrayList<String>();
		populateCropScheme = new ArrayList<String>();
		populateaadharnos = new ArrayList<String>();
		populateCrops = new ArrayList<String>();
		populateSurveyNos = new ArrayList<String>();
        populateVillage = populateVillageSpinner(session.getMandalCodeFromSession(),session.getDistrictCodeFromSession());
		// With no villages the spinner gets no adapter, so no village is ever selected and the
		// scheme and crop spinners are never filled.
		if(populateVillage.size()>0) {
		ArrayAdapter<String> villagedataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,
				populateVillage);
		villagedataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		villagesp.setAdapter(villagedataAdapter);
		}
		else{
			Toast.makeText(this,
					"No villages to populate", Toast.LENGTH_SHORT).show();
		}
		
		villagesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				
				
				// Example: picking the third village gives id 2, so villageidno becomes
				// villageCodeArray[2], the code that populateVillageSpinner stored for that name.
				villageId = villagesp.getSelectedItemId();
				villageidno = villageCodeArray[(int) villageId];
				populateCropScheme.clear();
				
				// This also rebuilds schemeIdArray when the query returns rows, which keeps it
				// matched to the adapter set next.
				populateCropScheme = populateSchemeSpinner(villageidno);
				
				
				
				
				try {
					
					// viewOfSchemes puts a new adapter on the scheme spinner, whose selection then
					// drives the scheme listener below and, through it, the crop list.
					viewOfSchemes();
					
				} catch (Exception e) {
					
					displayMessage(e.getMessage());
				}
				
				
				
				
				
			

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		
		
		
		
		schemesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				try{
				schemeId = schemesp.getSelectedItemId();
				schemeIdno = schemeIdArray[(int) schemeId];
				
				// The village code is read again because the crop query is filtered by both scheme
				// and village.
				villageId = villagesp.getSelectedItemId();
				villageidno = villageCodeArray[(int) villageId];
				
				populateCrops = populatecropSpinner(schemeIdno,villageidno);
				
				Toast.makeText(getApplicationContext(), "cropscount oncreate "+populateCrops.size(), Toast.LENGTH_SHORT).show();
				viewcrops();
				}
				catch(Exception e){
					displayMessage(e.getMessage());
				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
	
		
		
		
		
		cropsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				try{
				// All three codes are read again from the current spinner positions, because both
				// number queries filter on scheme, crop and village together.
				schemeId = schemesp.getSelectedItemId();
				schemeIdno = schemeIdArray[(int) schemeId];
				
				cropId = cropsp.getSelectedItemId();
				cropIdno = cropIdArray[(int) cropId];
				
				villageId = villagesp.getSelectedItemId();
				villageidno = villageCodeArray[(int) villageId];
				
				// The two lists come from separate queries; listview pairs them by index, so row i
				// shows the i-th aadhar number with the i-th survey number.
				populateaadharnos=populateaadharnos(schemeIdno,cropIdno,villageidno);
				populateSurveyNos=populatesurveynos(schemeIdno,cropIdno,villageidno);
				
				listview();
				
				}
				catch(Exception e){
					displayMessage(e.getMessage());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		
	
	}catch(Exception e){
		Toast.makeText(this, "Main Exception : "+e.getMessage(), Toast.LENGTH_SHORT).show();
	}
	
	
	
}
		
public void viewOfSchemes(){
	
	// For an empty list it adds one "Select Schemes" entry and calls itself again. The second call
	// sees size 1 and sets the adapter, so it recurses only once.
	if(populateCropScheme.size()>0) {
		
		
		
	ArrayAdapter<String> schemedataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,
			populateCropScheme);
	schemedataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	schemesp.setAdapter(schemedataAdapter);
	}
	else{
	
		populateCropScheme.add("Select Schemes");
		viewOfSchemes();
		Toast.makeText(this,"No Crop Schemes in selected Village", Toast.LENGTH_SHORT).show();
	}
	
}

public void viewcrops() {
	
	
	
	if(populateCrops.size()>0) {
	
		
		// The "Select Schemes" placeholder from viewOfSchemes means there is no real scheme, so
		// the crop spinner gets a single "Select crop" entry in place of the loaded crops.
		if(populateCropScheme.get(0)=="Select Schemes") {
			populateCrops.clear();
		populateCrops.add("Select crop");
		ArrayAdapter<String> cropdataAdapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,
				populateCrops);
		cropdataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cropsp.setAdapter(cropdataAdapter1);
		Toast.makeText(this, "No Crops in selected Scheme", Toast.LENGTH_SHORT).show();
		}
		else{
	
	ArrayAdapter<String> cropdataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,
			populateCrops);
	cropdataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	cropsp.setAdapter(cropdataAdapter);
		}
	}
	else{
		// With no crops the spinner gets an empty adapter, which clears the entries shown for an
		// earlier scheme.
		cropsp.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, populateCrops));
		Toast.makeText(this, "No Crops Found", Toast.LENGTH_SHORT).show();
	}
}

/**
 * The rows are the Aadhaar and survey numbers loaded for the selected scheme, crop and village.
 */
public void listview() {
	lviewAdapter = new Listviewadapter(Cropschemephotosurveyno.this,
			populateaadharnos.toArray(new String[0]),populateSurveyNos.toArray(new String[0]));
	aadharlist.setAdapter(lviewAdapter);
}

/**
 * Short toast used by the spinner listeners to show exception messages.
 */
public void displayMessage(String message) {
	Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
}

/**
 * Each row gives its "scheme_name" to the returned list and its "scheme_id" to schemeIdArray at
 * the same index. With no rows it shows an error toast, returns an empty list and leaves
 * schemeIdArray as it was. On an exception it returns the names collected so far.
 */
private ArrayList<String> populateSchemeSpinner(String villagecode) {
	ArrayList<String> schemeNames = new ArrayList<String>();
	ArrayList<HashMap<String, String>> Schemesdata = new ArrayList<HashMap<String, String>>();
	try {
		db.open();
		
		Schemesdata = db.getSchemeIdsByVillageId(villagecode);
		
		db.close();
		if (Schemesdata.size() > 0) {
			
			schemeIdArray = new String[Schemesdata.size()];
			
			for (int i = 0; i < Schemesdata.size(); i++) {
				HashMap<String, String> mapCropschemes = new HashMap<String, String>();
				mapCropschemes = Schemesdata.get(i);
				schemeNames.add(mapCropschemes.get("scheme_name"));
				
				schemeIdArray[i] = mapCropschemes.get("scheme_id");
				
			}

		} else {
			Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();

		}
	} catch (Exception e) {
		Toast.makeText(this, "Exception : " + e, Toast.LENGTH_LONG)
				.show();

	}
	return schemeNames;
}


/**
 * Unlike the other loaders, this one checks for null rather than for an empty result. An empty
 * result gives a zero-length villageCodeArray and an empty name list, with no toast.
 */
private ArrayList<String> populateVillageSpinner(String mandal_code,String distCode) {
	ArrayList<String> villageNames = new ArrayList<String>();
	ArrayList<HashMap<String, String>> villagedata = new ArrayList<HashMap<String, String>>();
	try {
		db.open();
		villagedata = new ArrayList<HashMap<String,String>>();
		villagedata = db.getVillagesByMandalId(mandal_code,distCode);
		
		db.close();
		if (villagedata == null) {
			Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();
		} else {

			// The array is sized to the rows, so villageCodeArray[i] matches villageNames.get(i).
			villageCodeArray = new String[villagedata.size()];
			for (int i = 0; i < villagedata.size(); i++) {
				HashMap<String, String> mapVillages = new HashMap<String, String>();
				mapVillages = villagedata.get(i);
				villageNames.add(mapVillages.get("villagename"));
				villageCodeArray[i] = mapVillages.get("villagecode");

			}
			

		}
	} catch (Exception e) {
		Toast.makeText(this, "Populate Village Exception : " + e,
				Toast.LENGTH_LONG).show();
	}
	return villageNames;
}

/**
 * Keeps only "aadhar_no" from each row, in query order. No code array is kept because list rows
 * are never mapped back to ids.
 */
private ArrayList<String> populateaadharnos(String schemeIdno,String cropIdno,String villageidno) {
	ArrayList<String> Aadharnos = new ArrayList<String>();
	ArrayList<HashMap<String, String>> aadharnosdata = new ArrayList<HashMap<String, String>>();

	try {
		db.open();
		
		aadharnosdata = db.getAadharnosBySchemeIdcropId(schemeIdno,cropIdno,villageidno);
		
		db.close();
		
		if (aadharnosdata.size() > 0) {
			
			for (int i = 0; i < aadharnosdata.size(); i++) {
				HashMap<String, String> mapAadharnos = new HashMap<String, String>();
				mapAadharnos = aadharnosdata.get(i);
				Aadharnos.add(mapAadharnos.get("aadhar_no"));
				
			}
		} else {
			
			Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();

		}
	} catch (Exception e) {
		Toast.makeText(this, "Populate Aadharno's Exception : " + e,
				Toast.LENGTH_LONG).show();
	}
	return Aadharnos;
}

/**
 * Each row's "crop_name" goes to the returned list and its "crop_id" goes into cropIdArray at the
 * same index, which the crop listener relies on.
 */
private ArrayList<String> populatecropSpinner(String schemeIdno,String villageidno) {
	ArrayList<String> crops = new ArrayList<String>();
	ArrayList<HashMap<String, String>> cropsdata = new ArrayList<HashMap<String, String>>();

	try {
		db.open();
		
		cropsdata = db.getcropsBySchemeId(schemeIdno,villageidno);
		
		db.close();
		
		if (cropsdata.size() > 0) {
			
			cropIdArray = new String[cropsdata.size()];
			
			for (int i = 0; i < cropsdata.size(); i++) {
				HashMap<String, String> mapcrops = new HashMap<String, String>();
				mapcrops = cropsdata.get(i);
				crops.add(mapcrops.get("crop_name"));
				
				cropIdArray[i] = mapcrops.get("crop_id");
				
				
			}
		} else {
			
			Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();

		}
	} catch (Exception e) {
		Toast.makeText(this, "Populate crops Exception : " + e,
				Toast.LENGTH_LONG).show();
	}
	return crops;
}

/**
 * Collects "survey_no" values in query order; listview pairs them with populateaadharnos by
 * position.
 */
private ArrayList<String> populatesurveynos(String schemeIdno,
		String cropIdno, String villageidno) {
	ArrayList<String> surveynos = new ArrayList<String>();
	ArrayList<HashMap<String, String>> surveynosdata = new ArrayList<HashMap<String, String>>();

	try {
		db.open();
		
		surveynosdata = db.getSurveynosBySchemeIdcropId(schemeIdno,cropIdno,villageidno);
		
		db.close();
		
		if (surveynosdata.size() > 0) {
			
			
			
			for (int i = 0; i < surveynosdata.size(); i++) {
				HashMap<String, String> mapAadharnos = new HashMap<String, String>();
				mapAadharnos = surveynosdata.get(i);
				surveynos.add(mapAadharnos.get("survey_no"));
				
			}
		} else {
			
			Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();

		}
	} catch (Exception e) {
		Toast.makeText(this, "Populate surveynos Exception : " + e,
				Toast.LENGTH_LONG).show();
	}
	return surveynos;
}

	}
