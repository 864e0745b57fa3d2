/*
 * Runs the dashboard screen. It shows the session's user name and sends each button to another
 * screen. Its sync button pulls reference lists of villages, crops, diseases, pests and crop
 * schemes from remote PHP endpoints into local SQLite through DBhelper. Each download is an
 * asynchronous POST that carries the session's district and mandal codes. When the response's
 * success flag is 1, the handler skips as many array entries as the matching local table already
 * holds and inserts the rest through small wrappers that open and close the shared helper. Village
 * sync also builds web-service village codes, which a background task walks to fetch survey
 * numbers per village.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dashboard extends Activity {

	/**
	 * Assigned in onCreate. Every sync request reads its district and mandal codes from here, and
	 * the village handler reads its web-service codes from here too.
	 */
	SessionManager session = null;
	private String mandalCode = null;

	/**
	 * Field initialisers run in textual order, so this object exists before the backup call
	 * further down. That call runs in the field initialiser, so a backup is attempted each time an
	 * activity instance is built, before onCreate.
	 */
	DBReadAndWrite export = new DBReadAndWrite();

	/**
	 * A new dialog is built on each sync click and shared by all five requests. Every success and
	 * failure path of every handler dismisses it, so it closes as soon as any one request
	 * completes.
	 */
	private ProgressDialog pDialog;

	JSONParser jParser = new JSONParser();

	// JSON Node names
	private static final String TAG_PESTID="pestid";
	/**
	 * Keys read from each object in the pests array. If the server omits one, getString throws
	 * JSONException and the handler's catch shows it as a toast.
	 */
	private static final String TAG_PESTNAME="pestname";

	private static final String TAG_CROPID="cropid";
	private static final String TAG_CROPNAME="cropname";
	
	private static final String TAG_DISEASEID="diseaseid";
	private static final String TAG_DISEASENAME="diseasename";

	private static final String TAG_SCHEMEID="schemeid";
	private static final String TAG_SCHEMENAME="schemename";
	

	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_DISTRICTS = "districts";
	private static final String TAG_DISTRICTNAME= "districtname";
	/**
	 * Besides the district tables, the village parser uses this key to read the district code from
	 * each village object.
	 */
	private static final String TAG_DISTRICTCODE= "districtcode";
	private static final String TAG_DISTRICTABBRCODE= "districtabbrcode";
	

	private static final String TAG_MANDALS = "mandals";
	private static final String TAG_MANDALNAME = "mandalname";
	private static final String TAG_MANDALCODE = "mandalcode";
	private static final String TAG_MANDALABBRCODE = "mandalabbrcode";
	

	private static final String TAG_VILLAGES = "villages";
	private static final String TAG_VILLAGENAME = "villagename";
	private static final String TAG_VILLGAEABBRCODE = "villageabbrcode";
	private static final String TAG_VILLAGECODE = "villagecode";
	/**
	 * Holds the short per-village number. Sync left-pads it to three digits and appends it to the
	 * district and mandal web-service codes.
	 */
	private static final String TAG_VILLAGEWSCODE = "villagewscode";
	

	private static final String TAG_DIVISIONS = "divisions";
	private static final String TAG_DIVISIONNAME = "divisionname";
	private static final String TAG_DIVISIONCODE = "divisioncode";
	private static final String TAG_DIVISIONABBRCODE = "divisionabbrcode";
	private static final String TAG_DIVISIONSTATUS = "divisionstatus";

	private static final String TAG_NORMALAREAARRAY = "normalareaarray";
	private static final String TAG_NOOFCROPS = "noofcrops";
	private static final String TAG_NOOFVILLAGES = "noofvillages";
	private static final String TAG_CROPAREASOWN = "cropareasown";
	private static final String TAG_NORMALAREA = "normalarea";

	private static final String TAG_AREASOWNPARTICULARS = "areasownparticulars";
	private static final String TAG_USERNAME = "username";
	/**
	 * TAG_DISTRICT_CODE and TAG_MANDAL_CODE name the POST parameters that every sync request
	 * sends, filled from the session.
	 */
	private static final String TAG_DISTRICT_CODE = "district_code";
	private static final String TAG_DIVISION_CODE = "division_code";
	private static final String TAG_MANDAL_CODE = "mandal_code";
	private static final String TAG_VILLAGECOUNT = "villagecount";
	private static final String TAG_SEASONID = "seasonid";
	

	private static final String TAG_CREATEDON = "createdon";
	private static final String TAG_CROPS = "crops";
	private static final String TAG_DISEASES = "diseases";
	private static final String TAG_DISEASECOUNT = "diseasecount";
	


	private static final String TAG_PESTS = "pests";
	private static final String TAG_PESTCOUNT = "pestcount";

	private static final String TAG_CROPCOUNT = "cropcount";
	

	

	private static final String TAG_UPDATEDDATE = "updateddate";
	private static final String TAG_DATEOFENTRY = "dateofentry";


	private static final String TAG_CONDITIONOFCROPS = "conditionofcrops";
	private static final String TAG_CONDITIONOFCROPNAME = "conditionofcropname";
	private static final String TAG_CONDITIONOFCROPID = "conditionofcropid";
	
	private static final String TAG_SCHEMES = "schemes";
	

	private static  String NAMESPACE = "http://localhost/uatwebland/";
    private static  String URL = "http://webland.ap.gov.in/wspahani.asmx";
    private static  String SOAP_ACTION1 = "http://localhost/uatwebland/GetCurrentPahaniDetails";
   
    
    
    
	JSONArray crops = null;
	ArrayList<HashMap<String, String>> cropslist;

	ArrayList<HashMap<String, String>> diseaselist;
	ArrayList<HashMap<String, String>> pestlist;
	
	
	JSONArray mandals = null;
	ArrayList<HashMap<String, String>> mandalslist;

	/**
	 * Replaced with the freshly parsed array on each successful village download. It is read only
	 * inside that handler's insert loop.
	 */
	JSONArray villages = null;
	ArrayList<HashMap<String, String>> villageslist;

	JSONArray divisions = null;
	ArrayList<HashMap<String, String>> divisionslist;

	JSONArray districts = null;
	ArrayList<HashMap<String, String>> districtlist;

	JSONArray normalareaarray = null;
	ArrayList<HashMap<String, String>> normalarealist;

	JSONArray areasownparticulars = null;
	ArrayList<HashMap<String, String>> areasownparticularslist;

	JSONArray noofcrops = null;

	JSONArray noofvillages = null;
	JSONArray pests=null;
	JSONArray diseases=null;
	JSONArray conditionofcrops=null;
	ArrayList<HashMap<String, String>> conditionofcropslist;

	

	/**
	 * Endpoints that receive the sync POSTs. The click handler declares a local url_all_villages
	 * with the same value, which hides this field.
	 */
	private static String url_all_pestnames="http://agri-sync.example/test/getPestNameDetails.php";
	private static String url_all_cropdiseases="http://agri-sync.example/test/getDiseaseDetails.php";
	private static String url_all_conditionofcrops="http://agri-sync.example/test/getConditionOfCrop.php";
	private static String url_all_villages = "http://agri-sync.example/test/getVillageDetails.php";
	private static String url_areasown_particulars = "http://agri-sync.example/test/getAreaSownParticulars.php";

	TextView mandal;
	String villagecount;
	String cropcount;
	String schemeidno;
	String cropidno;
	String ddate;
	private static String url_all_divisions = "http://agri-sync.example/test/getDivisionDetails.php";

	private static String url_all_normalarea = "http://agri-sync.example/test/getNormalArea.php";

	private static String url_all_districts = "http://agri-sync.example/test/getDistrictDetails.php";

	private static String url_all_mandals = "http://agri-sync.example/test/getMandalDetails.php";

	private static String url_all_crops = "http://agri-sync.example/test/getCropDetails.php";
	private static String url_all_cropschemes="http://agri-sync.example/test/getCropSchemes.php";
	
	
	
	/**
	 * Scratch beans. Each handler assigns a fresh instance per parsed entry before passing it to
	 * the insert wrapper.
	 */
	VillageBean village = null;
	PestNamesBean pestdata=null;
	CropSchemesBean cropschemesdata=null;
	CropBean cropdata = null;
	MandalBean mandaldata = null;
	DivisionBean divisiondata = null;
	DistrictBean districtdata = null;
	NormalAreaBean normaldata = null;
	AreaSownBean areasowndata = null;
	CropBean cropcountdata  = null;
    VillageCountBean villagecountdata = null;
    DiseasesNamesBean diseasedata=null;
	/**
	 * Set to the entry currently being parsed in the village loop. After a sync it holds the last
	 * downloaded village's value.
	 */
	String villagewscode = null;
//calling for backup
	String message = export.backupDatabase();

	String displayText;
	String wsmandal ;
	String wsdistrict;
	String wsusername;
	String wspassword;
	/**
	 * Built per village as web-service district code, then two-digit mandal code, then three-digit
	 * village code. The last one built stays here, and the survey task writes it on every survey
	 * row.
	 */
	String wsvillage;
	String wsvillageid;
	String wssurveyNo;
	String count = null;
	/**
	 * Collects the web-service code of each village inserted during sync, in download order. It is
	 * created once per activity and never cleared, so repeated syncs append to it.
	 */
	ArrayList<String> wsvillageCodes;
	ArrayList<String> populateSurveyNo = null;
	/**
	 * One inner list per village code, in the same order as wsvillageCodes, filled by the
	 * background survey task.
	 */
	ArrayList<ArrayList<String>> surveyNoList;
	ArrayList<String> SurveyNoList = null;
	JSONArray schemes=null;
	ArrayList<HashMap<String,String>>schemeslist;
	
	/**
	 * Static, so it is shared across Dashboard instances, and onCreate rebinds it to the newest
	 * activity. Every caller brackets its work with open and close.
	 */
	private static DBhelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		session = new SessionManager(this);
		// Must exist before any listener fires, because all count queries and insert wrappers go
		// through it.
		db = new DBhelper(this);

		mandal = (TextView) findViewById(R.id.mandalnametv);
		TextView username = (TextView) findViewById(R.id.usernametv);

		Button logout = (Button) findViewById(R.id.logoutbtn);
		Button Pestbutton=(Button)findViewById(R.id.pestbtn);
		Button Svpbutton = (Button) findViewById(R.id.svpbtn);
		Button Areasownbutton = (Button) findViewById(R.id.areasownbtn);
		Button syncbutton=(Button)findViewById(R.id.syncbtn);
		Button transferButton = (Button) findViewById(R.id.transferBtn);
		Button cropschemes =(Button)findViewById(R.id.cropschemesbtn);
		

		schemeslist=new ArrayList<HashMap<String,String>>();
		cropslist = new ArrayList<HashMap<String, String>>();
		mandalslist = new ArrayList<HashMap<String, String>>();
		districtlist = new ArrayList<HashMap<String, String>>();
		areasownparticularslist = new ArrayList<HashMap<String, String>>();
		divisionslist = new ArrayList<HashMap<String, String>>();
		normalarealist = new ArrayList<HashMap<String, String>>();

		villageslist = new ArrayList<HashMap<String, String>>();
		
		pestlist=new ArrayList<HashMap<String,String>>();
		diseaselist=new ArrayList<HashMap<String,String>>();
		conditionofcropslist=new ArrayList<HashMap<String,String>>();
		
	    // Must be allocated before sync runs, because the village handler appends to it without a
	    // null check.
	    wsvillageCodes = new ArrayList<String>();
		
	
		
		syncbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url_all_villages = "http://agri-sync.example/test/getVillageDetails.php";
				// One client issues all five POSTs back to back. The calls return immediately, so
				// responses can arrive in any order, and each handler runs on its own.
				AsyncHttpClient client=new AsyncHttpClient();
				 RequestParams params = new RequestParams();
				 
					 // This one params object is reused by all five requests, so every endpoint
					 // receives the same district and mandal codes.
					 params.put(TAG_DISTRICT_CODE, session.getDistrictCodeFromSession());
	                 params.put(TAG_MANDAL_CODE, session.getMandalCodeFromSession());
	                //building Progress Dialog
				    pDialog = new ProgressDialog(Dashboard.this);
		            pDialog.setMessage("Loading Villages. Please wait...");
		            pDialog.setIndeterminate(false);
		            pDialog.setCancelable(false);
		            pDialog.show();
		            
				  client.post(url_all_villages,params, new AsyncHttpResponseHandler() {
		            
		            
					@Override
					public void onSuccess(String response) {
						try {
							JSONObject json4 = new JSONObject(response);

							try {
								int success = json4.getInt(TAG_SUCCESS);

								// Any other success value leaves the village table untouched, but
								// the finally block still dismisses the dialog.
								if (success == 1) {
									villages = json4.getJSONArray(TAG_VILLAGES);
									
									// only entries beyond those already stored locally are inserted
									db.open();
								    // The local row count becomes the first index to insert. With
								    // 120 rows stored and 130 downloaded, only indices 120 through
								    // 129 are inserted. If the local table has 130 or more rows,
								    // the loop does not run. The server's ordering therefore
								    // decides which entries count as already stored.
								    int villagecount = db.getvillagecount();
								    db.close();
									for (int i = villagecount; i < villages.length(); i++) {
										JSONObject c = villages.getJSONObject(i);

										 // Stored in the field rather than a local, so the padding
										 // code below can read it. A missing key throws and ends
										 // the loop at the inner catch.
										 villagewscode = c.getString(TAG_VILLAGEWSCODE);                                             
										String villagecode = c.getString(TAG_VILLAGECODE);
										String villagename = c.getString(TAG_VILLAGENAME);
										String villageabbrcode = c.getString(TAG_VILLGAEABBRCODE);
										String districtcode = c.getString(TAG_DISTRICTCODE);
										String  divisioncode= c.getString(TAG_DIVISIONCODE);                                    
										String mandalcode= c.getString(TAG_MANDALCODE);

						village = new VillageBean();
						village.setVillage_wscode(villagewscode);
						village.setVillage_code(villagecode);
						village.setVillage_name(villagename);
						village.setVillage_abbr_code(villageabbrcode);
						village.setDistrict_code(districtcode);
						village.setDivision_code(divisioncode);
						village.setMandal_code(mandalcode);


						Log.d("village code: ", village.getVillage_code());

				      // adding Villages into Village Table
						insertIntoVillageTb(village);
						
				        // building the web service village code
				                 
						  wsdistrict = session.getdistrictwscodeFromSession();
					      // The two-digit padding below is applied to this value, not to the
					      // session's copy.
					      wsmandal = session.getmandalwscodeFromSession();
					      
					      
					       // A one-digit mandal code gains a leading zero, so 7 becomes 07. Longer
					       // codes pass through unchanged.
					       if(wsmandal.length()==1)
					      {
					    	  wsmandal="0"+wsmandal;
					      }
					       
					       // Pads the village number to three digits: 5 becomes 005, 42 becomes
					       // 042, and three or more digits are used as they are.
					       if(villagewscode.length()==2)
					       {
					    	   wsvillage="0"+villagewscode;
					       }
					       else if(villagewscode.length()==1)
					       {
					    	   wsvillage="00"+villagewscode;
					       }
					       else
					       wsvillage = villagewscode;

					     // Example: district 12, mandal 07 and village 042 give 1207042.
					     wsvillage = wsdistrict+""+wsmandal+""+wsvillage;
					     
					     // Only villages inserted in this run add a code here, because the loop
					     // starts at the local row count.
					     wsvillageCodes.add(wsvillage);
							}

						}
					} catch(Exception e) {
						// Catches JSON field errors inside the loop. Villages inserted before the
						// failing entry stay in the table, since each insert commits on its own.
						displayMessage(e.toString());
					}
					finally {
						// Close Progress Dialog
						pDialog.dismiss();
					}
							
							
			}catch(Exception e) {
				// Reached when the response body is not valid JSON.
				displayMessage(e.toString());
				pDialog.dismiss();
			}
			
			
		}
		
				
				@Override
				public void onFailure(int statusCode, Throwable error,
						String content) {
					// Each failure handler gives 404 and 500 their own toasts and sends every
					// other status, including no network, to a generic one. It then closes the
					// shared dialog.
					if (statusCode == 404) {
						Toast.makeText(getApplicationContext(),
								"Requested Page not found", Toast.LENGTH_LONG)
								.show();
					} else if (statusCode == 500) {
						Toast.makeText(getApplicationContext(),
								"Internal Server Error", Toast.LENGTH_LONG)
								.show();
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Unexpected Error occcured! [ Most common Error: Device might not be connected to Internet ]",
								Toast.LENGTH_LONG).show();
					}
					pDialog.dismiss();
				}



		});
				 
				 // Sending Request for crops
					client.post(url_all_crops, params, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						try {
							JSONObject json5 = new JSONObject(response);

							try {
								int success = json5.getInt(TAG_SUCCESS);
								if (success == 1) {
									crops = json5.getJSONArray(TAG_CROPS);
									db.open();
									// Same resume rule as villages: the local crop count is the
									// first index inserted. This local int hides the String field
									// of the same name.
									int cropcount = db.getcropcount();
									db.close();
									for (int i = cropcount; i < crops.length(); i++) {
										JSONObject c = crops.getJSONObject(i);
                                        String cropid  = c.getString(TAG_CROPID);
										String cropname = c.getString(TAG_CROPNAME);

									    cropdata = new CropBean();
										cropdata.setCropid(cropid);
										cropdata.setCropname(cropname);

										// adding Crops into Crops Table
										insertIntoCropTb(cropdata);

									}

								}
							
								
							} catch(Exception e) {
								displayMessage(e.toString());
							}
							finally {
								// Close Progress Dialog
								pDialog.dismiss();
							}
						} catch(Exception e) {
							displayMessage(e.toString());
							pDialog.dismiss();
						}
					}
						
								
						
					@Override
					public void onFailure(int statusCode, Throwable error,
							String content) {
						if (statusCode == 404) {
							Toast.makeText(getApplicationContext(),
									"Requested Page not found", Toast.LENGTH_LONG)
									.show();
						} else if (statusCode == 500) {
							Toast.makeText(getApplicationContext(),
									"Internal Server Error", Toast.LENGTH_LONG)
									.show();
						} else {
							Toast.makeText(
									getApplicationContext(),
									"Unexpected Error occcured! [ Most common Error: Device might not be connected to Internet ]",
									Toast.LENGTH_LONG).show();
						}
						pDialog.dismiss();
					}

					});
					//getting crop disease details
					
					client.post(url_all_cropdiseases, params, new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(String response) {
							try {
								JSONObject jsondd = new JSONObject(response);

								try {
									int success = jsondd.getInt(TAG_SUCCESS);
									if (success == 1) {
										diseases = jsondd.getJSONArray(TAG_DISEASES);
										db.open();
										// The disease table's row count sets where insertion
										// starts in the downloaded disease array.
										int diseasecount = db.getdiseasecount();
										db.close();
										for (int i = diseasecount; i < diseases.length(); i++) {
											JSONObject c = diseases.getJSONObject(i);
											String diseaseid = c.getString(TAG_DISEASEID);
											String diseasename = c.getString(TAG_DISEASENAME);

											diseasedata = new DiseasesNamesBean();
											diseasedata.setDiseaseid(diseaseid);
											diseasedata.setDiseasename(diseasename);

											// Adding Diseases into Disease Table
											insertIntoDiseaseTb(diseasedata);

										}

									}

								}
								catch (Exception e) {
									displayMessage(e.toString());
								}
								finally {
									// Close Progress Dialog
										pDialog.dismiss();
								

								}
							}
							catch (Exception e) {
								displayMessage(e.toString());
								pDialog.dismiss();
							}
							}

						@Override
						public void onFailure(int statusCode, Throwable error,
								String content) {
							if (statusCode == 404) {
								Toast.makeText(getApplicationContext(),
										"Requested Page not found", Toast.LENGTH_LONG)
										.show();
							} else if (statusCode == 500) {
								Toast.makeText(getApplicationContext(),
										"Internal Server Error", Toast.LENGTH_LONG)
										.show();
							} else {
								Toast.makeText(
										getApplicationContext(),
										"Unexpected Error occcured! [ Most common Error: Device might not be connected to Internet ]",
										Toast.LENGTH_LONG).show();
							}
							pDialog.dismiss();
						}

						});
					
					// getting pest name details
					
					
					client.post(url_all_pestnames, params, new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(String response) {
							try {
								JSONObject jsonP = new JSONObject(response);

								try {
									int success = jsonP.getInt(TAG_SUCCESS);
									if (success == 1) {
										pests = jsonP.getJSONArray(TAG_PESTS);
										db.open();
										// The pest table's row count sets the first pest index to
										// insert, so a second sync with no new pests inserts
										// nothing.
										int pestcount = db.getpestcount();
										db.close();
										for (int i = pestcount; i < pests.length(); i++) {
											JSONObject c = pests.getJSONObject(i);
	                                        String pestid  = c.getString(TAG_PESTID);
											String pestname = c.getString(TAG_PESTNAME);

										    pestdata = new PestNamesBean();
										    pestdata.setPestid(pestid);
										    pestdata.setPestname(pestname);

											// adding Pests into Pests Table
											insertIntoPestTb(pestdata);

										}

									}
								
									
								} catch(Exception e) {
									displayMessage(e.toString());
								}
								finally {
									// Close Progress Dialog
									pDialog.dismiss();
								}
							} catch(Exception e) {
								displayMessage(e.toString());
								pDialog.dismiss();
							}
						}
							
									
							
						@Override
						public void onFailure(int statusCode, Throwable error,
								String content) {
							if (statusCode == 404) {
								Toast.makeText(getApplicationContext(),
										"Requested Page not found", Toast.LENGTH_LONG)
										.show();
							} else if (statusCode == 500) {
								Toast.makeText(getApplicationContext(),
										"Internal Server Error", Toast.LENGTH_LONG)
										.show();
							} else {
								Toast.makeText(
										getApplicationContext(),
										"Unexpected Error occcured! [ Most common Error: Device might not be connected to Internet ]",
										Toast.LENGTH_LONG).show();
							}
							pDialog.dismiss();
						}

						});
					
					// getting crop scheme details
					
					client.post(url_all_cropschemes, params, new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(String response) {
							try {
								JSONObject jsonP = new JSONObject(response);

								try {
									int success = jsonP.getInt(TAG_SUCCESS);
									if (success == 1) {
										schemes = jsonP.getJSONArray(TAG_SCHEMES);
										db.open();    
										// The scheme table's row count sets the first downloaded
										// scheme to insert.
										int schemecount = db.getschemecount();
										db.close();
										for (int i = schemecount; i < schemes.length(); i++) {
											JSONObject c = schemes.getJSONObject(i);
	                                        String schemeid  = c.getString(TAG_SCHEMEID);
											String schemename = c.getString(TAG_SCHEMENAME);

											cropschemesdata=new CropSchemesBean();
											cropschemesdata.setSchemeid(schemeid);
											cropschemesdata.setSchemename(schemename);

											// adding Schemes into Crop Schemes Table
											insertIntoCropschemesTb(cropschemesdata);

										}

									}
								
									
								} catch(Exception e) {
									displayMessage(e.toString());
								}
								finally {
									// Close Progress Dialog
									pDialog.dismiss();
								}
							} catch(Exception e) {
								displayMessage(e.toString());
								pDialog.dismiss();
							}
						}
							
									
							
									// Declared inside the anonymous scheme handler, so only that
									// handler can call it. It returns DBhelper's message, or the
									// exception text when the insert throws.
									private String insertIntoCropschemesTb(CropSchemesBean cropschemes) {
										String message;
										try {
											db.open();
											message = db.insertIntoCropschemeTb(cropschemes);
											db.close();
										} catch (Exception e) {
											message = e.toString();
										}
										return message;
									}

						@Override
						public void onFailure(int statusCode, Throwable error,
								String content) {
							if (statusCode == 404) {
								Toast.makeText(getApplicationContext(),
										"Requested Page not found", Toast.LENGTH_LONG)
										.show();
							} else if (statusCode == 500) {
								Toast.makeText(getApplicationContext(),
										"Internal Server Error", Toast.LENGTH_LONG)
										.show();
							} else {
								Toast.makeText(
										getApplicationContext(),
										"Unexpected Error occcured! [ Most common Error: Device might not be connected to Internet ]",
										Toast.LENGTH_LONG).show();
							}
							pDialog.dismiss();
						}

						});
			}
		});

		// Read here for the comparison below. The sync requests read the session themselves when
		// clicked.
		mandalCode = session.getMandalCodeFromSession();
		if (mandalCode == "1") {

		}
		// The survey task's onPostExecute later overwrites this label with the number of villages
		// it queried.
		mandal.setText("ANDHRA PRADESH");
		username.setText(session.getUsernameFromSession());
		

		


		// navigation

		Areasownbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				try
				{
	            // Wrapped in try, so a failure to start the screen shows the exception message as
	            // a toast instead of escaping the click handler.
	            Intent newintent = new Intent(Dashboard.this,
							MaoFirstActivity.class);
	            Dashboard.this.startActivity(newintent);
				}
				catch(Exception e)
				{
					displayMessage(e.getMessage());
				}
			}
		});

		Svpbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Dashboard.this, GetSurveyDetails.class);
				startActivity(intent);
			}
		});
		Pestbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Dashboard.this,PestInformationDetails.class);
				startActivity(i);
			}
		});
		
		
            cropschemes.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            Intent i = new Intent(Dashboard.this, CropScheme.class);
	            startActivity(i);
             }
        });
		
		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the session, then finishes the dashboard. The pending transition call
				// replaces the default exit animation with the two custom animators.
				session.logoutUser();
				  finish();
		            overridePendingTransition(R.animator.animation1, R.animator.animation2);
			}
		});

		transferButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//calling the tranfer data class
				Intent tr = new Intent(Dashboard.this, TransferData.class);
				startActivity(tr);
			}
		});
	}

	
	/**
	 * Long toast bound to this activity. Handlers use it to show exception text.
	 */
	private void displayMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Opens the shared helper, inserts one row, closes it, and returns the helper's message. Any
	 * exception becomes the returned text instead. The sync handler ignores the return value.
	 */
	public String insertIntoVillageTb(VillageBean villagedata) {
		String message;
		try {
			db.open();
			message = db.insertIntoVillageTb(villagedata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}

	/**
	 * Same open, insert, close pattern for one crop row. The exception text is returned rather
	 * than thrown.
	 */
	private String insertIntoCropTb(CropBean cropdata) {

		String message;
		try {
			db.open();
			message = db.insertIntoCropTb(cropdata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}
	/**
	 * Inserting new disease in local SQLITE Database of device
		 * */
		public String insertIntoDiseaseTb(DiseasesNamesBean diseasedata) 
		{
			// Returns the helper's result or the exception text. The sync caller discards it.
			String message;
			try {
				db.open();
				message = db.insertIntoDiseaseTb(diseasedata);
				db.close();
			} catch (Exception e) {
				message = e.toString();
			}
			return message;
		}
		
		
	/**
	 * Inserting new pest id in local SQLITE Database of device
	 * */
	public String insertIntoPestTb(PestNamesBean pestdata) 
	{
		// Same wrapper pattern for one pest row. A failing insert yields the exception text, and
		// the loop in the caller moves on to the next pest.
		String message;
		try {
			db.open();
			message = db.insertIntoPestTb(pestdata);
			db.close();
		} catch (Exception e) {
			message = e.toString();
		}
		return message;
	}
	
	
	/* async task to call webService method */
	private  class AsyncSurveyNumberCall extends
			AsyncTask<String, Void, Void> {
		/**
		 * These hooks are empty, so the task reports nothing until onPostExecute.
		 */
		@Override
		protected void onProgressUpdate(Void... values) {
		}
		
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(String... params) 
		{
			// Rebuilt on every run, which drops the results of any earlier run.
			surveyNoList 	= new ArrayList<ArrayList<String>>();
			// Makes one web-service call per collected village code, in sequence, on the
			// background thread.
			for(int loop = 0; loop < wsvillageCodes.size(); loop ++)
			{
		  	populateSurveyNo 	= new ArrayList<String>();
			// params must hold at least five entries: 0 is the district, 1 the mandal, 3 the year
			// and 4 the method name. Index 2 is not read, because the village comes from
			// wsvillageCodes.
			String district_id 	= params[0]; 
			String mandal_id 	= params[1];
			String village_id = wsvillageCodes.get(loop);
			String year 		= params[3];
			String method_name  = params[4];
			// The returned list is added as it is, so surveyNoList.get(k) holds the numbers for
			// wsvillageCodes.get(k).
			populateSurveyNo = WebService.getSurveryNumbers(
						district_id, mandal_id, village_id, year, method_name);
			surveyNoList.add(populateSurveyNo);
			}
		
			return null;
		}

		// once the background process is complete this method is called where
		// we can access the UI Thread
		@Override
		protected void onPostExecute(Void result) {
			try
			{
				// Shows how many villages were queried, not how many survey numbers came back.
				mandal.setText(String.valueOf(surveyNoList.size()));
				ArrayList<String> toInsertSurvey = new ArrayList<String>();
				if(surveyNoList.size()>0)
				{
					for(int j = 0; j < surveyNoList.size(); j++)
					{
						toInsertSurvey = surveyNoList.get(j); 
						for(int i = 0; i < toInsertSurvey.size(); i++)
						{
							// Opens and closes the helper once per survey number. Every row gets
							// the session's district and mandal codes and the current wsvillage
							// value.
							db.open();
							db.insertSurveyNosFromWS(
									toInsertSurvey.get(i),
									session.getDistrictCodeFromSession(),
									session.getMandalCodeFromSession(), wsvillage);
							db.close();
						}
					}
				}
			}
			catch(Exception e)
			{

			}
		}
	}
}
