/*
 * Activity that, once created, copies master lists from a set of server endpoints into the local
 * database through DBhelper. A background task calls one loader after another on its worker
 * thread: crops, villages, pests, diseases, districts, divisions, mandals. Each loader sends a GET
 * request through the shared JSONParser and continues only when the reply's success field is 1. It
 * then reads one array, turns each element into a bean and passes it to an insert wrapper, which
 * opens the database, makes one DBhelper call and closes it again. A progress dialog covers the
 * whole run, and an exception that escapes a loader is shown as a toast.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetPHPData extends Activity {

	/**
	 * Created in onPreExecute and dismissed both in onPostExecute and in onDestroy, so it holds a
	 * value only after the task has started.
	 */
	private ProgressDialog pDialog;
	/**
	 * Built when the activity object is constructed, with the activity as context; every loader
	 * and insert wrapper shares this one helper and opens and closes it around each call.
	 */
	DBhelper db = new DBhelper(this);

	SessionManager session = null;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	String cropcount;
	/**
	 * These lists are created in onCreate, but none of the loaders below adds to them; the rows go
	 * straight into the database.
	 */
	ArrayList<HashMap<String, String>> cropslist;

	ArrayList<HashMap<String, String>> mandalslist;
	ArrayList<HashMap<String, String>> districtlist;
	ArrayList<HashMap<String, String>> villageslist;
	ArrayList<HashMap<String, String>> areasownparticularslist;
	ArrayList<HashMap<String, String>> divisionslist;
	ArrayList<HashMap<String, String>> normalarealist;
	ArrayList<HashMap<String, String>> pestlist;
	ArrayList<HashMap<String, String>> diseaselist;
	ArrayList<HashMap<String, String>> conditionofcropslist;

	// JSON Node names

	private static final String TAG_CROPID = "cropid";
	private static final String TAG_CROPNAME = "cropname";
	private static final String TAG_CROPCOUNT = "cropcount";

	/**
	 * Keys read from each JSON element; the village, district, division and mandal codes are
	 * shared across several endpoints' records.
	 */
	private static final String TAG_VILLAGENAME = "villagename";
	private static final String TAG_VILLGAEABBRCODE = "villageabbrcode";
	private static final String TAG_DISTRICTCODE = "districtcode";
	private static final String TAG_DIVISIONCODE = "divisioncode";
	private static final String TAG_MANDALCODE = "mandalcode";
	private static final String TAG_VILLAGECODE = "villagecode";

	private static final String TAG_VILLAGECOUNT = "villagecount";

	private static final String TAG_NOOFVILLAGES = "noofvillages";
	private static final String TAG_NOOFCROPS = "noofcrops";

	/**
	 * Every endpoint's reply carries this integer; a loader only reads its array when the value is
	 * exactly 1 and otherwise returns without touching the database.
	 */
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_CROPS = "crops";
	private static final String TAG_MANDALS = "mandals";
	private static final String TAG_VILLAGES = "villages";
	private static final String TAG_DIVISIONS = "divisions";
	private static final String TAG_DISTRICTS = "districts";
	private static final String TAG_PESTS = "pests";
	private static final String TAG_DISEASES = "diseases";
	private static final String TAG_CONDITIONOFCROPS = "conditionofcrops";

	private static final String TAG_CREATEDON = "createdon";
	private static final String TAG_UPDATEDDATE = "updateddate";

	/**
	 * Endpoints queried with GET and an empty parameter list; each constant is passed unchanged to
	 * jParser.makeHttpRequest by its loader.
	 */
	private static String url_all_pestnames = "http://eagri-server.example/test/getPestNameDetails.php";
	private static String url_all_cropdiseases = "http://eagri-server.example/test/getDiseaseDetails.php";
	private static String url_all_conditionofcrops = "http://eagri-server.example/test/getConditionOfCrop.php";

	private static String url_all_villages = "http://eagri-server.example/test/getVillageDetails.php";
	private static String url_areasown_particulars = "http://eagri-server.example/test/getAreaSownParticulars.php";
	private static String url_all_divisions = "http://eagri-server.example/test/getDivisionDetails.php";
	private static String url_all_normalarea ="http://eagri-server.example/test/getNormalArea.php" ;
	
	private static String url_all_districts = "http://eagri-server.example/test/getDistrictDetails.php";
	private static String url_all_mandals = "http://eagri-server.example/test/getMandalDetails.php";
	private static String url_all_crops = "http://eagri-server.example/test/getCropDetails.php";
	private static final String TAG_MANDALNAME = "mandalname";
	private static final String TAG_DISTRICTNAME = "districtname";
	private static final String TAG_DIVISIONNAME = "divisionname";

	private static final String TAG_MANDALSTATUS = "mandalstatus";
	private static final String TAG_USERNAME = "username";
	private static final String TAG_DATEOFENTRY = "dateofentry";
	private static final String TAG_NORMALAREA = "normalarea";
	private static final String TAG_CROPAREASOWN = "cropareasown";

	private static final String TAG_DISTRICTABBRCODE = "districtabbrcode";

	private static final String TAG_NORMALAREAARRAY = "normalareaarray";
	private static final String TAG_AREASOWNPARTICULARS = "areasownparticulars";
	
	private static final String TAG_SEASONID = "seasonid";
	private static final String TAG_DIVISION_CODE = "division_code";
	private static final String TAG_DISTRICT_CODE = "district_code";
	private static final String TAG_MANDAL_CODE = "mandal_code";
	private static final String TAG_NOOFPESTS = "noofpests";
	private static final String TAG_NOOFDISEASES = "noofdiseases";
	private static final String TAG_PESTID = "pestid";
	private static final String TAG_PESTNAME = "pestname";
	private static final String TAG_DISEASEID = "diseaseid";
	private static final String TAG_DISEASENAME = "diseasename";
	private static final String TAG_DIVISIONABBRCODE = "divisionabbrcode";

	private static final String TAG_MANDALABBRCODE = "mandalabbrcode";

	private static final String TAG_DIVISIONSTATUS = "divisionstatus";

	/**
	 * Each loader stores the array it last read in one of these fields, replacing the value from
	 * any earlier run; nothing else reads them afterwards.
	 */
	JSONArray crops = null;
	JSONArray mandals = null;
	JSONArray villages = null;
	JSONArray divisions = null;
	JSONArray districts = null;
	JSONArray normalareaarray = null;
	JSONArray areasownparticulars = null;
	JSONArray noofcrops = null;
	JSONArray noofvillages = null;
	JSONArray pests = null;
	JSONArray diseases = null;
	JSONArray conditionofcrops = null;
	

	/**
	 * Scratch beans: each loader assigns a fresh instance per JSON element before passing it to
	 * the matching insert wrapper.
	 */
	VillageBean village = null;
	PestNamesBean pestdata = null;
	CropBean cropdata = null;
	MandalBean mandaldata = null;
	DivisionBean divisiondata = null;
	DistrictBean districtdata = null;
	NormalAreaBean normaldata = null;
	AreaSownBean areasowndata = null;
	CropBean cropcountdata = null;
	VillageCountBean villagecountdata=null;
	
	
	DiseasesNamesBean diseasedata = null;
	TextView textView1, textView2, textView3,tv1;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getcroptest);

		cropslist = new ArrayList<HashMap<String, String>>();
		mandalslist = new ArrayList<HashMap<String, String>>();
		districtlist = new ArrayList<HashMap<String, String>>();
		areasownparticularslist = new ArrayList<HashMap<String, String>>();
		divisionslist = new ArrayList<HashMap<String, String>>();
		normalarealist = new ArrayList<HashMap<String, String>>();
		villageslist = new ArrayList<HashMap<String, String>>();
		pestlist = new ArrayList<HashMap<String, String>>();
		diseaselist = new ArrayList<HashMap<String, String>>();
		conditionofcropslist = new ArrayList<HashMap<String, String>>();

		// The session manager is bound to this activity, but none of the code shown reads it after
		// this point.
		session=new SessionManager(GetPHPData.this);
		
		// Loading all data in background thread
		new LoadAllData().execute();
		
		// These lookups run after the task has been started, which is harmless because the
		// background work never touches the text views.
		textView1 = (TextView) findViewById(R.id.one);
		textView2 = (TextView) findViewById(R.id.two);
		textView3 = (TextView) findViewById(R.id.three);

	}

	/**
	 * Runs all loaders in sequence off the main thread; its String result is null on success or
	 * the text of the exception that stopped the sequence.
	 */
	class LoadAllData extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(GetPHPData.this);
			pDialog.setMessage("Loading Data. Please wait...");
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setIndeterminate(false);
			// Not cancelable, so the user cannot dismiss the dialog while the loaders are still
			// writing to the database.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Loads all master data from the server into the local database
		 * */

		protected String doInBackground(String... args) {
			// Stays null unless an exception reaches the catch below; onPostExecute relies on null
			// meaning that no loader stopped the sequence.
			String message = null;
			try {
			   
				// Order matters only for failure: an exception thrown outside a loader's own try
				// block, for example by its request or by logging its reply, skips every loader
				// after it.
				LoadCropsData();
			
				
				LoadVillagesData();

				LoadPestsData();
				LoadDiseaseData();

				LoadDistrictsData();
				LoadDivisionData();
				LoadMandalData();

			} catch (Exception e) {
				// Only the first escaping exception is kept, since the loaders after it are not
				// called.
				message = e.toString();
			}
			return message;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after getting all data
			pDialog.dismiss();
			// the error of a loader that stopped the sequence
			if (file_url != null) {
				// Runs on the main thread after the dialog is gone, so the toast is not hidden
				// behind it.
				displayMessage(file_url);
			}
		}
	}

	/** The dialog goes with this screen's window, also when the screen ends before the loaders. */
	@Override
	protected void onDestroy() {
		// Closes the dialog if the screen ends while the loaders are still running; the task
		// itself keeps running.
		pDialog.dismiss();
		super.onDestroy();
	}


	/**
	 * Fetches all villages but inserts only those past the local row count, so repeated runs add
	 * just the new tail of the server list.
	 */
	public void LoadVillagesData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_all_villages, "GET",
				params);

		Log.d("Read load village function: ", "success");
		Log.d("All villages: ", json.toString());
		try {
			
			int success = json.getInt(TAG_SUCCESS);
			if (success == 1) {
				// Getting Array of villages
				villages = json.getJSONArray(TAG_VILLAGES);
				
				// The local count is read once before the loop; the loop's inserts do not change
				// the starting index.
				db.open();
				int localVillageCount = db.getvillagecount();
				db.close();
				// looping through villages not yet stored locally
				for (int i = localVillageCount; i < villages.length(); i++) {
			     		// Rows before index localVillageCount are taken to be stored already. For
			     		// example, with 40 local villages and 45 on the server, indexes 40 to 44
			     		// are inserted; with 45 or more local rows, nothing is inserted.
			     		JSONObject c = villages.getJSONObject(i);
                    
					// Storing each json item in variable
					String id = c.getString(TAG_VILLAGECODE);
					// A missing key makes getString throw, which ends the loop; rows already
					// inserted stay stored, so the next run resumes from the new local count.
					String name = c.getString(TAG_VILLAGENAME);
					String abbr = c.getString(TAG_VILLGAEABBRCODE);
					String district = c.getString(TAG_DISTRICTCODE);
					String division = c.getString(TAG_DIVISIONCODE);
					String mandal = c.getString(TAG_MANDALCODE);

					village = new VillageBean();
					village.setVillage_code(id);
					village.setVillage_name(name);
					village.setVillage_abbr_code(abbr);
					village.setDistrict_code(district);
					village.setDivision_code(division);
					village.setMandal_code(mandal);
					
					Log.d("village code: ",village.getVillage_code());
					// Each village is written as soon as it is built, so a failure later in the
					// array does not undo earlier inserts.
					insertIntoVillageTb(village);
                      
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Same incremental scheme as villages: the server array is indexed from the local crop count,
	 * and each crop gets its own open, insert and close.
	 */
	public void LoadCropsData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_all_crops, "GET", params);

		Log.d("All crops: ", json.toString());

		try {
			// Checking for SUCCESS TAG
			int success = json.getInt(TAG_SUCCESS);

			boolean b = success==1;
			if (b) {
				// Getting Array of crops
				crops = json.getJSONArray(TAG_CROPS);
				
				// For example, with 10 crops stored locally and 12 returned, only the elements at
				// indexes 10 and 11 become CropBeans.
				db.open();
				int localcropcount = db.getcropcount();
				db.close();
				
				// looping through crops not yet stored locally
				for (int i = localcropcount; i < crops.length(); i++) {
					JSONObject c = crops.getJSONObject(i);

					// Storing each json item in variable
					
					String id = c.getString(TAG_CROPID);
					String name = c.getString(TAG_CROPNAME);

					cropdata = new CropBean();
					cropdata.setCropid(id);
					cropdata.setCropname(name);
					insertIntoCropTb(cropdata);

				}
			}
		} catch (Exception e) {
			// Exceptions inside the try are logged here and not rethrown, so doInBackground goes
			// on to the villages loader.
			Log.d("Exception at Crops: ", e.getMessage());

		}

	}

	
	/**
	 * Unlike the incremental loaders, this one starts at index zero, so every run passes every
	 * district in the reply to insertIntoDistrictTb.
	 */
	public void LoadDistrictsData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_all_districts, "GET",
				params);

		Log.d("Read District data function: ", "success");
		Log.d("All districts: ", json.toString());

		try {
			// Checking for SUCCESS TAG
			int success = json.getInt(TAG_SUCCESS);

			if (success == 1) {
				// Getting Array of districts
				districts = json.getJSONArray(TAG_DISTRICTS);
				
				// looping through all districts
				for (int i = 0; i < districts.length(); i++) {
					JSONObject c = districts.getJSONObject(i);

					// Storing each json item in variable
					
					String name = c.getString(TAG_DISTRICTNAME);
					String abbr = c.getString(TAG_DISTRICTABBRCODE);
					String id = c.getString(TAG_DISTRICTCODE);

					// The district name goes through setDistrci_name, spelled as the bean declares
					// it.
					districtdata = new DistrictBean();
					districtdata.setDistrict_code(id);
					districtdata.setDistrci_name(name);
					districtdata.setDistrict_abbr_code(abbr);
					insertIntoDistrictTb(districtdata);
				}
			}
		} catch (Exception e) {
			
		}

	}

	/**
	 * Inserts every mandal in the reply on each run, starting from index zero; each row keeps its
	 * district and division codes as given by the server.
	 */
	public void LoadMandalData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_all_mandals, "GET",
				params);

		Log.d("Read Mandal data function: ", "success");
		Log.d("All mandals: ", json.toString());

		try {
			// Checking for SUCCESS TAG
			int success = json.getInt(TAG_SUCCESS);

			if (success == 1) {
				// Getting Array of mandals
				mandals = json.getJSONArray(TAG_MANDALS);

				// looping through all mandals
				for (int i = 0; i < mandals.length(); i++) {
					// A JSON error on any element ends the loop and is swallowed by the catch
					// below; mandals before it are already inserted.
					JSONObject c = mandals.getJSONObject(i);

					// Storing each json item in variable
					String id = c.getString(TAG_MANDALCODE);
					String name = c.getString(TAG_MANDALNAME);
					String abbr = c.getString(TAG_MANDALABBRCODE);
					String district = c.getString(TAG_DISTRICTCODE);
					String division = c.getString(TAG_DIVISIONCODE);

					mandaldata = new MandalBean();
					mandaldata.setMandal_code(id);
					mandaldata.setMandal_name(name);
					mandaldata.setMandal_abbr_code(abbr);
					mandaldata.setDistrict_code(district);
					mandaldata.setDivision_code(division);
				
					
					insertIntoMandalTb(mandaldata);

					
				}

			} 
		} catch (Exception e) {
			
		}

	}

	/**
	 * Inserts every division in the reply on each run, with its parent district code, starting
	 * from index zero.
	 */
	public void LoadDivisionData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_all_divisions, "GET",
				params);

		Log.d("All divisions: ", json.toString());

		try {
			// Checking for SUCCESS TAG
			int success = json.getInt(TAG_SUCCESS);

			if (success == 1) {
				// Getting Array of divisions
				divisions = json.getJSONArray(TAG_DIVISIONS);

				// looping through All divisions
				for (int i = 0; i < divisions.length(); i++) {
					JSONObject c = divisions.getJSONObject(i);

					// Storing each json item in variable
					String id = c.getString(TAG_DIVISIONCODE);
					String name = c.getString(TAG_DIVISIONNAME);
					String abbr = c.getString(TAG_DIVISIONABBRCODE);
					String district = c.getString(TAG_DISTRICTCODE);

					divisiondata = new DivisionBean();
					divisiondata.setDivision_code(id);
					divisiondata.setDivision_name(name);
					divisiondata.setDivision_abbr_code(abbr);
					divisiondata.setDistrict_code(district);
				
					insertIntoDivisionTb(divisiondata);

				
				}
			} 
		} catch (Exception e) {
			
		}

	}

	/**
	 * Reads area sown records, each keyed by district, division, mandal, village, season and crop,
	 * and inserts all of them; LoadAllData does not call this method.
	 */
	public void AreaSownData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_areasown_particulars, "GET",
				params);

		Log.d("Read load areasown function: ", "success");
		Log.d("areasown particulars: ", json.toString());

		try {
			// Checking for SUCCESS TAG
			int success = json.getInt(TAG_SUCCESS);

			if (success == 1) {
				// Getting Array of area sown particulars
				areasownparticulars = json.getJSONArray(TAG_AREASOWNPARTICULARS);

				// looping through all area sown particulars
				for (int i = 0; i < areasownparticulars.length(); i++) {
					JSONObject c = areasownparticulars.getJSONObject(i);

					// Storing each json item in variable
					String district = c.getString(TAG_DISTRICTCODE);
					// Here name carries the division code and id the mandal code; the setters
					// below pass them on under those meanings.
					String name = c.getString(TAG_DIVISIONCODE);
					String id = c.getString(TAG_MANDALCODE);
					String normalarea = c.getString(TAG_NORMALAREA);
					String season = c.getString(TAG_SEASONID);
					String villagecode = c.getString(TAG_VILLAGECODE);
					String cropid = c.getString(TAG_CROPID);
					String cropareasown = c.getString(TAG_CROPAREASOWN);
					String username = c.getString(TAG_USERNAME);
					String dateofentry = c.getString(TAG_DATEOFENTRY);
					
					areasowndata = new AreaSownBean();
					areasowndata.setDistrictcode(district);
					areasowndata.setDivisioncode(name);
					areasowndata.setMandalcode(id);
					areasowndata.setVillagecode(villagecode);
					areasowndata.setSeasonid(season);
					areasowndata.setNormalarea(normalarea);
					areasowndata.setCropid(cropid);
					areasowndata.setCropareasown(cropareasown);
					// The server's username and dateofentry fields become the bean's created-by
					// and created-on values.
					areasowndata.setCreatedby(username);
					areasowndata.setCreatedon(dateofentry);
					
					insertIntoAreaSownTb(areasowndata);

					
				}
			} 
		} catch (Exception e) {
			
		}

	}
	
	/**
	 * Incremental like crops and villages: pests at indexes below the local pest count are
	 * skipped.
	 */
	public void LoadPestsData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject jsonP = jParser.makeHttpRequest(url_all_pestnames, "GET",
				params);

		Log.d("Read load Pest function: ", "success");
		Log.d("All Pest Names: ", jsonP.toString());

		try {
			// Checking for SUCCESS TAG
			int success = jsonP.getInt(TAG_SUCCESS);
			
			if (success == 1) {
				// Getting Array of pests
				pests = jsonP.getJSONArray(TAG_PESTS);
                
				// The count comes from a separate open and close of the database, not from the
				// connection used by the inserts.
				db.open();
				int pestcount = db.getpestcount();
				db.close();
				
				
				// looping through pests not yet stored locally
				for (int i = pestcount; i < pests.length(); i++) {
					JSONObject c = pests.getJSONObject(i);

					// Storing each json item in variable
					String pestid = c.getString(TAG_PESTID);
					String pestname = c.getString(TAG_PESTNAME);

					pestdata = new PestNamesBean();
					pestdata.setPestid(pestid);
					pestdata.setPestname(pestname);
					
					insertIntoPestTb(pestdata);

				}
			} 
		} catch (Exception e) {
			
		}

	}
	
	/**
	 * Incremental like pests: diseases are inserted from index diseasecount, so with 7 stored and
	 * 9 returned, only indexes 7 and 8 are added.
	 */
	public void LoadDiseaseData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// getting JSON string from URL
		JSONObject jsondd = jParser.makeHttpRequest(url_all_cropdiseases, "GET",
				params);

		Log.d("Read load Disease function: ", "success");
		Log.d("All Diseases Names: ", jsondd.toString());

		try {
			
				// Checking for SUCCESS TAG
			int success = jsondd.getInt(TAG_SUCCESS);

			if (success == 1) {
				
				// Getting Array of diseases
				diseases = jsondd.getJSONArray(TAG_DISEASES);

				// If getdiseasecount throws, the catch below ends this loader and no disease is
				// inserted.
				db.open();
				int diseasecount = db.getdiseasecount();
				db.close();
				// looping through diseases not yet stored locally
				for (int i = diseasecount; i < diseases.length(); i++) {
					JSONObject c = diseases.getJSONObject(i);

					// Storing each json item in variable
					
					String diseaseid = c.getString(TAG_DISEASEID);
					String diseasename = c.getString(TAG_DISEASENAME);

					diseasedata = new DiseasesNamesBean();
					diseasedata.setDiseaseid(diseaseid);
					diseasedata.setDiseasename(diseasename);
					
					insertIntoDiseaseTb(diseasedata);
			
				}
			} 
				
		} catch (Exception e) {
		
		}

	}
	

	
	/**
	 * All insert wrappers follow this shape: open, delegate to the DBhelper method of the same
	 * name, close, and return either its message or the exception text. The loaders ignore the
	 * returned string.
	 */
	public String insertIntoMandalTb(MandalBean mandaldata) {
		String message = " ";
		try {
			// If the insert throws, close is skipped and the exception text is returned in place
			// of the helper's message.
			db.open();
			message = db.insertIntoMandalTb(mandaldata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}

	public String insertIntoDiseaseTb(DiseasesNamesBean diseasedata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoDiseaseTb(diseasedata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}


	public String insertIntoPestTb(PestNamesBean pestdata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoPestTb(pestdata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}

	
	public String insertIntoAreaSownTb(AreaSownBean areasowndata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoAreaSownTb(areasowndata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}

	public String insertIntoNormalAreaTb(NormalAreaBean normaldata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoNormalAreaTb(normaldata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}

	public String insertIntoVillageTb(VillageBean villagedata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoVillageTb(villagedata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}
	
  public String insertIntoDistrictTb(DistrictBean districtdata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoDistrictTb(districtdata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}
  
  /**
   * Same open, insert and close wrapper for a crop count bean; none of the loaders shown calls it.
   */
  private String insertIntoCropcountTb(CropBean cropcountdata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoCropcountTb(cropcountdata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}
  
	/**
	 * Called once per crop by LoadCropsData, so a run that adds n crops opens and closes the
	 * database n times.
	 */
	private String insertIntoCropTb(CropBean cropdata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoCropTb(cropdata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}
	
	public String insertIntoDivisionTb(DivisionBean divisiondata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoDivisionTb(divisiondata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}
	/**
	 * Same wrapper shape, forwarding a village count bean to DBhelper.insertIntoVillagecountTb.
	 */
	private String insertIntoVillagecountTb(VillageCountBean villagecountdata) {
		String message = " ";
		try {
			db.open();
			message = db.insertIntoVillagecountTb(villagecountdata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}
	/**
	 * Uses the activity as context; onPostExecute calls it on the main thread with the error text.
	 */
	public void displayMessage(String message) {
	Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		
	} 
}
