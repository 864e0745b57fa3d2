/*
 * Runs a single form screen that records one crop-scheme entry for a farmer and saves it to the
 * local database. onCreate loads the crop, scheme and village spinners from DBhelper and keeps a
 * parallel ID or code array for each. Choosing a village reloads the survey-number spinner,
 * choosing a survey number reloads the farmer spinner and its matching Aadhaar list, and choosing
 * a farmer fills the Aadhaar field. The checkbox switches survey number and farmer name to typed
 * entry instead. Submit checks that every text field is non-empty, builds a Cropschemedatabean
 * from the form and session codes, inserts it, and then calls the database backup.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The activity is itself the click listener for the calendar icon, and its onClick opens the
 * sowing-date picker.
 */
public class CropSchemeEntry extends Activity implements View.OnClickListener{

	EditText aadharnoedit, mobilenoedit,inputedit,varietyedit,quantityedit,extentedit,supplyingagencyedit,surveynoedit,farmernameedit;
	RadioGroup seasonrg,selectcategory,selectcategoryofscheme;
	Spinner villagesp,castesp,schemesp,cropsp,surveynosp,farmernamesp;
	TextView mandaltv,surveyvalid,cropvalid,varietyvalid,quantityvalid,extentvalid,supplyvalid,farmervalid,sowingdatetv;
	LinearLayout surveyvalidlinear,farmervalidlinear,aadharvalidlinear,mobilevalidlinear,cropvalidlinear,varietyvalidlinear,quantityvalidlinear,extentvalidlinear,supplyvalidlinear,inputvalidlinear,sowingdatevalidlinear,farmerlinear,castevalidlinear;
	TableLayout surveylayout;
	TableRow farmernametr,surveytr;
	CheckBox surveysvpcb;
	TextView castevalid;
	RadioButton seasonbutton,categorybutton,categoryofschemebutton;
	Button submit,clear; 
 
	/**
	 * Supplies the district code, mandal code, mandal name and user name that scope every database
	 * lookup and stamp each saved record.
	 */
	SessionManager session=null;
	private DBhelper db;
	/**
	 * Each of these holds a spinner's selected item ID. With ArrayAdapter that ID equals the list
	 * position, so it can index the parallel arrays below.
	 */
	long villageId = 0,schemeId=0,CropId=0;
	private ImageView iv;
	private int year;
	private int month;
	private int day;
	private DatePicker datePicker;
	/**
	 * Filled by the populate methods at the same index as the spinner's display names, so spinner
	 * position i maps to cropIdArray[i], schemeIdArray[i] or villageCodeArray[i].
	 */
	String[] cropIdArray=null,schemeIdArray=null,villageIdArray=null,villageCodeArray;
	/**
	 * Set once in onCreate, so created-on carries the day the screen was opened, not the day of
	 * submit.
	 */
	Date date;
	String ddate;
	SimpleDateFormat sdf;
	Cropschemedatabean cropschemedata = null;
	DBReadAndWrite export = new DBReadAndWrite();
	NewAreaSownBean nas = null;
	private Calendar cal;
	String seasonname,selectedvillage,categoryname,SurveyNo,farmername,categoryofscheme,aadharno,mobileno,cropNameId,
	inputtofarmer,sowingdate,schemeNameId,caste,variety,quantity,extent,supplyingagency,villageNameId,schemeidno,cropidno,mandal,mandalid,districtid,crop,farmerselected;
	int categoryscheme,season,category;
	private int flag;
	/**
	 * farmerNames, fatherNames and aadharNos are filled in lockstep by populateSurveyDetails, so
	 * one index refers to the same farmer in each list.
	 */
	ArrayList<String> populatefarmernames=null,farmerNames=null,fatherNames=null,aadharNos=null,populateSurveyNos=null;
	ArrayList <HashMap<String, String>> surveyNoArrayList=null,populateSurveyNoDetails=null,populateSurveyDetails=null;
	ArrayList<String> surveyNos =null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropschemeentry);

		//getting the layout objects
		try {
			submit = (Button)findViewById(R.id.submitbtn);
			clear = (Button)findViewById(R.id.clearbtn);
			surveysvpcb = (CheckBox)findViewById(R.id.surveysvpcb);
			aadharnoedit = (EditText)findViewById(R.id.aadharnoet);
			mobilenoedit = (EditText)findViewById(R.id.mobilenoet);
			inputedit = (EditText)findViewById(R.id.inputtofarmeret);
			varietyedit = (EditText)findViewById(R.id.varietyet);
			quantityedit = (EditText)findViewById(R.id.quantityet);
			extentedit = (EditText)findViewById(R.id.extentet);
			supplyingagencyedit = (EditText)findViewById(R.id.supplyingagencyet);
			surveynoedit = (EditText)findViewById(R.id.surveynoet);
			farmernameedit = (EditText)findViewById(R.id.farmernameet);
			mandaltv = (TextView)findViewById(R.id.mandalnametv);
			surveyvalidlinear = (LinearLayout)findViewById(R.id.surveyvalidlinear);
			aadharvalidlinear = (LinearLayout)findViewById(R.id.aadharvalidlinear);
			cropvalidlinear = (LinearLayout)findViewById(R.id.cropvalidlinear);
			varietyvalidlinear = (LinearLayout)findViewById(R.id.varietyvalidlinear);
			quantityvalidlinear = (LinearLayout)findViewById(R.id.quantityvalidlinear);
			extentvalidlinear = (LinearLayout)findViewById(R.id.extentvalidlinear);
			supplyvalidlinear = (LinearLayout)findViewById(R.id.supplyvalidlinear);
			farmervalidlinear = (LinearLayout)findViewById(R.id.farmervalidlinear);
			mobilevalidlinear = (LinearLayout)findViewById(R.id.mobilenovalidlinear);
			inputvalidlinear = (LinearLayout)findViewById(R.id.inputvalidlinear);  
			sowingdatevalidlinear = (LinearLayout)findViewById(R.id.dateofsowingvalidlinear); 
			surveyvalid = (TextView)findViewById(R.id.surveynovalidtv);
			cropvalid = (TextView)findViewById(R.id.cropvalidtv);
			varietyvalid = (TextView)findViewById(R.id.varietyvalidtv);
			quantityvalid = (TextView)findViewById(R.id.quantityvalidtv);
			extentvalid = (TextView)findViewById(R.id.extentvalidtv);
			supplyvalid = (TextView)findViewById(R.id.supplyvalidtv);
			farmervalid = (TextView)findViewById(R.id.farmernamevalidtv); 
			sowingdatetv = (TextView)findViewById(R.id.textdate);
			seasonrg = (RadioGroup)findViewById(R.id.selectseason);
			selectcategory = (RadioGroup)findViewById(R.id.selectcategory);
			selectcategoryofscheme = (RadioGroup)findViewById(R.id.categoryofschemerg);
			villagesp = (Spinner)findViewById(R.id.svpvspinner);
			castesp = (Spinner)findViewById(R.id.castespinner);
			schemesp = (Spinner)findViewById(R.id.schemespinner);
			cropsp = (Spinner)findViewById(R.id.cropspinner);
			surveynosp=(Spinner)findViewById(R.id.surveyspinner);	
			farmernamesp=(Spinner)findViewById(R.id.farmernamespinner);
			surveylayout = (TableLayout)findViewById(R.id.surveysvptablelayout);
			farmernametr = (TableRow)findViewById(R.id.farmernamesvptr);
			surveytr = (TableRow)findViewById(R.id.tableRow3);
			iv = (ImageView)findViewById(R.id.imagview1);  
			// Get current date by calender 
			cal = Calendar.getInstance();
			day = cal.get(Calendar.DAY_OF_MONTH);
			month = cal.get(Calendar.MONTH);
			year = cal.get(Calendar.YEAR);
			iv.setOnClickListener(this);
			populateSurveyNos = new ArrayList<String>();
			populateSurveyNoDetails = new ArrayList<HashMap<String, String>>();
			populateSurveyDetails = new ArrayList<HashMap<String, String>>();
			populatefarmernames = new ArrayList<String>();
			surveyNos = new ArrayList<String>();
			farmerNames = new ArrayList<String>();
			fatherNames = new ArrayList<String>();
			aadharNos = new ArrayList<String>();
			// DBhelper is opened and closed around each query below rather than held open.
			db = new DBhelper(this); 
			session = new SessionManager(this);
			date = new Date();
			sdf = new SimpleDateFormat("dd-MM-yyyy");
			// The mandal comes from the session and is shown as text, so no mandal spinner is
			// needed; the village list is filtered by the same codes.
			mandaltv.setText(session.getMandalNameFromSession());
			// Spinner Drop down populations
			ArrayList<String> populate_crop = populateCropSpinner();
			// With no rows, the spinner keeps no adapter and a toast reports the empty list
			// instead.
			if(populate_crop.size()>0){
				ArrayAdapter<String> cropdataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, populate_crop); 
				cropdataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				cropsp.setAdapter(cropdataAdapter);
			} else {
				Toast.makeText(this, "No crops to populate", Toast.LENGTH_SHORT).show();
			}
			ArrayList<String> populate_schemes = populateSchemeSpinner();
			if(populate_schemes.size()>0){
				ArrayAdapter<String> cropdataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, populate_schemes);
				cropdataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				schemesp.setAdapter(cropdataAdapter);
			}   else {
				Toast.makeText(this, "No crop schemes to populate", Toast.LENGTH_SHORT).show(); 
			}
			// The village codes go into villageCodeArray, which the village and survey listeners
			// index by spinner position.
			ArrayList<String> populate_villages = populateVillageSpinner(session.getMandalCodeFromSession(),session.getDistrictCodeFromSession());
			if(populate_villages.size()>0){
				ArrayAdapter<String> villagedataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, populate_villages);
				villagedataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				villagesp.setAdapter(villagedataAdapter);
			}   else {
				Toast.makeText(this, "No villages to populate", Toast.LENGTH_SHORT).show();
			}
			villagesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					// The item ID is the position, so picking the third village gives villageId 2
					// and its code comes from villageCodeArray[2].
					villageId = villagesp.getSelectedItemId(); 
					selectedvillage = villageCodeArray[(int)villageId] ;
					mandalid = session.getMandalCodeFromSession();
					districtid = session.getDistrictCodeFromSession();
					// The old survey list is emptied before the new query result replaces it. If
					// the query fails, populateSurveyNumbers returns null, and viewOfSurveyNos
					// then throws at its size check, which is caught just below and shown as a
					// toast.
					if (populateSurveyNos != null) populateSurveyNos.clear();
					populateSurveyNos =populateSurveyNumbers(districtid,mandalid,selectedvillage);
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
			surveynosp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					// The village code is read again here because this listener can fire before or
					// after the village listener, and the farmer query needs the current village.
					villageId = villagesp.getSelectedItemId(); 
					selectedvillage = villageCodeArray[(int)villageId] ;
					mandalid = session.getMandalCodeFromSession();
					districtid = session.getDistrictCodeFromSession();
					SurveyNo=surveynosp.getSelectedItem().toString();
					if (populateSurveyNoDetails != null) populateSurveyNoDetails.clear(); 
					// These three lists are cleared in place because the farmer spinner's adapter
					// is built over the same farmerNames list object.
					farmerNames.clear();
					fatherNames.clear(); 
					aadharNos.clear();
					// For the placeholder item, one "No Data" entry goes into both farmerNames and
					// aadharNos. A null row is also added so the size check in viewOfSurveydetails
					// passes and the spinner shows "No Data" instead of the previous farmer list.
					if(SurveyNo.equalsIgnoreCase("Select Survey No")) {
						farmerNames.add("No Data");
						aadharNos.add("No Data");
						populateSurveyNoDetails.add(null);
					} else {
						populateSurveyNoDetails=populateSurveyDetails(districtid,mandalid,selectedvillage,SurveyNo);	 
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
			farmernamesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// The farmer spinner is backed by farmerNames, which is built in step with
					// aadharNos, so the same position gives that farmer's Aadhaar number. For the
					// placeholder, "No Data" is put in the field.
					aadharnoedit.setText(aadharNos.get(position));
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			surveysvpcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { 
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Checked means typed entry: the survey and farmer spinners' rows are hidden
					// and the text-entry table is shown. Unchecking hides the table again, clears
					// the typed values and hides their error rows, so stale typed text is not
					// submitted.
					if(isChecked){
						surveytr.setVisibility(View.GONE);
						surveylayout.setVisibility(View.VISIBLE);
						farmernametr.setVisibility(View.GONE);
					} else {
						surveytr.setVisibility(View.VISIBLE);
						surveylayout.setVisibility(View.GONE);
						farmernametr.setVisibility(View.VISIBLE);
						
						surveyvalidlinear.setVisibility(View.GONE);
						farmervalidlinear.setVisibility(View.GONE);
						surveynoedit.setText("");
						farmernameedit.setText("");
					}

				}
			});
		} catch (Exception e) {
			Toast.makeText(this, "Main Exception : "+e.getMessage(), Toast.LENGTH_SHORT).show();
		}	
		flag = 1;
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				try {
					mandal = mandaltv.getText().toString(); 
					// If a radio group has nothing checked, no button is found for the returned
					// ID, and reading its text throws. The catch below reports that as an
					// "Onsubmit Exception" toast, and nothing is saved.
					int resultid = seasonrg.getCheckedRadioButtonId();
					seasonbutton = (RadioButton)findViewById(resultid);
					seasonname = seasonbutton.getText().toString();
					int categoryRadioId = selectcategory.getCheckedRadioButtonId();
					categorybutton = (RadioButton)findViewById(categoryRadioId);
					categoryname = categorybutton.getText().toString();
					int categoryOfScheme = selectcategoryofscheme.getCheckedRadioButtonId();
					categoryofschemebutton = (RadioButton)findViewById(categoryOfScheme);
					categoryofscheme =categoryofschemebutton.getText().toString();
					// The checkbox state picks the source: typed text when checked, otherwise the
					// spinners' selected items, which can be the "Select Survey No" or "No Data"
					// placeholders.
					if (surveysvpcb.isChecked()) {
						SurveyNo=surveynoedit.getText().toString(); 
						farmername=farmernameedit.getText().toString();
					}else {
						SurveyNo=surveynosp.getSelectedItem().toString();
						farmername=farmernamesp.getSelectedItem().toString();
					}
					aadharno=aadharnoedit.getText().toString();
					mobileno=mobilenoedit.getText().toString();
					inputtofarmer=inputedit.getText().toString();
					sowingdate =sowingdatetv.getText().toString();
					variety=varietyedit.getText().toString();
					quantity=quantityedit.getText().toString();
					extent=extentedit.getText().toString();
					supplyingagency=supplyingagencyedit.getText().toString();
					caste=castesp.getSelectedItem().toString();
					// The selected crop and scheme positions are mapped to stored IDs through the
					// parallel arrays. For example, the second crop has ID 1, so its ID is
					// cropIdArray[1].
					CropId = cropsp.getSelectedItemId(); 
					cropidno = cropIdArray[(int)CropId] ;
					schemeId = schemesp.getSelectedItemId(); 
					schemeidno = schemeIdArray[(int)schemeId] ;					

					// non-short-circuit & so every field shows its validation state
					if((validate(SurveyNo,surveyvalidlinear)) &(validate(farmername,farmervalidlinear))&
							(validate(aadharno,aadharvalidlinear))&
							(validate(mobileno,mobilevalidlinear))&
							(validate(variety,varietyvalidlinear))&
							(validate(quantity,quantityvalidlinear))&
							(validate(extent,extentvalidlinear))&
							(validate(supplyingagency,supplyvalidlinear))&
							(validate(inputtofarmer,inputvalidlinear))&
							(validate(sowingdate,sowingdatevalidlinear))
							)
					{
						// Only after every field passes is the bean built. The district and mandal
						// come from the session, while crop and scheme are stored as IDs and the
						// remaining values as displayed text.
						cropschemedata = new Cropschemedatabean();
						cropschemedata.setDistrictcode(session.getDistrictCodeFromSession());
						cropschemedata.setMandalcode(session.getMandalCodeFromSession()); 
						cropschemedata.setCropscheme(schemeidno);
						cropschemedata.setSeason(seasonname);
						cropschemedata.setVillagecode(selectedvillage); 
						cropschemedata.setSurveyno(SurveyNo);
						cropschemedata.setNameoffarmer(farmername);
						// The father name is always stored as the literal text "Null", the status
						// as "Active" and the transfer status as "0"; fatherNames is not read
						// here.
						cropschemedata.setFathername("Null");
						cropschemedata.setAadharno(aadharno);
						cropschemedata.setMobileno(mobileno);
						cropschemedata.setCaste(caste);
						cropschemedata.setCategory(categoryname);
						cropschemedata.setCrop(cropidno);
						cropschemedata.setVariey(variety);
						cropschemedata.setQuantity(quantity);
						cropschemedata.setExtent(extent);
						cropschemedata.setCategoryofscheme(categoryofscheme);
						cropschemedata.setSupplyingagency(supplyingagency);
						cropschemedata.setInputtofarmer(inputtofarmer);
						cropschemedata.setSowingdate(sowingdate);
						cropschemedata.setStatus("Active");
						// The created-on value uses the dd-MM-yyyy pattern on the Date captured in
						// onCreate.
						cropschemedata.setCreatedon(sdf.format(date));
						cropschemedata.setCreatedby(session.getUsernameFromSession());
						cropschemedata.setStatusoftansfer("0");
						// insertIntoCropSchemeTb catches its own errors, so the backup below runs
						// whether or not the insert succeeded.
						insertIntoCropSchemeTb(cropschemedata);
						export.backupDatabase();
					}	
				}	catch (Exception e) {
					displayMessage("Onsubmit Exception: "+e.toString());
				}
			}
		});	

		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cleardata();
			}
		});		
	}

	/**
	 * Resets the text fields, the spinners and the error rows. Radio groups, the checkbox and the
	 * loaded lists keep their state. Moving the village or survey spinner back to position 0 can
	 * fire their listeners, which reload the survey numbers and farmer list for that first item.
	 */
	protected void cleardata() 
	{
		schemesp.setSelection(0);
		villagesp.setSelection(0);
		surveynosp.setSelection(0);
		mobilenoedit.setText("");
		aadharnoedit.setText("");
		surveynoedit.setText("");
		farmernameedit.setText("");
		castesp.setSelection(0);
		cropsp.setSelection(0);
		varietyedit.setText("");
		quantityedit.setText("");
		extentedit.setText("");
		supplyingagencyedit.setText("");
		inputedit.setText("");
		// The date label is emptied so that its hint shows again. A date has to be picked again
		// through the calendar icon.
		sowingdatetv.setText("");
		
		surveyvalidlinear.setVisibility(View.GONE);
		farmervalidlinear.setVisibility(View.GONE);
		aadharvalidlinear.setVisibility(View.GONE);
		mobilevalidlinear.setVisibility(View.GONE);
		varietyvalidlinear.setVisibility(View.GONE);
		quantityvalidlinear.setVisibility(View.GONE);
		extentvalidlinear.setVisibility(View.GONE);
		supplyvalidlinear.setVisibility(View.GONE);
		inputvalidlinear.setVisibility(View.GONE);
		sowingdatevalidlinear.setVisibility(View.GONE);
		
	}

	/**
	 * Returns the message from DBhelper, or the exception text if the insert throws. The form is
	 * cleared only on the success path, so a failed insert leaves the entries on screen to retry.
	 */
	protected String insertIntoCropSchemeTb(Cropschemedatabean cropschemedata) {
		String message = null;
		try {
			db.open(); 
			message = db.insertIntoCropSchemedataTb(cropschemedata);
			displayMessage("Data insert "+message);
			db.close();
			cleardata();
		} catch (Exception e) {
			message=e.toString();
			displayMessage(message);
		}	 	
		return message;
	}
	/**
	 * Rebinds the farmer spinner to farmerNames only when the detail query returned rows.
	 * Otherwise the spinner keeps its old adapter over the same list object, which has just been
	 * cleared.
	 */
	protected void viewOfSurveydetails(){
		if(populateSurveyNoDetails.size()>0){
			ArrayAdapter<String> farmerdataadapter = new ArrayAdapter<String>
			(this,android.R.layout.simple_spinner_item,farmerNames);
			farmerdataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			farmernamesp.setAdapter(farmerdataadapter);
		}
	}

	/**
	 * An empty result gets one "Select Survey No" placeholder, and the method calls itself once.
	 * The second call sees a size of 1 and binds the adapter, so the spinner is never left without
	 * an item. A null list throws here instead.
	 */
	public void viewOfSurveyNos(){
		if(populateSurveyNos.size()>0){
			ArrayAdapter<String> surveydataadapter = new ArrayAdapter<String>
			(this,android.R.layout.simple_spinner_item,populateSurveyNos);
			surveydataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			surveynosp.setAdapter(surveydataadapter);
		} else {
			populateSurveyNos.add("Select Survey No");
			viewOfSurveyNos();
			Toast.makeText(this, "Survey Nos not yet loaded for the selected Village", Toast.LENGTH_SHORT).show(); 
		}
	}

	/**
	 * Builds the scheme display names and fills schemeIdArray at matching indexes. A null query
	 * result gives an empty list and an error toast.
	 */
	private ArrayList<String> populateSchemeSpinner() {
		ArrayList<String> schemeNames= new ArrayList<String>(); 
		ArrayList<HashMap<String, String>> Schemesdata;
		try {
			db.open();  
			Schemesdata= new ArrayList<HashMap<String,String>>();
			Schemesdata = db.getCropSchemesDetails();
			db.close();
			if(Schemesdata!=null){ 
				schemeIdArray = new String[Schemesdata.size()];
				for(int i=0;i<Schemesdata.size();i++){
					HashMap<String, String> mapCropschemes=  new HashMap<String, String>();
					mapCropschemes = Schemesdata.get(i);  
					schemeNames.add(mapCropschemes.get("schemename"));
					schemeIdArray[i] = mapCropschemes.get("schemeid") ;
				}
				// With zero schemes, reading element 0 throws; the catch turns that into a toast,
				// and the empty name list is still returned.
				Log.e("SchemeIds: ", schemeIdArray[0]);
			} else {
				Toast.makeText(this, "Retreive error", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "Exception : "+e, Toast.LENGTH_LONG).show(); 
		}
		return schemeNames;
	}

	/**
	 * Same pattern as the scheme loader: crop names are returned for the spinner and cropIdArray
	 * holds the crop ID at each name's position.
	 */
	private ArrayList<String> populateCropSpinner() {
		ArrayList<String> cropNames= new ArrayList<String>(); 
		ArrayList<HashMap<String, String>> cropData;
		try {
			db.open(); 
			cropData= new ArrayList<HashMap<String,String>>();
			cropData = db.getCropDetails();
			db.close();
			if(cropData!=null){
				cropIdArray = new String[cropData.size()];
				for(int i=0;i<cropData.size();i++){
					HashMap<String, String> mapCrops=  new HashMap<String, String>();
					mapCrops = cropData.get(i);  
					cropNames.add(mapCrops.get("cropname"));
					cropIdArray[i] = mapCrops.get("cropid") ; 
				}
				// With zero crops, reading element 0 throws; the catch shows a toast and the empty
				// name list is still returned.
				Log.e("CropIds: ", cropIdArray[0]);


			} else {
				Toast.makeText(this, "Retreive error1", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "Exception : "+e, Toast.LENGTH_LONG).show();
		}	 
		return cropNames;

	}

	/**
	 * Loads the villages for the given mandal and district. Names are returned for display, and
	 * the codes are stored in villageCodeArray, which both spinner listeners index.
	 */
	private ArrayList<String> populateVillageSpinner(String mandalcode,String districtcode) {
		ArrayList<String> villageNames= new ArrayList<String>(); 
		ArrayList<HashMap<String, String>> villagedata;
		try {
			db.open();  
			villagedata= new ArrayList<HashMap<String,String>>();
			villagedata = db.getVillagesByMandalId(mandalcode,districtcode);
			db.close();
			if(villagedata!=null){
				villageCodeArray= new String[villagedata.size()];
				for(int i=0;i<villagedata.size();i++){
					HashMap<String, String> mapVillages=  new HashMap<String, String>();
					mapVillages = villagedata.get(i);  
					villageNames.add(mapVillages.get("villagename"));
					villageCodeArray[i] = mapVillages.get("villagecode");
				} 
			} else {
				Toast.makeText(this, "Retreive error2", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "Populate Village Exception : "+e, Toast.LENGTH_LONG).show();
		}	 
		return villageNames;

	}
	/**
	 * Stores the result in the surveyNos field as well as returning it. Any exception returns null
	 * rather than a list, which the village listener reports through its catch.
	 */
	public ArrayList<String> populateSurveyNumbers(String districtcode, String mandalcode,String villageidno) {
		try {

			db.open();
			surveyNos = db.getSurveyDetailsFromSurveyTb(districtcode,mandalcode,villageidno);
			db.close();
		} catch (Exception e) {
			return null;
		}
		return surveyNos;
	}
	/**
	 * Appends each farmer's name, father name and Aadhaar number to the shared lists at the same
	 * index. The caller clears those lists first, so they hold only this survey number's rows, and
	 * the row maps themselves are returned for the size check.
	 */
	private ArrayList <HashMap<String, String>>populateSurveyDetails(String Districtcode, String MandalCode,String villageCode,String SurveyNo) {
		ArrayList <HashMap<String, String>> surveyNoArrayList = null;
		try {
			db.open();
			surveyNoArrayList = new ArrayList<HashMap<String,String>>();
			surveyNoArrayList = db.getAllSurveyDetails(Districtcode,MandalCode,villageCode,SurveyNo);
			db.close();
			// A null result from the query throws at this size check and is shown by the catch
			// below; the method then returns null.
			if(surveyNoArrayList.size()<=0){
				Toast.makeText(this, "Retreive error3", Toast.LENGTH_SHORT).show();
			} else {
				for(int i=0;i<surveyNoArrayList.size();i++){
					HashMap<String, String> surveyDetail =  new HashMap<String, String>();
					surveyDetail = surveyNoArrayList.get(i);  
					farmerNames.add(surveyDetail.get("farmerName"));
					fatherNames.add(surveyDetail.get("fatherName"));
					aadharNos.add(surveyDetail.get("aadharNo"));
				}
			}	  
		} catch (Exception e) {
			displayMessage(e.toString());
		}
		return surveyNoArrayList;		
	}		

	StringBuilder datenew;
	/* for dialog*/

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// These locals hide the year, month and day fields, so the picker's starting date
			// stays at the day the screen opened.
			int year = selectedYear;
			int month = selectedMonth;
			int day = selectedDay;
			// Show selected date
			sowingdatetv.setText(new StringBuilder().append(day).append(" - ")
					.append(month + 1).append(" - ").append(year));
		} 
	};

	private void displayMessage(String toastString) {
		Toast.makeText(this, toastString, Toast.LENGTH_SHORT)
		.show();
	}
	/**
	 * Only an exact empty string fails, so whitespace-only input passes. Each call also shows or
	 * hides its own error row, so a field that is fixed loses its message on the next submit.
	 */
	private Boolean validate(String data,LinearLayout id)
	{
		Boolean status;
		if(data.equals(""))
		{
			status=false;
			id.setVisibility(View.VISIBLE);
		}
		else
		{
			id.setVisibility(View.GONE);
			status=true;
		} 
		return status;
	} 
	@Override
	public void onClick(View v) { 
		// The dialog ID is ignored by onCreateDialog, so every icon click opens the same date
		// picker.
		showDialog(0);
	}
	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// The picker opens on the day, month and year read in onCreate and reports the chosen date
		// through datePickerListener.
		return new DatePickerDialog(this, datePickerListener, year, month, day);	
	}

}
