/*
 * Records the area sown with a crop on one survey number of a village, for the mandal and district
 * held in the session, and stores it through DBhelper. onCreate fills the crop and village
 * spinners. Choosing a village loads its normal and sowing areas and its survey numbers into the
 * autocomplete. Picking a survey number fills four parallel farmer lists that the farmer spinner
 * indexes by position. Submit validates the form and builds a NewAreaSownBean, asking for
 * confirmation when area sown exceeds the normal area, then inserts it and runs a database backup;
 * a camera button saves a photo named after the survey and Aadhaar numbers.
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
 * Every database helper below opens db, runs one query and closes it again, so no connection is
 * held between user actions.
 */
public class Sowingareaentry2 extends Activity {

	SessionManager session=null;
	private DBhelper db;
	/**
	 * Spinner position of the selected village, used as the index into villageCodeArray; an
	 * ArrayAdapter returns the position as the item id.
	 */
	long villageId = 0;
	int resultcode=0;
	/**
	 * Spinner position of the selected crop, used as the index into cropIdArray.
	 */
	long CropId=0;

	EditText areasownedit, mobilenoedit, aadharnoet;
	Button submit, clear, takephoto;
	TextView mandaltv, sowingareatv,normalareatv, totalextenttv, occupantextenttv, photonametv;
	Spinner villagesp, cropsp, farmersp, surveynosp;
	AutoCompleteTextView actv;
	/**
	 * Normal area text from the database, or "0" when it is missing or the lookup failed; submit
	 * treats "0" as missing and otherwise parses it as a double.
	 */
	String populatesowingarea, populatenormalarea ;
	RadioGroup seasonrg;
	RadioButton seasonbutton;

	String mandal, mobilenodata, aadharnodata, fathernamedata,  totextentdata, occuextentdata;
	String districtid, cropNameId, villageNameId, mandalid, farmername;
	String areasown, crop, farmerselected;
	String path="";
	ArrayAdapter<String> farmerdataadapter;

	/**
	 * Created once in onCreate, so every record saved from one opening of this screen gets the
	 * same createdon day, formatted by sdf as dd-MM-yyyy.
	 */
	Date date;
	SimpleDateFormat sdf;
	TableRow photonametr;

	LinearLayout aadharlinear, mobilelinear, areasownlinear, surveylinear ;

	String cropidno;
	/**
	 * Village codes in the same order as the village spinner names, so index i is the code of name
	 * i.
	 */
	String[] villageCodeArray;

	ArrayList<String> populateSurveyNos, populatefarmernames;
	ArrayList<HashMap<String, String>> populateSurveyNoDetails, populateSurveyDetails;
	String seasonname;
	String selectedvillage;

	/**
	 * areasownflag is 1 when area sown is larger than the village normal area, which routes submit
	 * through the confirmation dialog.
	 */
	private int flag, areasownflag;
	/**
	 * Crop codes in the same order as the crop spinner names.
	 */
	String[] cropIdArray=null;
	String[] villageIdArray=null;

	/**
	 * Kept in a field so the YES button of the confirmation dialog inserts the same bean that
	 * submit built.
	 */
	NewAreaSownBean nas=null;

	/**
	 * Matched in onActivityResult to recognise the camera's reply.
	 */
	final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
	Uri fileUri=null; // file url to store image
	static final int MEDIA_TYPE_IMAGE = 1;
	String ImageName=null;

	/**
	 * Parallel lists: index i of each one describes the same farmer row of the chosen survey
	 * number, and the farmer spinner position indexes all of them.
	 */
	ArrayList<String> farmerNames=null;
	ArrayList<String> fatherNames=null;
	ArrayList<String> aadharNos=null;
	ArrayList<String> totalextent=null;
	ArrayList<String> occupantextent=null;

	//list of surveyno with farmernames under each
	ArrayList<HashMap<String, String>> surveyNoArrayList=null;
	String SurveyNo;
	/**
	 * Replaced by each populateSurveyNumbers call, which also hands the same list to
	 * populateSurveyNos.
	 */
	ArrayList<String> surveyNos=null;
	String id=null;
	
	// Database export helper, used to back up the database after each insert
	DBReadAndWrite export = new DBReadAndWrite();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newareasownxml2);
		try {
			submit=(Button)findViewById(R.id.submitbtn);
			clear=(Button)findViewById(R.id.clearbtn);
			takephoto=(Button)findViewById(R.id.takephotoareasownbtn);


			mobilenoedit =(EditText)findViewById(R.id.mobilenoet);
			areasownedit=(EditText)findViewById(R.id.areasownet);
			aadharnoet =(EditText)findViewById(R.id.aadharnoet);

			totalextenttv=(TextView)findViewById(R.id.totalextenttv);
			occupantextenttv =(TextView)findViewById(R.id.occuextenttv);

			mandaltv = (TextView)findViewById(R.id.mandalnametv);
			normalareatv=(TextView)findViewById(R.id.normalareatv);
			sowingareatv = (TextView)findViewById(R.id.sowingareatv);

			seasonrg=(RadioGroup)findViewById(R.id.selectseason);
			photonametv=(TextView) findViewById(R.id.photonametv);

			villagesp = (Spinner) findViewById(R.id.svpvspinner);
			cropsp = (Spinner) findViewById(R.id.cropspinner);
			actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
			farmersp = (Spinner) findViewById(R.id.farmernamespinner);

			mobilelinear = (LinearLayout)findViewById(R.id.mobilevalidlinear);
			aadharlinear = (LinearLayout)findViewById(R.id.aadharvalidlinear);
			areasownlinear = (LinearLayout)findViewById(R.id.areasownvalidlinear);
			photonametr = (TableRow)findViewById(R.id.photoname);
			surveylinear = (LinearLayout)findViewById(R.id.surveyvalidlinear);

			// List of Survey Nos for the Selected Village
			populateSurveyNos =new ArrayList<String>();
			
			// Populate list of farmers along with thier aadharno, father name
			populateSurveyNoDetails = new ArrayList<HashMap<String,String>>();
			
			populateSurveyDetails = new ArrayList<HashMap<String,String>>();
			
			// List of farmer names
			populatefarmernames  = new ArrayList<String>();

			surveyNos=new ArrayList<String>();
			farmerNames=new ArrayList<String>();
			fatherNames=new ArrayList<String>();
			occupantextent=new ArrayList<String>();
			totalextent=new ArrayList<String>();
			aadharNos=new ArrayList<String>();

			// db and session must exist before the populate calls and listeners below, because all
			// of them read from these two.
			db=new DBhelper(this);
			session=new SessionManager(this);
			date= new Date();
			sdf = new SimpleDateFormat("dd-MM-yyyy");

			mandaltv.setText(session.getMandalNameFromSession());

			// The photo file name is built from the survey number and the Aadhaar field at the
			// moment of the tap. For example, survey "123" with an empty Aadhaar field gives
			// "123__Photo_<timestamp>.jpg".
			takephoto.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The survey number typed or picked in the autocomplete, where SurveyNo is read
					// from too.
					String sno=actv.getText().toString().trim();
					aadharnodata = aadharnoet.getText().toString();

					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

					// When the picture folder cannot be created, getOutputMediaFileUri returns
					// null and that null is what the intent carries.
					fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE, sno, aadharnodata); //Creates folder and Image in sdcard

					intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

					startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

				}
			});

			// Retreiving all the crops data from database to populate spinner
			ArrayList<String> populateCrop = populateCropSpinner();

			if (populateCrop.size() > 0) {
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, populateCrop);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				cropsp.setAdapter(dataAdapter);
			} else {
				Toast.makeText(this, "No crops to populate",Toast.LENGTH_SHORT).show();
			}

			// Android fires this once for the first village after the adapter is set at the end of
			// onCreate, so areas and survey numbers load without a tap.
			villagesp.setOnItemSelectedListener(new OnItemSelectedListener(){
				@Override
				public void onItemSelected(
						AdapterView<?> parent, View view,
						int position, long id) {

					villageId = villagesp.getSelectedItemId();
					// The selected position picks the village code, for example position 2 gives
					// villageCodeArray[2].
					selectedvillage = villageCodeArray[(int) villageId];

					mandalid = session.getMandalCodeFromSession();
					districtid=session.getDistrictCodeFromSession();

					// Both area lookups fall back to "0", so the text views never stay blank.
					populatenormalarea = populatenormalareaByvillageId(selectedvillage);
					normalareatv.setText(populatenormalarea);

					populatesowingarea = populateSowingAreaByvillageId(selectedvillage);
					sowingareatv.setText(populatesowingarea);

					//Loads Survey nos details into a local arraylist from database
					if (populateSurveyNos != null) populateSurveyNos.clear();
					// populateSurveyNumbers returns null on a database failure; viewOfSurveyNos
					// then throws, and the catch below shows the message.
					populateSurveyNos = populateSurveyNumbers(districtid, mandalid, selectedvillage);

					try {
						viewOfSurveyNos();
					} catch (Exception ex) {
						displayMessage(ex.getMessage());
					}
				}
				public void onNothingSelected(
						AdapterView<?> parent) {
					
				}	
			} );

			// ItemClick listner for autocomplete surveynumber textview (Alternate of OnItemSelectedListener)

			actv.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {

					villageId = villagesp.getSelectedItemId();
					selectedvillage = villageCodeArray[(int) villageId];

					mandalid = session.getMandalCodeFromSession();
					districtid=session.getDistrictCodeFromSession();

					SurveyNo=actv.getText().toString();

					// Arraylist to store surveynumber details
					if (populateSurveyNoDetails != null) populateSurveyNoDetails.clear();

					// The lists are emptied first because populateSurveyDetails appends to them,
					// and rows of the previous survey number would otherwise remain.
					farmerNames.clear(); // Populates in the spinner
					fatherNames.clear();
					aadharNos.clear();
					totalextent.clear()	;
					occupantextent.clear();

					// "Select Survey No" is the placeholder that viewOfSurveyNos adds for a
					// village without survey numbers. One "No Data" entry in each list lets
					// spinner position 0 index all of them.
					if(SurveyNo.equalsIgnoreCase("Select Survey No") )
					{
						farmerNames.add("No Data");
						aadharNos.add("No Data");
						totalextent.add("No Data");
						occupantextent.add("No Data");
						
						// A null entry keeps the list non-null, so viewOfSurveydetails still
						// rebinds the farmer spinner.
						populateSurveyNoDetails.add(null);

					}

					else
					{
						//Loads details according to the selected surveyno
						populateSurveyNoDetails = populateSurveyDetails(districtid, mandalid, selectedvillage, SurveyNo);
					}
					try {
						viewOfSurveydetails();
					} catch (Exception ex) {
						displayMessage(ex.getMessage());
					}
				}
			});

			farmersp.setOnItemSelectedListener(new OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(
						AdapterView<?> parent, View view, int position,
						long id)  {
					// on selecting a farmer name from spinner loads farmer details accordingly
					aadharnoet.setText(aadharNos.get(position));
					totalextenttv.setText(totalextent.get(position));
					occupantextenttv.setText(occupantextent.get(position));
				}

				@Override
				public void onNothingSelected(
						AdapterView<?> parent) {

				}
			});

			// Villages load last, after every listener is attached, so the first automatic village
			// selection is handled.
			ArrayList<String> populateVillage = populateVillageSpinner(session.getMandalCodeFromSession(),session.getDistrictCodeFromSession());

			if (populateVillage.size() > 0) {
				ArrayAdapter<String> villagedataAdapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, populateVillage);
				villagedataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				villagesp.setAdapter(villagedataAdapter);
			} else {
				Toast.makeText(this, "No villages to populate",Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// The submit and clear listeners below sit outside this try, so they are attached even
			// when setup fails part way.
			Toast.makeText(this, "Main Exception : " + e.getMessage(),Toast.LENGTH_SHORT).show();

		}
		flag =1;
		areasownflag = 0;
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					SurveyNo = actv.getText().toString();
					// Any text in the autocomplete passes this check; the focus listener in
					// viewOfSurveyNos clears text that is not a listed number when the field loses
					// focus.
					if(SurveyNo.isEmpty()){
						displayMessage("Enter Survey Number");
					} else {
						areasown =areasownedit.getText().toString();

					// populatenormalarea is "0" both when the village has no normal area and when
					// the lookup failed.
					if("0".equals(populatenormalarea)){
						displayMessage("Normal Area not yet Entered for the Selected Village");
					}
					else{
					mandal = mandaltv.getText().toString();

					// With no season checked, the id is -1 and findViewById gives null, so the
					// next line throws and the NullPointerException catch shows it.
					int resultid = seasonrg.getCheckedRadioButtonId();
					seasonbutton = (RadioButton)findViewById(resultid);
					seasonname =seasonbutton.getText().toString();
					seasonname =seasonbutton.getText().toString();

					SurveyNo = actv.getText().toString();

					farmername= farmersp.getSelectedItem().toString();
					aadharnodata = aadharnoet.getText().toString();
					mobilenodata = mobilenoedit.getText().toString();
					
					totextentdata=totalextenttv.getText().toString();
					occuextentdata = occupantextenttv.getText().toString();
					
					CropId = cropsp.getSelectedItemId();		
					// Crop spinner position 0 gives cropIdArray[0], the code of the first crop
					// name.
					cropidno = cropIdArray[(int) CropId];

					// Validating all the fields are not empty
					if(validate(aadharnodata, aadharlinear) & validate(areasown, areasownlinear) & validate(SurveyNo, surveylinear) ) {
						nas=new NewAreaSownBean();

						nas.setDistrictid(session.getDistrictCodeFromSession());
						nas.setMandalid(session.getMandalCodeFromSession());
						nas.setVillageid(selectedvillage);
						nas.setAreasown(areasown);
						nas.setSeason(seasonname);

						nas.setTotalextent(totextentdata);
						nas.setOccupantextent(occuextentdata);
						nas.setSurveyno(SurveyNo);
						nas.setFarmername(farmername);	
						// The father name is stored as the literal text "Null", not read from
						// fatherNames.
						nas.setFathername("Null");			
						nas.setAadharno(aadharnodata);
						nas.setMobileno(mobilenodata);
						nas.setCropid(cropidno);
						// Uses the date taken in onCreate, not the time of submit.
						nas.setCreatedon(sdf.format(date));
						nas.setStatusoftransfer("0");
						nas.setStatus("Active");
						nas.setCreatedby(session.getUsernameFromSession());
						
						// Flag to understand whether areasown is greater than normal area or not
						

						if(Double.parseDouble(populatenormalarea) < Double.parseDouble(areasown)){
							areasownflag=1;
							
						}
						else{
							areasownflag=0;
						}

						//flag = 0 not gainst the rule  and flag = 1 rule is broken as Areasown is greater than normal area.
						if(areasownflag==0){
						// The backup runs even after a failed insert, because
						// insertIntoNewAreaSownTb catches its own exceptions.
						insertIntoNewAreaSownTb(nas);
						export.backupDatabase();

						}
						else{
							AlertDialog.Builder dialog =new AlertDialog.Builder(Sowingareaentry2.this);
				        
					        dialog.setTitle("");
					        dialog.setMessage("AreaSown entered is greater than Normal Area of the Village...Still you want to Continue ");
					        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener(){

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Reads the nas field, which holds the bean built by this
									// submit unless a later submit replaced it before YES was
									// pressed.
									insertIntoNewAreaSownTb(nas);
									export.backupDatabase();
								}
							});
					        
							dialog.setNegativeButton("NO", new DialogInterface.OnClickListener(){

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// NO only closes the dialog; the form keeps its values for
									// editing.
									dialog.cancel();							
									}
								
								}) ;

							AlertDialog dialogConfirm =dialog.create();
							dialogConfirm.show();
							
						}
					}
					}
					}
				}catch(NullPointerException ne) {
					displayMessage(ne.getMessage());		
				} catch(Exception e) {

					displayMessage(e.getMessage());
				}
			}

		});

		clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cleardata();
			}
		});

	} //Oncreate Ends here

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only toasts are shown; on success the camera has already written the photo to fileUri,
		// and nothing else is recorded here.
		if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {

				// successfully captured the image

			} else if (resultCode == RESULT_CANCELED) {

				// user cancelled Image capture
				Toast.makeText(getApplicationContext(),"User cancelled image capture", Toast.LENGTH_SHORT).show();

			} else {

				// failed to capture image
				Toast.makeText(getApplicationContext(),"Sorry! Failed to capture image", Toast.LENGTH_SHORT)
				.show();
			}
		}
	}

	/**
	 * Creating file uri to store image/video
	 */
	public Uri getOutputMediaFileUri(int type,String sno, String aadharnodata) {
		File file = getOutputMediaFile(type, sno, aadharnodata);
		// A null file, from a folder that could not be made or an unknown type, becomes a null
		// Uri.
		return file == null ? null : Uri.fromFile(file);

	}

	/**
	 * Photos go to the public Pictures directory in an AreaSownPhotos subfolder, which is created
	 * on first use.
	 */
	private static File getOutputMediaFile(int type, String sno, String aadharnodata) {

		// External sdcard location
		File mediaStorageDir = new File(
				Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"AreaSownPhotos");

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("Area Sown Photos", "Oops! Failed create " + "Area sown Photos" + " directory");
				// Returning null here makes the camera intent carry no file Uri.
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault()).format(new Date());
		File mediaFile;
		// MEDIA_TYPE_IMAGE is the only type supported; any other type gives null.
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + sno+ "_"+ aadharnodata +"_"+ "Photo_" + timeStamp + ".jpg");
		} else  {
			return null;
		}
		return mediaFile;
	}

	/**
	 * The farmer spinner is reloaded for every result, an empty one too, so that no farmer of the
	 * previous survey number stays.
	 */
	protected void viewOfSurveydetails() {
		if(populateSurveyNoDetails != null){
			// The adapter wraps farmerNames, the list that the farmer spinner listener indexes
			// alongside aadharNos and the extent lists.
			ArrayAdapter<String> farmerdataadapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, farmerNames);
			farmerdataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			farmersp.setAdapter(farmerdataadapter);
		}
	}

	//To populate survey numbers from the arraylist in a Autocompltetextview
	public void viewOfSurveyNos()
	{
		if(populateSurveyNos.size()>0){
			ArrayAdapter<String> surveydataadapter = 
					new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,populateSurveyNos);
	
			surveydataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			actv.setAdapter(surveydataadapter);
			// A threshold of 1 shows suggestions after the first typed character.
			actv.setThreshold(1);
			actv.setOnFocusChangeListener(new OnFocusChangeListener(){
	
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Clears the text when it is not one of the listed survey numbers
					if(hasFocus == false){
						String str = actv.getText().toString();
						ArrayAdapter<String> surveydataadapter = 
								new ArrayAdapter<String>(Sowingareaentry2.this,
										android.R.layout.simple_spinner_item,populateSurveyNos);

						for(int i=0; i<surveydataadapter.getCount();i++){
							String temp = surveydataadapter.getItem(i);
							if(str.compareTo(temp) == 0 ){
								return;
							}
						}
						actv.setText("");
					}
				} } );
		}
		else
		{
			// The placeholder makes the list non-empty, so the recursive call takes the first
			// branch and stops after one level.
			populateSurveyNos.add("Select Survey No");
			viewOfSurveyNos();
			Toast.makeText(this, "Survey Nos not yet loaded for the selected Village", Toast.LENGTH_SHORT).show();
		}
	}

	private void cleardata() 
	{	
		// Village and season are kept, so several records can be entered for one village in a row;
		// the crop goes back to the first entry.
		actv.setText("");
		mobilenoedit.setText("");
		cropsp.setSelection(0);
		areasownedit.setText("");

		farmerNames.clear(); // Populates in the spinner
		// One "No Data" entry keeps farmerNames from being empty after a reset.
		farmerNames.add("No Data");
		aadharnoet.setText("");
		totalextenttv.setText("0");
		occupantextenttv.setText("0");
		mobilelinear.setVisibility(View.GONE);
		aadharlinear.setVisibility(View.GONE);
		areasownlinear.setVisibility(View.GONE);
		photonametr.setVisibility(View.GONE);

	}
	
	/**
	 * Returns the insert message, or the exception text on failure, which is shown too and leaves
	 * the form as it is.
	 */
	protected String insertIntoNewAreaSownTb(NewAreaSownBean nas) {
		String message="";
		try {
			// cleardata runs only when the insert does not throw, so a failure keeps the typed
			// values on screen.
			db.open();
			message = db.insertIntoNewAreaSownTb(nas);

			this.displayMessage("Data insert "+message);
			db.close();
			cleardata();

		} catch (Exception rre) {
			message=rre.toString();
			displayMessage(message);
		}
		return message;
	}

	//To retrieve all crops details from database and to populate in spinner
	private ArrayList<String> populateCropSpinner()
	{
		ArrayList<String> cropNames = new ArrayList<String>();
		ArrayList<HashMap<String, String>> cropData=new ArrayList<HashMap<String, String>>();
		try{
			db.open();
			cropData=new ArrayList<HashMap<String, String>>();
			cropData = db.getCropDetails();
			db.close();
			if(cropData != null){
				// cropIdArray is sized to the query result and filled in the same loop as
				// cropNames, which keeps both in the same order.
				cropIdArray=new String[cropData.size()];

				for(int i=0; i< cropData.size(); i++)
				{
					HashMap<String, String> mapCrops=new HashMap<String, String>();
					mapCrops=cropData.get(i);
					cropNames.add(mapCrops.get("cropname"));
					cropIdArray[i]=mapCrops.get("cropid");
				}	
				Log.e("CropIds: ", cropIdArray[0]);
			}
			else
				Toast.makeText(this, "Retreive error1", Toast.LENGTH_LONG).show();

		}catch(Exception e)
		{
			Toast.makeText(this, "Exception : "+ e, Toast.LENGTH_LONG).show();
		}

		return cropNames;
	}

	//To retrieve all villages details from database and to populate in spinner
	private ArrayList<String>  populateVillageSpinner(String mandalCode, String districtCode)
	{
		ArrayList<String> villageNames = new ArrayList<String>();
		ArrayList<HashMap<String, String>> villagedata = new ArrayList<HashMap<String, String>>();
		try{
			db.open();
			villagedata=new ArrayList<HashMap<String,String>>();
			villagedata = db.getVillagesByMandalId(mandalCode,districtCode);
			db.close();
			if(villagedata==null)
			{
				Toast.makeText(this, "Retreive error2", Toast.LENGTH_LONG).show();
			}
			else
			{
				// villageCodeArray is rebuilt here, in the same order as villageNames, so village
				// spinner positions map straight to codes.
				villageCodeArray=new String[villagedata.size()];
				for(int i=0; i<villagedata.size(); i++)
				{
					HashMap<String, String> mapVillages=new HashMap<String, String>();
					mapVillages=villagedata.get(i);
					villageNames.add(mapVillages.get("villagename"));
					villageCodeArray[i]=mapVillages.get("villagecode");
				}

			}
		}catch(Exception e)
		{
			Toast.makeText(this, "Populate Village Exception : "+ e, Toast.LENGTH_LONG).show();
		}
		return villageNames;
	}

	public ArrayList<String>populateSurveyNumbers(String districtCode, String mandalCode, String villageidno) 
	{
		try{
			db.open();
			// The result replaces surveyNos and is returned. The caller stores it in
			// populateSurveyNos, so both fields then share one list, and clearing one clears the
			// other.
			surveyNos=db.getSurveyDetailsFromSurveyTb(districtCode, mandalCode, villageidno);
			db.close();
		}catch(Exception e)
		{
			// null, rather than an empty list, marks a database failure for the caller.
			return null;
		}

		return surveyNos;
	}

	private ArrayList<HashMap<String, String>> populateSurveyDetails(String Districtcode, String MandalCode, String villageCode, String SurveyNo)
	{
		// This local list is what the caller stores; the lists filled below are the activity
		// fields that the farmer spinner reads.
		ArrayList<HashMap<String, String>> surveyNoArrayList=null;

		try {
			db.open();
			surveyNoArrayList= new ArrayList<HashMap<String,String>>();
			surveyNoArrayList=db.getAllSurveyDetails(Districtcode, MandalCode, villageCode, SurveyNo);
			db.close();
			if(surveyNoArrayList.size()<=0)
			{
				// An empty result leaves the parallel lists empty, so the farmer spinner is
				// rebound with no entries.
				Toast.makeText(this, "Retreive error3", Toast.LENGTH_SHORT).show();
			}
			else
			{

				for(int i=0; i< surveyNoArrayList.size(); i++)
				{
					HashMap<String, String> surveyDetail=new HashMap<String, String>();
					surveyDetail=surveyNoArrayList.get(i);
					// The keys farmerName, fatherName, aadharNo, totalExtent and individualExtent
					// must match the maps built by getAllSurveyDetails.
					farmerNames.add(surveyDetail.get("farmerName"));
					fatherNames.add(surveyDetail.get("fatherName"));
					aadharNos.add(surveyDetail.get("aadharNo"));
					totalextent.add(surveyDetail.get("totalExtent"));
					occupantextent.add(surveyDetail.get("individualExtent"));
				}
			}
		} catch (Exception e) {
			this.displayMessage(e.toString());
		}
		return surveyNoArrayList;
	}
	private void displayMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	// Validation that data fields are not empty
	private Boolean validate(String data,LinearLayout id)
	{
		Boolean b;
		// Only the exact empty string fails, so text of spaces alone passes. The warning row is
		// shown on failure and hidden on success.
		if (data.equals("")) {
			id.setVisibility(View.VISIBLE);
			b= false;
		} else {
			id.setVisibility(View.GONE);
			b = true;
		}
		return b;

	}

	private String populatenormalareaByvillageId(String villageId) {
		String normalarea;
		try{
			db.open();
			normalarea= db.getNormalAreaByvillageId(villageId);
			db.close();
			// Any exception, including a null result whose length() throws, also ends in "0", the
			// value submit reads as a missing normal area.
			if(normalarea.length() > 0){
				return normalarea;
			}
			else
			{
				normalarea = "0";
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();
			}


		}catch(Exception e)
		{
			normalarea = "0";
			Toast.makeText(this, "Populate Normal area Exception : "+ e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return normalarea;

	}
	//*************SowingArea By VillgeId
	private String populateSowingAreaByvillageId(String villageId) {
		String sowingarea;
		try{
			db.open();
			sowingarea= db.getSowingAreaByvillageId(villageId);
			db.close();
			// Same fallback to "0" as the normal area, but this value is only displayed and never
			// checked on submit.
			if(sowingarea.length() > 0){
				return sowingarea;
			}
			else
			{
				sowingarea ="0";
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();
			}
		}catch(Exception e)
		{
			sowingarea ="0";
			Toast.makeText(this, "Populate Sowing area Exception : "+ e.getMessage(), Toast.LENGTH_LONG).show();
		}
		return sowingarea;
	}

}
