/*
 * Records the area a farmer has sown on one survey number of a village and saves it to the local
 * database through DBhelper, followed by a backup through DBReadAndWrite. onCreate loads the crops
 * and the villages of the session's mandal and district. Choosing a village loads its normal and
 * sowing area and its survey numbers. Choosing a survey number fills parallel farmer lists that
 * feed the farmer spinner, and choosing a farmer fills the Aadhaar and extent fields. Submit
 * validates the form, builds a NewAreaSownBean, asks for confirmation when the area sown exceeds
 * the normal area, inserts it and then resets the form.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The fields carry state between the spinner listeners, the submit and photo buttons and the
 * helper methods, so most of them are set in onCreate or in a listener and read elsewhere.
 */
public class SowingAreaEntry  extends Activity {

	// Data Members
	Button submit,clear,takephoto;
	/**
	 * The spinners form a chain: the village selection reloads the survey spinner, and the survey
	 * selection reloads the farmer spinner.
	 */
	Spinner villagesp, surveynosp, cropsp,farmersp;
	/**
	 * aadharnoet is filled from the selected farmer's row but stays editable; submit reads
	 * whatever it holds.
	 */
	EditText aadharnoet, mobilenoedit, areasownedit;	
	/**
	 * These warning rows are shown by validate when a field is empty and hidden again by validate
	 * or by a reset.
	 */
	LinearLayout mobilelinear, aadharlinear, areasownlinear;
	SessionManager session = null;
	TableRow photonametr;

	/**
	 * This holds the selected spinner position, which ArrayAdapter also returns as the item id,
	 * and it is used as an index into villageCodeArray.
	 */
	long villageId = 0;

	int resultcode = 0;
	/**
	 * This holds the crop spinner position and indexes cropIdArray.
	 */
	long CropId = 0;
	private int flag;
	/**
	 * Set at submit to 1 when the area sown is larger than the normal area, which routes the save
	 * through a confirmation dialog.
	 */
	private int areasownflag;
	
	/**
	 * date is taken once in onCreate, so every record saved from this screen gets the day the
	 * screen was opened as its created-on value.
	 */
	SimpleDateFormat sdf;
	Date date;

	String mandal, farmername, fathernamedata, farmerselected, crop, villageNameId;
	
	/**
	 * populatenormalarea holds "0" when the lookup is empty or fails, and submit refuses to save
	 * in that case.
	 */
	String seasonname,cropNameId, mandalid, districtid,mobilenodata,totextentdata,occuextentdata, selectedvillage,SurveyNo,populatenormalarea,
	populatesowingarea,aadharnodata,areasown,cropidno;
	TextView mandaltv,normalareatv,sowingareatv,photonametv,totalextenttv,occupantextenttv;
	/**
	 * cropIdArray runs parallel to the crop spinner items: entry i is the id of the i-th crop
	 * name.
	 */
	String[] cropIdArray = null;
	/**
	 * villageCodeArray runs parallel to the village spinner items, filled by
	 * populateVillageSpinner.
	 */
	String[] villageCodeArray;
	String[] villageIdArray = null;
	/**
	 * The bean is kept in a field so the dialog's YES listener can insert it after submit has
	 * returned.
	 */
	NewAreaSownBean nas = null;
	/**
	 * farmerNames, aadharNos, totalextent and occupantextent are parallel: index i of each list
	 * describes the same survey row, and the farmer spinner position indexes all of them.
	 */
	ArrayList<String> populatefarmernames = null;
	ArrayList<String> farmerNames = null;
	ArrayList<String> fatherNames = null;
	ArrayList<String> aadharNos = null;
	ArrayList<String> totalextent = null;
	ArrayList<String> occupantextent = null;
	RadioGroup seasonrg;

	ArrayList<HashMap<String, String>> surveyNoArrayList = null;
	ArrayList<String> surveyNos = null;
	ArrayAdapter<String> farmerdataadapter;
	RadioButton seasonbutton;
	String id = null;

	/**
	 * populateSurveyNos is replaced by the list that populateSurveyNumbers returns, which is null
	 * if the query throws.
	 */
	ArrayList<String> populateSurveyNos = null;
	ArrayList<HashMap<String, String>> populateSurveyNoDetails=null;  // For Survey No Details (Farmer Name, Father Name, Aadhar No, Total Farmer Extent, Total Farmer Owned Extent)
	ArrayList<HashMap<String, String>> populateSurveyDetails = null;
	

	private DBhelper db = null;
	/**
	 * backupDatabase is called after each save path.
	 */
	DBReadAndWrite export = new DBReadAndWrite();
	
	//takephoto
		static final int MEDIA_TYPE_IMAGE = 1;
		
		/**
		 * Request code for the camera capture intent
		 */
		final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE=100;
		String path = "" ;
		/**
		 * fileUri is set again on each photo click and names the file the camera app writes to.
		 */
		Uri fileUri = null;
		String ImageName = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newareasown);
		
		// View Properties
				try {
					
					// All views are looked up before any listener or adapter is set, because the
					// listeners use them.
					submit = (Button)findViewById(R.id.submitbtn);
					clear=(Button)findViewById(R.id.clearbtn);
					takephoto=(Button)findViewById(R.id.takephotoareasownbtn);
					mobilenoedit = (EditText) findViewById(R.id.mobilenoet);
					areasownedit = (EditText) findViewById(R.id.areasownet);
					aadharnoet = (EditText) findViewById(R.id.aadharnoet);
					totalextenttv=(TextView)findViewById(R.id.totalextenttv);
					occupantextenttv=(TextView)findViewById(R.id.occuextenttv);
					mandaltv=(TextView)findViewById(R.id.mandalnametv);
					normalareatv=(TextView)findViewById(R.id.normalareatv);
					sowingareatv=(TextView)findViewById(R.id.sowingareatv);
					seasonrg=(RadioGroup)findViewById(R.id.selectseason);
					photonametv=(TextView) findViewById(R.id.photonametv);

					villagesp = (Spinner) findViewById(R.id.svpvspinner);
					cropsp = (Spinner) findViewById(R.id.cropspinner);
					surveynosp = (Spinner) findViewById(R.id.surveyspinner);
					farmersp = (Spinner) findViewById(R.id.farmernamespinner);

					// linear layout
					mobilelinear = (LinearLayout) findViewById(R.id.mobilevalidlinear);
					aadharlinear = (LinearLayout) findViewById(R.id.aadharvalidlinear);
					areasownlinear = (LinearLayout) findViewById(R.id.areasownvalidlinear);
					
					photonametr=(TableRow) findViewById(R.id.photoname);

					// Array
					populateSurveyNos = new ArrayList<String>();
					populateSurveyNoDetails = new ArrayList<HashMap<String, String>>();// For Survey No Details (Farmer Name, Father Name, Aadhar No, Total Farmer Extent, Total Farmer Owned Extent)
					populateSurveyDetails = new ArrayList<HashMap<String, String>>();
					populatefarmernames=new ArrayList<String>();
					surveyNos = new ArrayList<String>();
					farmerNames = new ArrayList<String>();
					fatherNames = new ArrayList<String>();
					occupantextent = new ArrayList<String>();
					totalextent = new ArrayList<String>();
					aadharNos = new ArrayList<String>();

					// db connection
					db= new DBhelper(this);
					session = new SessionManager(this);

					//Date
					date = new Date();
					sdf = new SimpleDateFormat("dd-MM-yyyy");

					// set
					mandaltv.setText(session.getMandalNameFromSession());

					
					
					// The photo name uses SurveyNo, which is set by the survey spinner listener,
					// together with the Aadhaar text at the moment of the click.
					takephoto.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							String sno=SurveyNo.trim();
							aadharnodata=aadharnoet.getText().toString();
							
							 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						      // For survey "45" and Aadhaar "999" the file is
						      // AreaSownPhotos/45_999_Photo_<yyyyMMdd_HHmmss>.jpg; if the folder
						      // cannot be created the Uri is null.
						      fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE,sno,aadharnodata);  // create a file to save the image
						      intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);  // set the image file name
						      startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);  // start the image capture Intent
						}

						
					});
					
					
					
					
					// Loading crops also fills cropIdArray as a side effect.
					ArrayList<String> populateCrop = populateCropSpinner();
	 				if (populateCrop.size() > 0) {
						ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
								this, android.R.layout.simple_spinner_item,
								populateCrop);
						dataAdapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						cropsp.setAdapter(dataAdapter);
					} else
						Toast.makeText(this, "No crops to populate",
								Toast.LENGTH_SHORT).show();


			
					// villagesp itemselected listener
					villagesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override()
						public void onItemSelected(AdapterView<?> parent,
								View view, int index, long rowId) {
							villageId = villagesp.getSelectedItemId();
							// The spinner position picks the village code that every later query
							// uses.
							selectedvillage = villageCodeArray[(int) villageId];
							mandalid=session.getMandalCodeFromSession();
							districtid=session.getDistrictCodeFromSession();
							

							
							// Both area lookups fall back to "0" on empty or failing results, so
							// the text views always show a number.
							populatenormalarea=populatenormalareaByvillageId(selectedvillage);
							normalareatv.setText(populatenormalarea);
							populatesowingarea=populateSowingAreaByvillageId(selectedvillage);
							sowingareatv.setText(populatesowingarea);
							
							if (populateSurveyNos != null) populateSurveyNos.clear();
							// The survey list is queried again for each village, and
							// viewOfSurveyNos rebuilds the survey spinner from it.
							populateSurveyNos=populateSurveyNumbers(districtid,mandalid,selectedvillage);
							try {
								viewOfSurveyNos();
							} catch (Exception e) {
								displayMessage(e.getMessage());
							}
					
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					
					
					
					
					//surveyspinner
					surveynosp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						
						@Override
						public void onItemSelected(AdapterView<?> parent, View view,
								int position, long rowId) {
							villageId = villagesp.getSelectedItemId();
							selectedvillage = villageCodeArray[(int) villageId];
							mandalid=session.getMandalCodeFromSession();
							districtid=session.getDistrictCodeFromSession();
							SurveyNo=surveynosp.getSelectedItem().toString();
							
							 
							 
							 // The parallel farmer lists are cleared first because
							 // populateSurveyDetails appends to them rather than replacing them.
							 if (populateSurveyNoDetails != null) populateSurveyNoDetails.clear();
							 farmerNames.clear();
							 aadharNos.clear();
							 totalextent.clear();
							 occupantextent.clear();
							 // The placeholder item gets a single "No Data" entry in each list, so
							 // the farmer spinner has one item and index 0 is valid in all four
							 // lists.
							 if(SurveyNo.equalsIgnoreCase("Select Survey No") )
							 {
								 farmerNames.add("No Data");
								 aadharNos.add("No Data");
								 totalextent.add("No Data");
								 occupantextent.add("No Data");
								 // A null entry is added so populateSurveyNoDetails is non-null
								 // and non-empty, and viewOfSurveydetails still rebuilds the
								 // farmer spinner.
								 HashMap<String, String> nodata=new HashMap<String, String>();
								 nodata=null;
								 populateSurveyNoDetails.add(nodata);
							 }
							 else{
									populateSurveyNoDetails=populateSurveyDetails(districtid,mandalid ,selectedvillage, SurveyNo);
							 }
								try {
									viewOfSurveydetails();
								} catch (Exception e) {
									displayMessage(e.getMessage());
								}
						}



						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					
					
					
					
					// The index is valid in all four lists because populateSurveyDetails adds one
					// entry to each list per row.
					farmersp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int index, long rowId) {
								
							aadharnoet.setText(aadharNos.get(index));
							totalextenttv.setText(totalextent.get(index));
							occupantextenttv.setText(occupantextent.get(index));

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});

					
			



					// Setting this adapter selects the first village, which makes the village
					// listener load that village's areas and survey numbers.
					ArrayList<String> populateVillage = populateVillageSpinner(session.getMandalCodeFromSession(),session.getDistrictCodeFromSession()); 
					if (populateVillage.size() > 0) {
						ArrayAdapter<String> villagedataAdapter = new ArrayAdapter<String>(
								this, android.R.layout.simple_spinner_item,
								populateVillage);
						villagedataAdapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						villagesp.setAdapter(villagedataAdapter);
					} else
						Toast.makeText(this, "No villages to populate",
								Toast.LENGTH_SHORT).show();
					
			
			
	}
	catch(Exception e)
	{
		// The listeners for submit and clear are still set after this catch.
		Toast.makeText(this, "Main Exception : "+e.getMessage(), Toast.LENGTH_SHORT).show();

	}
		flag = 1;
		areasownflag = 0;

		// onclicklistener
		submit.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View view) {
				try {
					areasown = areasownedit.getText().toString();
					
					// "0" is the fallback of populatenormalareaByvillageId, so a village without a
					// normal area cannot be saved.
					if("0".equals(populatenormalarea))
					{
						displayMessage("Normal Area not yet Entered for the Selected Village");
						
					}else{
					
					// get values
					mandal = mandaltv.getText().toString();
					  // get selected radio button from radioGroup
			          int resultid = seasonrg.getCheckedRadioButtonId();

					// find the radiobutton by returned id
					  seasonbutton = (RadioButton) findViewById(resultid);
					  seasonname=seasonbutton.getText().toString();
					  
					  
					  
					seasonname=seasonbutton.getText().toString();
					SurveyNo=surveynosp.getSelectedItem().toString();
					farmername = farmersp.getSelectedItem().toString();
					
					aadharnodata = aadharnoet.getText().toString();
					mobilenodata = mobilenoedit.getText().toString();
					
						totextentdata=totalextenttv.getText().toString();
						occuextentdata=occupantextenttv.getText().toString();
					
					// The crop spinner position is mapped to a crop id through cropIdArray.
					CropId = cropsp.getSelectedItemId();   
					cropidno = cropIdArray[(int) CropId];

					// The single & evaluates both checks, so the warning rows for Aadhaar number
					// and area sown are both shown or hidden in one submit. The placeholder of a
					// village without survey numbers is no survey number to save.
					if (SurveyNo.equalsIgnoreCase("Select Survey No")) {
						displayMessage("Survey Nos not yet loaded for the selected Village");
					} else if (validate(aadharnodata, aadharlinear)
							& validate(areasown, areasownlinear) 
							) {
					
						nas = new NewAreaSownBean();
							nas.setDistrictid(session.getDistrictCodeFromSession());
							nas.setMandalid(session.getMandalCodeFromSession());
							nas.setVillageid(selectedvillage);
							nas.setAreasown(areasown);
							nas.setSeason(seasonname);
							nas.setTotalextent(totextentdata);
							nas.setOccupantextent(occuextentdata);
							nas.setSurveyno(SurveyNo);
							nas.setFarmername(farmername);
							nas.setFathername("Null");
							nas.setAadharno(aadharnodata);
							

							nas.setMobileno(mobilenodata);
							nas.setCropid(cropidno);
						
							nas.setCreatedon(sdf.format(date));
							nas.setStatusoftransfer("0");
							nas.setStatus("Active");
							nas.setCreatedby(session.getUsernameFromSession());
						
							
							
							// Example: a normal area of 100 and an area sown of 120 give 1 and the
							// dialog; 80 gives 0 and a direct save. Non-numeric text throws
							// NumberFormatException, which the outer catch shows.
							if (Double.parseDouble(populatenormalarea) < Double.parseDouble(areasown)) {
								areasownflag = 1;

							}

							else
								areasownflag = 0;

							if (areasownflag == 0) {
								
								
								// insertIntoNewAreaSownTb catches its own exceptions, so the
								// backup runs after both a successful and a failed insert.
								insertIntoNewAreaSownTb(nas);
								export.backupDatabase();

							} else {

								// On this path nothing is saved until YES is pressed, and then the
								// bean kept in the nas field is used.
								AlertDialog.Builder dialog = new AlertDialog.Builder(
										SowingAreaEntry.this);
								dialog.setTitle("");
								dialog.setMessage("AreaSown entered is greater than Normal Area of the Village...Still you want to Continue ");
								dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										// yes button clicked
										insertIntoNewAreaSownTb(nas);
										export.backupDatabase();
									}
								});
								dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										// NO only closes the dialog: nothing is saved and the form
										// keeps its values.
										dialog.cancel();
									}
								});
								AlertDialog dialogConfirm = dialog.create();
								dialogConfirm.show();

							}
					}

					
					}
					
				} catch (NullPointerException e) {
					displayMessage(e.getMessage());
				} catch (Exception e) {
					displayMessage(e.getMessage());
				}
			}

			
	});
		
		//clear button
			clear.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
				
					// The same reset as cleardata: spinners go back to their first item, text
					// fields are emptied and all warning and photo rows are hidden.
					villagesp.setSelection(0);
					surveynosp.setSelection(0);
					mobilenoedit.setText("");
					cropsp.setSelection(0);
					areasownedit.setText("");
					mobilelinear.setVisibility(View.GONE);
					aadharlinear.setVisibility(View.GONE);
					areasownlinear.setVisibility(View.GONE);
					photonametr.setVisibility(View.GONE);
				}
			});
		
	}
		
		@Override
		 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		    // On RESULT_OK nothing happens here, because the camera app has already written the
		    // image to the file passed as EXTRA_OUTPUT.
		    if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode != RESULT_OK) {
		        if (resultCode == RESULT_CANCELED) {
		            // user cancelled Image capture
		            Toast.makeText(getApplicationContext(),
		                    "User cancelled image capture", Toast.LENGTH_SHORT)
		                    .show();

		        } else {
		            // failed to capture image
		            Toast.makeText(getApplicationContext(),
		                    "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
		                    .show();
		        }
		    }
		}
			
			
			
		 /* Returns the Uri of the file in which the captured image is stored
	     */
	    public Uri getOutputMediaFileUri(int type,String sno, String aadharnodata){
	        // A null file from getOutputMediaFile gives a null Uri instead of an exception.
	        File file = getOutputMediaFile(type,sno,aadharnodata);
	        return file == null ? null : Uri.fromFile(file);
	    }

	    /**
	     * returning the image file, or null if it cannot be created
	     */
	    private static File getOutputMediaFile(int type,String sno, String aadharnodata) {

	        // External sdcard location
	        File mediaStorageDir = new File(
	                Environment
	                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
	                        "AreaSownPhotos");

	        // Create the storage directory if it does not exist
	        if (!mediaStorageDir.exists()) {
	            if (!mediaStorageDir.mkdirs()) {
	                Log.d("Area Sown Photos", "Oops! Failed create "
	                        + "Area sown Photos" + " directory");
	                return null;
	            }
	        }

	        // Create a media file name
	        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
	                Locale.getDefault()).format(new Date());
	        File mediaFile;
	        if (type == MEDIA_TYPE_IMAGE) {
	            mediaFile = new File(mediaStorageDir.getPath() + File.separator
	                    + sno + "_"+aadharnodata+"_"+"Photo_" + timeStamp + ".jpg");
	        }  else {
	            return null;
	        }

	        return mediaFile;
	    } 
		
		
	
	protected void viewOfSurveydetails() {

		// An empty result too gets a new adapter, so no farmer of the previous survey number stays.
		if (populateSurveyNoDetails != null) {
			
			// adding farmer names to spinner
			ArrayAdapter<String> farmerdataadapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, farmerNames);
			// The adapter wraps farmerNames itself, so the spinner shows whatever the survey
			// listener and populateSurveyDetails put into that list.
			farmerdataadapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			farmersp.setAdapter(farmerdataadapter);
		}
	}
	

	/**
	 * For an empty list, the placeholder "Select Survey No" is added and the method calls itself
	 * once; the second call sees one item and sets the adapter. A null list throws, and the
	 * village listener shows the message.
	 */
	public void viewOfSurveyNos() {
		if (populateSurveyNos.size() > 0) {

			// adding survey numbers to spinner

			ArrayAdapter<String> surveydataadapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item, populateSurveyNos);
			surveydataadapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			surveynosp.setAdapter(surveydataadapter);
		} else {
			populateSurveyNos.add("Select Survey No");
			viewOfSurveyNos();

			Toast.makeText(this,
					"Survey Nos not yet loaded for the selected Village",
					Toast.LENGTH_SHORT).show();
		}
	}

	


	
	/**
	 * Resets the form after a successful insert, using the same steps as the clear button.
	 */
	private void cleardata() {
		villagesp.setSelection(0);
		surveynosp.setSelection(0);
		mobilenoedit.setText("");
		cropsp.setSelection(0);
		areasownedit.setText("");
		mobilelinear.setVisibility(View.GONE);
		aadharlinear.setVisibility(View.GONE);
		areasownlinear.setVisibility(View.GONE);
		photonametr.setVisibility(View.GONE);
		
		
		
	}

	/**
	 * Opens the database, inserts the bean and shows "Data insert " plus the helper's returned
	 * text; on an exception the exception text is shown and returned instead.
	 */
	protected String insertIntoNewAreaSownTb(NewAreaSownBean nas) {
										
		String message;
		try {
			 db.open();
			 message = db.insertIntoNewAreaSownTb(nas);
			 displayMessage("Data insert " + message);
			 db.close();
			 // The form is reset only after a successful insert. On an exception the message is
			 // shown and returned.
			 cleardata();
		} catch (Exception ex) {
			message = ex.toString();
			displayMessage(message);
		}
		return message;
	}
	
	

	/**
	 * Builds the crop names for the spinner and fills cropIdArray in the same order. With zero
	 * crops the log line throws, the catch shows it, and an empty list is returned.
	 */
	private ArrayList<String> populateCropSpinner() {
		ArrayList<String> cropNames = new ArrayList<String>();
		ArrayList<HashMap<String, String>> cropData = new ArrayList<HashMap<String, String>>();
		try {
			db.open();
			cropData =  new ArrayList<HashMap<String, String>>();
			// get
			cropData = db.getCropDetails();

			db.close();

			if (cropData != null) {
				cropIdArray = new String[cropData.size()];
				for (int i = 0; i < cropData.size(); i++) {
					HashMap<String, String> mapCrops =  new HashMap<String, String>();
					mapCrops = cropData.get(i);

					cropNames.add(mapCrops.get("cropname"));
					cropIdArray[i] = mapCrops.get("cropid");
				}

				Log.e("CropIds: ", cropIdArray[0]);

			} else
				Toast.makeText(this, "Retreive error1", Toast.LENGTH_LONG)
						.show();



		} catch (Exception ex) {
			Toast.makeText(this, "Exception : " + ex, Toast.LENGTH_LONG).show();
		}
		return cropNames;
	}

	/**
	 * Builds the village names for the spinner and fills villageCodeArray in the same order; on a
	 * null result or an exception the list comes back empty.
	 */
	private ArrayList<String> populateVillageSpinner(String mandalcode, String districtcode) {
		ArrayList<String> villageNames = new ArrayList<String>();
		
		try {
			db.open();
			ArrayList<HashMap<String, String>>  villagedata =  new ArrayList<HashMap<String, String>>();
			villagedata = db.getVillagesByMandalId(mandalcode, districtcode);

			db.close();

			if (villagedata != null) {
			
				villageCodeArray = new String[villagedata.size()];
				
				for (int i = 0; i < villagedata.size(); i++) {
					HashMap<String, String> mapVillages = new HashMap<String, String>();
					mapVillages = villagedata.get(i);
					villageNames.add(mapVillages.get("villagename"));
					villageCodeArray[i] = mapVillages.get("villagecode");
					
					
					
				}

			} else
				Toast.makeText(this, "Retreive error2", Toast.LENGTH_LONG)
						.show();

		} catch (Exception ex) {
			Toast.makeText(this, "Populate Village Exception : " + ex,
					Toast.LENGTH_LONG).show();
		}
		return villageNames;
	}

	

	/**
	 * Stores the query result in surveyNos and returns it; an exception leaves the return value
	 * null, which viewOfSurveyNos then fails on.
	 */
	public ArrayList<String> populateSurveyNumbers(String districtcode,String mandalcode, String villageidno) {
		ArrayList<String> temp = null; 

		try {
			db.open();
			
			surveyNos = db.getSurveyDetailsFromSurveyTb(districtcode,mandalcode,villageidno);

			db.close();
			temp = surveyNos;
		} catch (Exception ex) {
			
		}
		
		return temp;
	}

	
	/**
	 * Appends one entry per returned row to each parallel farmer list and returns the rows. A null
	 * result makes size() throw, the message is shown, and null is returned.
	 */
	private ArrayList<HashMap<String, String>> populateSurveyDetails(String Districtcode,String MandalCode, String villageCode, String SurveyNo) {
		ArrayList<HashMap<String, String>> surveyNoArrayList = null;
		
		try {
			
			db.open();
			surveyNoArrayList =  new ArrayList<HashMap<String, String>>();
			//forRetriving Farmer Details based on survey number
			surveyNoArrayList = db.getAllSurveyDetails(Districtcode,MandalCode,villageCode,SurveyNo);
			db.close();
			if (surveyNoArrayList.size() > 0) {
			
				for (int i = 0; i < surveyNoArrayList.size(); i++) {
					HashMap<String, String> surveyDetail = new HashMap<String, String>();
					surveyDetail = surveyNoArrayList.get(i);
					farmerNames.add(surveyDetail.get("farmerName"));
					fatherNames.add(surveyDetail.get("fatherName"));
					aadharNos.add(surveyDetail.get("aadharNo"));
					totalextent.add(surveyDetail.get("totalExtent"));
					occupantextent.add(surveyDetail.get("individualExtent"));

				}
			} else {
				Toast.makeText(this, "Retreive error3", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			displayMessage(e.toString());
		}

		return surveyNoArrayList;
		
	}

	private void displayMessage(String message) {
		
		// Display alert message
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	
	/**
	 * Only the exact empty string fails, so a value of spaces passes; the return value and the
	 * row's visibility always agree.
	 */
	private Boolean validate(String databasevalue, LinearLayout linear) {
		
		// show the validation row when the value is empty
		if (databasevalue.equals("")) {
	
			linear.setVisibility(View.VISIBLE);
			
			return false;
		}

		else {

			linear.setVisibility(View.GONE);
			return true;
		}
	
	}
	
/**
 * Returns the village's normal area, or "0" when the result is empty or the lookup throws; submit
 * relies on that "0".
 */
private String populatenormalareaByvillageId(String villageId) {
		
		String normalarea="";
		try {
			db.open();
			normalarea = db.getNormalAreaByvillageId(villageId);
			db.close();
			
			if (normalarea.length()> 0) {
				
			} else {
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();
				normalarea="0";
			}

		} catch (Exception ex) {
			Toast.makeText(this, "Populate Normal area Exception : " + ex.getMessage(),Toast.LENGTH_LONG).show();normalarea="0";
		}
		
		return normalarea;
	}


/**
 * Returns the village's recorded sowing area, using the same "0" fallback for both empty and
 * failing lookups.
 */
private String populateSowingAreaByvillageId(String villageId) {
	
	String sowingarea="";
	try {
		db.open();
		sowingarea = db.getSowingAreaByvillageId(villageId);
		db.close();
		
		if (sowingarea.length()> 0) {
			
		} else {
			Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();
			sowingarea="0";
		}

	} catch (Exception ex) {
		Toast.makeText(this, "Populate Sowing area Exception : " + ex.getMessage(),Toast.LENGTH_LONG).show();sowingarea="0";
	}
	
	return sowingarea;
}


	
}
