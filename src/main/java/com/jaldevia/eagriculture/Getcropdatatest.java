package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Getcropdatatest extends Activity {
	DBhelper db = new DBhelper(this);
	SessionManager session = null;
	JSONParser jParser = new JSONParser();
	TextView textView1, textView2, textView3;
	// Progress Dialog
	private ProgressDialog pDialog;
	ArrayList<String> SurveyNoList = null;

	private static String url_all_pestnames = "http://agri-data.example/test/getPestNameDetails.php";
	private static String url_all_cropdiseases = "http://agri-data.example/test/getDiseaseDetails.php";
	private static String url_all_conditionofcrops = "http://agri-data.example/test/getConditionOfCrop.php";
	private static String url_all_villages = "http://agri-data.example/test/getVillageDetails.php";
	private static String url_areasown_particulars = "http://agri-data.example/test/getAreaSownParticulars.php";
	private static String url_all_divisions = "http://agri-data.example/test/getDivisionDetails.php";
	private static String url_all_normalarea = "http://agri-data.example/test/getNormalArea.php";
	private static String url_all_districts = "http://agri-data.example/test/getDistrictDetails.php";
	private static String url_all_mandals = "http://agri-data.example/test/getMandalDetails.php";
	private static String url_all_crops = "http://agri-data.example/test/getCropDetails.php";
	private static String url_all_cropschemes = "http://agri-data.example/test/getCropSchemes.php";

	ArrayList<HashMap<String, String>> schemeslist, cropslist, mandalslist,
			villageslist, districtlist, divisionslist, areasownparticularslist,
			normalarealist, pestlist, diseaselist, conditionofcropslist;

	// JSON Node Names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_SCHEMES = "schemes";
	private static final String TAG_SCHEMEID = "schemeid";
	private static final String TAG_SCHEMENAME = "schemename";

	private static final String TAG_DISTRICTS = "districts";
	private static final String TAG_MANDALS = "mandals";
	private static final String TAG_DIVISIONS = "divisions";
	private static final String TAG_VILLAGES = "villages";

	private static final String TAG_VILLAGENAME = "villagename";
	private static final String TAG_VILLAGECODE = "villagecode";
	private static final String TAG_VILLGAEABBRCODE = "villageabbrcode";
	private static final String TAG_DISTRICTCODE = "districtcode";
	private static final String TAG_DIVISIONCODE = "divisioncode";
	private static final String TAG_MANDALCODE = "mandalcode";

	// variables for pest names data
	private static final String TAG_PESTS = "pests";
	private static final String TAG_PESTID = "pestid";
	private static final String TAG_PESTNAME = "pestname";

	private static final String TAG_DISEASES = "diseases";
	private static final String TAG_DISEASEID = "diseaseid";
	private static final String TAG_DISEASENAME = "diseasename";

	private static final String TAG_CONDITIONOFCROPS = "conditionofcrops";
	private static final String TAG_CONDITIONOFCROPID = "conditionofcropid";
	private static final String TAG_CONDITIONOFCROPNAME = "conditionofcropname";

	private static final String TAG_CREATEDON = "createdon";
	private static final String TAG_CROPS = "crops";
	private static final String TAG_CROPID = "cropid";
	private static final String TAG_CROPNAME = "cropname";
	private static final String TAG_UPDATEDDATE = "updateddate";

	private static final String TAG_DISTRICTNAME = "districtname";
	private static final String TAG_DISTRICTABBRCODE = "districtabbrcode";
	private static final String TAG_DISTRICT_CODE = "district_code";

	private static final String TAG_MANDALNAME = "mandalname";
	private static final String TAG_MANDALABBRCODE = "mandalabbrcode";
	private static final String TAG_MANDALSTATUS = "mandalstatus";
	private static final String TAG_MANDAL_CODE = "mandal_code";

	private static final String TAG_DIVISIONSTATUS = "divisionstatus";
	private static final String TAG_DIVISION_CODE = "division_code";
	private static final String TAG_DIVISIONNAME = "divisionname";
	private static final String TAG_DIVISIONABBRCODE = "divisionabbrcode";

	private static final String TAG_AREASOWNPARTICULARS = "areasownparticulars";
	private static final String TAG_USERNAME = "username";
	private static final String TAG_DATEOFENTRY = "dateofentry";
	private static final String TAG_SEASONID = "seasonid";
	private static final String TAG_CROPAREASOWN = "cropareasown";
	private static final String TAG_NORMALAREA = "normalarea";
	private static final String TAG_NORMALAREAARRAY = "normalareaarray";

	private static final String TAG_CROPCOUNT = "cropcount";
	private static final String TAG_VILLAGECOUNT = "villagecount";
	private static final String TAG_NOOFCROPS = "noofcrops";
	private static final String TAG_NOOFVILLAGES = "noofvillages";
	private static final String TAG_NOOFPESTS = "noofpests";
	private static final String TAG_PESTCOUNT = "pestcount";
	private static final String TAG_NOOFDISEASES = "noofdiseases";
	private static final String TAG_DISEASECOUNT = "diseasecount";

	// An array of all of our schemes
	JSONArray schemes = null;
	// An array of all of our crops
	JSONArray crops = null;

	// An array of all of our mandals
	JSONArray mandals = null;

	// An array of all of our villages
	JSONArray villages = null;

	// An array of all of our divisions
	JSONArray divisions = null;

	// An array of all of our districts
	JSONArray districts = null;

	// An array of all of our normal areas
	JSONArray normalareaarray = null;

	// An array of all of our Areasown particulars
	JSONArray areasownparticulars = null;

	// An array of crop counts
	JSONArray noofcrops = null;

	// An array of village counts
	JSONArray noofvillages = null;

	// An array of all of our Pest names
	JSONArray pests = null;

	// An array of all of our Disease names
	JSONArray diseases = null;

	// An array of all of our crop conditions
	JSONArray conditionofcrops = null;

	// bean classes
	// Village bean
	VillageBean village = null;
	// Pest beans
	PestNamesBean pestdata = null;
	// Crop Schemes beans
	CropSchemesBean cropschemes = null;
	// Crop beans
	CropBean cropdata = null, cropcountdata = null;
	// Define bean class
	MandalBean mandaldata = null;
	// Define bean class
	DivisionBean divisiondata = null;
	// Define bean class
	DistrictBean districtdata = null;
	// Define bean class
	NormalAreaBean normaldata = null;
	// Define bean class
	DiseasesNamesBean diseasedata = null;
	// Define bean class
	AreaSownBean areasowndata = null;
	// Define bean class
	VillageCountBean villagecountdata = null;
	// Crop and village counts
	String cropcount, villagecount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getcroptest);
		schemeslist = new ArrayList<HashMap<String, String>>();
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
		session = new SessionManager(this);

		new LoadAllData().execute();

		textView1 = (TextView) findViewById(R.id.one);
		textView2 = (TextView) findViewById(R.id.two);
		textView3 = (TextView) findViewById(R.id.three);
	}

	// Loads and inserts list of villages into Tb_Villages
	public void LoadVillagesData() {
		// Creating HTTP client
		HttpClient httpClient;
		// Creating HTTP Post
		HttpPost httpPost;
		// Creating List of Name Value Pair
		List<NameValuePair> nameValuePair = null;
		httpClient = new DefaultHttpClient();
		httpPost = new HttpPost(url_all_villages);

		// Adding values to Name Value Pair list
		nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(new BasicNameValuePair("id", "1"));

		// Making HTTP Request
		try {

			// Url Encoding the POST parameters
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

			HttpResponse response = httpClient.execute(httpPost);

			String json = EntityUtils.toString(response.getEntity());
			JSONObject json4 = new JSONObject(json);

			Log.d("Read load village function: ", "success");

			// Check log cat for JSON response
			Log.d("All villages: ", json4.toString());

			try {
				int success;
				success = json4.getInt("success");

				// Checking for SUCCESS TAG
				if (success == 1) {
					// villages found

					// Getting Array of villages
					villages = json4.getJSONArray(TAG_VILLAGES);

					// Local count
					db.open();
					int localvillagecount = db.getvillagecount();
					db.close();

					// looping through the villages not yet stored locally
					for (int i = localvillagecount; i < villages.length(); i++) {
						JSONObject c = villages.getJSONObject(i);

						// Storing each json item in variable
						String villagecode = c.getString(TAG_VILLAGECODE);
						String villagename = c.getString(TAG_VILLAGENAME);
						String villageabbrcode = c
								.getString(TAG_VILLGAEABBRCODE);
						String districtcode = c.getString(TAG_DISTRICTCODE);
						String divisioncode = c.getString(TAG_DIVISIONCODE);
						String mandalcode = c.getString(TAG_MANDALCODE);

						// Initialize village bean class instance
						village = new VillageBean();

						// setting bean values
						village.setVillage_code(villagecode);
						village.setVillage_name(villagename);
						village.setVillage_abbr_code(villageabbrcode);
						village.setDistrict_code(districtcode);
						village.setDivision_code(divisioncode);
						village.setMandal_code(mandalcode);

						Log.d("village code: ", village.getVillage_code());
						// Inserting Villages into Tb_Village table

						insertIntoVillageTb(village);

					}

				}

			} catch (Exception e) {
				// json error

			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	// Loads and inserts list of schemes into crop_schems tb
	public void LoadSchemesData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_all_cropschemes, "GET",
				params);
		// Check your log cat for JSON reponse
		Log.d("All cropschemes: ", json.toString());

		try {
			// Checking for SUCCESS TAG

			// Getting JSON Array
			int success = json.getInt(TAG_SUCCESS);
			if (success == 1) {
				schemes = json.getJSONArray(TAG_SCHEMES);

				// Local count
				db.open();
				int localcropschemescount = db.getcropschemescount();
				db.close();

				// looping through the schemes not yet stored locally
				for (int i = localcropschemescount; i < schemes.length(); i++) {
					JSONObject c = schemes.getJSONObject(i);

					// Storing each json item in variable
					String schemeid = c.getString(TAG_SCHEMEID);
					String schemename = c.getString(TAG_SCHEMENAME);

					cropschemes = new CropSchemesBean();

					cropschemes.setSchemeid(schemeid);
					cropschemes.setSchemename(schemename);

					// Inserting cropmschemes into database
					insertIntoCropschemesTb(cropschemes);

				}

			}

		} catch (Exception e) {
			Log.d("Exception at Crops: ", e.getMessage());

		}

	}

	private String insertIntoCropschemesTb(CropSchemesBean cropschemes) {
		String status = "";
		try {
			db.open();
			status = db.insertIntoCropschemeTb(cropschemes);
			db.close();

		} catch (Exception e) {
			status = e.toString();
		}

		return status;
	}

	// Loads and inserts list of crops into the crop table
	public void LoadCropsData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// getting JSON string from URL
		JSONObject json = jParser.makeHttpRequest(url_all_crops, "GET", params);
		// Check your log cat for JSON reponse
		Log.d("All crops: ", json.toString());

		try {
			// Checking for SUCCESS TAG

			// Getting JSON Array
			int success = json.getInt(TAG_SUCCESS);
			if (success == 1) {
				crops = json.getJSONArray(TAG_CROPS);

				// Local count
				db.open();
				int localcropcount = db.getcropcount();
				db.close();

				// looping through the crops not yet stored locally
				for (int i = localcropcount; i < crops.length(); i++) {
					JSONObject c = crops.getJSONObject(i);

					// Storing each json item in variable
					String cropid = c.getString(TAG_CROPID);
					String cropname = c.getString(TAG_CROPNAME);

					// creating crop bean and setting values

					cropdata = new CropBean();

					cropdata.setCropid(cropid);
					cropdata.setCropname(cropname);

					// Inserting crops into database
					insertIntoCropTb(cropdata);

				}

			}

		} catch (Exception e) {
			Log.d("Exception at Crops: ", e.getMessage());

		}

	}

	// Loads and inserts list of districts into the district table
	public void LoadDistrictsData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// getting JSON string from URL
		JSONObject json3 = jParser.makeHttpRequest(url_all_districts, "GET",
				params);

		Log.d("Read District data function: ", "success");

		// Check log cat for JSON response
		Log.d("All districts: ", json3.toString());

		try {
			int success3;
			success3 = json3.getInt(TAG_SUCCESS);

			// Checking for SUCCESS TAG
			if (success3 == 1) {
				// districts found

				// Getting Array of districts
				districts = json3.getJSONArray(TAG_DISTRICTS);

				// looping through All districts
				for (int i = 0; i < districts.length(); i++) {
					JSONObject c = districts.getJSONObject(i);

					// Storing each json item in variable
					String districtname = c.getString(TAG_DISTRICTNAME);
					String districtabbrcode = c
							.getString(TAG_DISTRICTABBRCODE);
					String districtcode = c.getString(TAG_DISTRICTCODE);

					// creating district bean and setting values

					districtdata = new DistrictBean();

					districtdata.setDistrict_code(districtcode);
					districtdata.setDistrci_name(districtname);
					districtdata.setDistrict_abbr_code(districtabbrcode);

					// Inserting Districts into districts table
					insertIntoDistrictTb(districtdata);

				}

			}

		} catch (Exception e) {
			// json error

		}

	}

	// Loads and inserts list of mandals
	public void LoadMandalData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		JSONObject jsn = null;
		// getting JSON string from URL
		jsn = jParser.makeHttpRequest(url_all_mandals, "GET", params);
		// Check your log cat for JSON reponse
		Log.d("Read Mandal data function: ", "success");

		Log.d("All mandals: ", jsn.toString());

		try {
			int success = jsn.getInt(TAG_SUCCESS);

			// Checking for SUCCESS TAG
			if (success == 1) {
				// mandals found

				// Getting Array of mandals
				mandals = jsn.getJSONArray(TAG_MANDALS);

				// looping through All mandals
				for (int i = 0; i < mandals.length(); i++) {
					JSONObject c = mandals.getJSONObject(i);

					// Storing each json item in variable
					String mandalcode = c.getString(TAG_MANDALCODE);
					String mandalname = c.getString(TAG_MANDALNAME);
					String mandalabbrcode = c.getString(TAG_MANDALABBRCODE);
					String districtcode = c.getString(TAG_DISTRICTCODE);
					String divisioncode = c.getString(TAG_DIVISIONCODE);

					// Define bean class
					mandaldata = new MandalBean();

					mandaldata.setMandal_code(mandalcode);
					mandaldata.setMandal_name(mandalname);
					mandaldata.setMandal_abbr_code(mandalabbrcode);
					mandaldata.setDistrict_code(districtcode);
					mandaldata.setDivision_code(divisioncode);

					// Inserting the mandal into Tb_Mandals
					insertIntoMandalTb(mandaldata);

				}

			}

		} catch (Exception e) {
			// json error
		}

	}

	// Loads and inserts list of Divisions
	public void LoadDivisionData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		JSONObject jsn = null;
		// getting JSON string from URL
		jsn = jParser.makeHttpRequest(url_all_divisions, "GET", params);
		// Check your log cat for JSON reponse
		Log.d("All divisions: ", jsn.toString());

		try {
			int success = jsn.getInt(TAG_SUCCESS);

			// Checking for SUCCESS TAG
			if (success == 1) {
				// divisions found

				// Getting Array of divisions
				divisions = jsn.getJSONArray(TAG_DIVISIONS);

				// looping through All divisions
				for (int i = 0; i < divisions.length(); i++) {
					JSONObject c = divisions.getJSONObject(i);

					// Storing each json item in variable
					String divisioncode = c.getString(TAG_DIVISIONCODE);
					String divisionname = c.getString(TAG_DIVISIONNAME);
					String divisionabbrcode = c
							.getString(TAG_DIVISIONABBRCODE);
					String districtcode = c.getString(TAG_DISTRICTCODE);

					// Define bean class
					divisiondata = new DivisionBean();

					divisiondata.setDivision_code(divisioncode);
					divisiondata.setDivision_name(divisionname);
					divisiondata.setDivision_abbr_code(divisionabbrcode);
					divisiondata.setDistrict_code(districtcode);

					insertIntoDivisionTb(divisiondata);

				}

			}

		} catch (Exception e) {
			// json error
		}

	}

	// Loads and inserts list of areasowns
	public void AreaSownData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// getting JSON string from URL
		JSONObject json6 = jParser.makeHttpRequest(url_areasown_particulars,
				"GET", params);

		Log.d("Read load areasown function: ", "success");

		// Check log cat for JSON response
		Log.d("areasown particulars: ", json6.toString());

		try {
			int success6;
			success6 = json6.getInt("success");

			// Checking for SUCCESS TAG
			if (success6 == 1) {
				// areasownparticulars found

				// Getting Array of areasownparticulars
				areasownparticulars = json6
						.getJSONArray(TAG_AREASOWNPARTICULARS);

				// looping through All areasown particulars
				for (int i = 0; i < areasownparticulars.length(); i++) {
					JSONObject c = areasownparticulars.getJSONObject(i);

					// Storing each json item in variable
					String districtcode = c.getString(TAG_DISTRICTCODE);
					String divisioncode = c.getString(TAG_DIVISIONCODE);
					String mandalcode = c.getString(TAG_MANDALCODE);
					String villagecode = c.getString(TAG_VILLAGECODE);
					String seasonid = c.getString(TAG_SEASONID);
					String normalarea = c.getString(TAG_NORMALAREA);
					String cropid = c.getString(TAG_CROPID);
					String cropareasown = c
							.getString(TAG_CROPAREASOWN);
					String username = c.getString(TAG_USERNAME);
					String dateofentry = c.getString(TAG_DATEOFENTRY);

					areasowndata = new AreaSownBean();

					areasowndata.setDistrictcode(districtcode);
					areasowndata.setDivisioncode(divisioncode);
					areasowndata.setMandalcode(mandalcode);
					areasowndata.setVillagecode(villagecode);
					areasowndata.setSeasonid(seasonid);
					areasowndata.setNormalarea(normalarea);
					areasowndata.setCropid(cropid);
					areasowndata.setCropareasown(cropareasown);
					areasowndata.setCreatedby(username);
					areasowndata.setCreatedon(dateofentry);

					// Inserting the areasown particulars into the table
					insertIntoAreaSownTb(areasowndata);
				}

			}

		} catch (Exception e) {
			// json error

		}

	}

	// Loads and inserts list of pest names
	public void LoadPestsData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		JSONObject jsonP = null;
		// getting JSON string from URL
		// Making a request to url_all_pestnames with params
		jsonP = jParser.makeHttpRequest(url_all_pestnames, "GET", params);

		Log.d("Read load Pest function: ", "success");
		Log.d("All Pest Names: ", jsonP.toString());
		try {
			int success = jsonP.getInt(TAG_SUCCESS);

			// Checking for SUCCESS TAG
			if (success == 1) {

				// pests found
				// Getting Array of pests
				pests = jsonP.getJSONArray(TAG_PESTS);

				// Local count
				db.open();
				int localpestcount = db.getpestcount();
				db.close();

				// looping through the pests not yet stored locally
				for (int i = localpestcount; i < pests.length(); i++) {
					JSONObject c = pests.getJSONObject(i);

					// Storing each json item in variable
					String pestid = c.getString(TAG_PESTID);
					String pestname = c.getString(TAG_PESTNAME);

					// pestdata bean class
					pestdata = new PestNamesBean();

					pestdata.setPestid(pestid);
					pestdata.setPestname(pestname);

					insertIntoPestTb(pestdata);

				}

			}

		} catch (Exception e) {

		}

	}

	// Loads and inserts list of disease names
	public void LoadDiseaseData() {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		JSONObject jsondd = null;
		// getting JSON string from URL
		// Making a request to url_all_cropdiseases with params
		jsondd = jParser.makeHttpRequest(url_all_cropdiseases, "GET", params);

		Log.d("Read load Disease function: ", "success");
		Log.d("All Diseases Names: ", jsondd.toString());
		try {
			int success = jsondd.getInt(TAG_SUCCESS);

			// Checking for SUCCESS TAG
			if (success == 1) {

				// diseases found
				// Getting Array of DISEASES
				diseases = jsondd.getJSONArray(TAG_DISEASES);

				// Local count
				db.open();
				int localdiseasecount = db.getdiseasecount();
				db.close();

				// looping through the diseases not yet stored locally
				for (int i = localdiseasecount; i < diseases.length(); i++) {
					JSONObject c = diseases.getJSONObject(i);

					// Storing each json item in variable
					String diseaseid = c.getString(TAG_DISEASEID);
					String diseasename = c.getString(TAG_DISEASENAME);

					// disease bean class
					diseasedata = new DiseasesNamesBean();

					diseasedata.setDiseaseid(diseaseid);
					diseasedata.setDiseasename(diseasename);
					insertIntoDiseaseTb(diseasedata);

				}

			}

		} catch (Exception e) {

		}

	}

	// Loads list of SurveyNumbers
	public void LoadSurveyNosData() {
		// Performing background call to webservice
		AsyncSurveyNumberCall surveyno = new AsyncSurveyNumberCall();
		surveyno.execute();

	}

	// Inserting mandals into Tb
	public String insertIntoMandalTb(MandalBean mandaldata) {
		String mandalstatus = "";
		try {
			db.open();
			mandalstatus = db.insertIntoMandalTb(mandaldata);
			db.close();

		} catch (Exception e) {
			mandalstatus = e.toString();
		}

		return mandalstatus;

	}

	// Inserting diseases into Tb
	public String insertIntoDiseaseTb(DiseasesNamesBean diseasedata) {
		String diseasestatus = "";
		try {
			db.open();
			diseasestatus = db.insertIntoDiseaseTb(diseasedata);
			db.close();

		} catch (Exception e) {
			diseasestatus = e.toString();
		}

		return diseasestatus;

	}

	// Inserting pests into Tb
	public String insertIntoPestTb(PestNamesBean pestdata) {
		String pestdatastatus = "";
		try {
			db.open();
			pestdatastatus = db.insertIntoPestTb(pestdata);
			db.close();

		} catch (Exception e) {
			pestdatastatus = e.toString();
		}

		return pestdatastatus;

	}

	// Inserting areasowns into Tb
	public String insertIntoAreaSownTb(AreaSownBean areasowndata) {
		String areasownstatus = "";
		try {
			db.open();
			areasownstatus = db.insertIntoAreaSownTb(areasowndata);
			db.close();

		} catch (Exception e) {
			areasownstatus = e.toString();
		}

		return areasownstatus;

	}

	// Inserting normalareas into Tb
	public String insertIntoNormalAreaTb(NormalAreaBean areanormaldata) {
		String areanormalstatus = "";
		try {
			db.open();
			areanormalstatus = db.insertIntoNormalAreaTb(areanormaldata);
			db.close();

		} catch (Exception e) {
			areanormalstatus = e.toString();
		}

		return areanormalstatus;

	}

	// Inserting village into Tb
	public String insertIntoVillageTb(VillageBean villagedata) {
		String villagestatus = "";
		try {
			db.open();
			villagestatus = db.insertIntoVillageTb(villagedata);
			db.close();

		} catch (Exception e) {
			villagestatus = e.toString();
		}

		return villagestatus;

	}

	// Inserting districts into Tb
	public String insertIntoDistrictTb(DistrictBean districtdata) {
		String districtstatus = "";
		try {
			db.open();
			districtstatus = db.insertIntoDistrictTb(districtdata);
			db.close();

		} catch (Exception e) {
			districtstatus = e.toString();
		}

		return districtstatus;

	}

	private String insertIntoCropcountTb(CropBean cropcountdata) {
		String cropscountstatus = "";
		try {
			db.open();
			cropscountstatus = db.insertIntoCropcountTb(cropcountdata);
			db.close();

		} catch (Exception e) {
			cropscountstatus = e.toString();
		}

		return cropscountstatus;

	}

	// Inserting crop into Tb
	private String insertIntoCropTb(CropBean crop) {
		String cropstatus = "";
		try {
			db.open();
			cropstatus = db.insertIntoCropTb(crop);
			db.close();

		} catch (Exception e) {
			cropstatus = e.toString();
		}

		return cropstatus;

	}

	// Inserting Division into Tb
	public String insertIntoDivisionTb(DivisionBean divisiondata) {
		String divisionstatus = "";
		try {
			db.open();
			divisionstatus = db.insertIntoDivisionTb(divisiondata);
			db.close();

		} catch (Exception e) {
			divisionstatus = e.toString();
		}

		return divisionstatus;

	}

	// Inserting villagecount into Tb
	private String insertIntoVillagecountTb(VillageCountBean villagecountdata) {
		String villagestatus = "";
		try {
			db.open();
			villagestatus = db.insertIntoVillagecountTb(villagecountdata);
			db.close();

		} catch (Exception e) {
			villagestatus = e.toString();
		}

		return villagestatus;

	}

	/***
	 * Async Task to make http call Load All Data From URL
	 **/
	class LoadAllData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Getcropdatatest.this);
			pDialog.setMessage("Loading Data. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			String message;
			try {

				// getting all crop schemes data
				LoadSchemesData();
				// getting all crops data
				LoadCropsData();
				// getting all villages data
				LoadVillagesData();
				// getting all pest names
				LoadPestsData();
				// getting all disease names
				LoadDiseaseData();
				// getting all districts
				LoadDistrictsData();
				// getting all divisions
				LoadDivisionData();
				// getting all mandals
				LoadMandalData();

				// getting all Surveynumbers
				LoadSurveyNosData();
				message = null;
			} catch (Exception e) {
				message = e.toString();
			}
			return message;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after loading all data
			pDialog.dismiss();
		}

	}

	public void displayMessage(String toastString) {
		Toast.makeText(this, toastString, Toast.LENGTH_SHORT).show();
	}

	/*** Async Task to make http call to load Survey Number web service call **/
	private class AsyncSurveyNumberCall extends AsyncTask<String, Void, Void> {
		ArrayList<String> populateSurveyNo = new ArrayList<String>();

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}

		@Override
		protected Void doInBackground(String... params) {
			ArrayList<String> districtCodes, mandalCodes, villageCodes;
			// Opening Database
			db.open();
			// Details
			districtCodes = new ArrayList<String>();
			mandalCodes = new ArrayList<String>();
			villageCodes = new ArrayList<String>();
			districtCodes = db.getAllDistrictCodes();
			mandalCodes = db.getAllMandalCodes();
			villageCodes = db.getAllVillageCodes();
			String mandal = null, village = null;
			db.getSurveynosCount();
			// Closing Database
			db.close();

			/***
			 * Mandal codes are padded to 2 digits and village codes to 3
			 * digits for the web service call.
			 ***/

			// For each district
			for (int i = 0; i < districtCodes.size(); i++) {
				// For each mandal
				for (int j = 0; j < mandalCodes.size(); j++) {
					// For each village
					for (int k = 0; k < villageCodes.size(); k++) {
						// Mandal: if one character then 0 is added at
						// front
						if (mandalCodes.get(j).length() == 1) {
							mandal = "0" + mandalCodes.get(j);
						} else {
							mandal = mandalCodes.get(j);
						}

						// Village : two or one character then 0's added
						// before actual value
						if (villageCodes.get(k).length() == 1) {
							village = "00" + villageCodes.get(k);
						} else if (villageCodes.get(k).length() == 2) {
							village = "0" + villageCodes.get(k);
						} else {
							village = villageCodes.get(k);
						}
						// Full village code: district + mandal + village
						village = districtCodes.get(i) + mandal + village;
						ArrayList<String> surveyNos = WebService.getSurveryNumbers(
								districtCodes.get(i), mandal, village,
								"2015", "GetSurveyNumberDetails");
						if (surveyNos != null) {
							populateSurveyNo.addAll(surveyNos);
						}

					}
				}
			}

			final String message = "In background: " + (populateSurveyNo.isEmpty() ? "" : populateSurveyNo.get(0))
					+ " Count: " + populateSurveyNo.size();
			// Toasts must be shown on the UI thread
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					displayMessage(message);
				}
			});
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (populateSurveyNo.size() > 0) {
					textView3.setText("In post Execute"
							+ populateSurveyNo.get(0) + " count: "
							+ populateSurveyNo.size());
				}
			} catch (Exception e) {

			}

		}
	}

}
