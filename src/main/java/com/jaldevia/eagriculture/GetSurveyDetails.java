/*
 * Lets the user pick a village from the local database, then downloads that village's crop records
 * from a SOAP web service into a local table. onCreate fills the spinner through
 * populateVillageSpinner, which also fills villageIdArray in the same order as the names, so a
 * spinner position indexes its village code. The button handler builds a padded service village
 * code from session values and the local mapping, then hands it to AsyncSurveyDetailsCall. That
 * task's background step calls getDataFromAreaSown, which stores one row per returned record and
 * returns the record count or the error text, shown afterwards as a toast.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetSurveyDetails extends Activity {
	ArrayList<String> populateVillage,populateSurveyNo;
	String[] villageIdArray = null,cropIdArray=null;
	String villageidno,cropidno,ddate,schemeidno;
	Spinner villageSpinner;
	String displayText;
	Button getAllDetails,getSurveyDetails;
	/**
	 * Static so the static getDataFromAreaSown can reach it; each onCreate replaces it with a
	 * helper bound to the new activity.
	 */
	private static DBhelper db;
	String wsvillageid,wsvillage,wsdistrict,wsmandal,wsusername,wspassword;
	ArrayList<String> surveyNos;
	/**
	 * Static scratch value overwritten for every record in getDataFromAreaSown before it is
	 * inserted.
	 */
	static String aadharNo;
	/**
	 * The action must name the same web method that the click handler passes as params[4], or the
	 * service call fails.
	 */
	private static String NAMESPACE = "http://tempuri.org/";
	private static String URL = "http://uatwebland.ap.gov.in/EcropBooking.asmx";
	private static String SOAP_ACTION1 = "http://tempuri.org/GetCropsInfoForVillage";
	SessionManager session;
	private ProgressDialog pDialog;
	String wssurveyNo;
	/**
	 * Spinner row id, which for an ArrayAdapter equals the selected position, so it doubles as an
	 * index into villageIdArray.
	 */
	long villageId = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getsurveydetails);
		session = new SessionManager(this);
		db = new DBhelper(this);
		villageSpinner=(Spinner)findViewById(R.id.vspinner);
		getSurveyDetails=(Button)findViewById(R.id.fetchbtn);
		TextView mandalnametv=(TextView)findViewById(R.id.mandalnametv);
		mandalnametv.setText(session.getUsernameFromSession());
		
		populateVillage = new ArrayList<String>();
		populateSurveyNo=new ArrayList<String>();
	
		// Fills villageIdArray as a side effect; the click handler relies on it being parallel to
		// the spinner list.
		populateVillage=populateVillageSpinner(session.getMandalCodeFromSession(),session.getDistrictCodeFromSession());
		// With no villages no adapter is set, so the id lookup in the click handler throws and its
		// empty catch drops the click.
		if (populateVillage.size() > 0) {
			ArrayAdapter<String> villagedataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, populateVillage);
			villagedataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			villageSpinner.setAdapter(villagedataAdapter);
		}
		else
		{
			Toast.makeText(GetSurveyDetails.this, "No villages to populate",Toast.LENGTH_SHORT).show();
		}
		
		getSurveyDetails.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				try {
					
					villageId = villageSpinner.getSelectedItemId();
					villageidno = villageIdArray[(int)villageId];
					db.open();
					// Translates the local village code into the code the web service uses, scoped
					// by the session's district and mandal.
					wsvillage=db.getVillageWSCodeByVillageId(session.getDistrictCodeFromSession(),session.getMandalCodeFromSession(),villageidno);
					
					// An unmapped village is recognised by the text "null", compared ignoring
					// case; a real null reference would throw and be dropped by the catch.
					if (wsvillage.equalsIgnoreCase("null")) {
						
						displayMessage("Requested Village is not mapped, Please contact the support team");
					}
					else
					{
						
						wsdistrict = session.getdistrictwscodeFromSession();
						
						wsmandal = session.getmandalwscodeFromSession();
						// Pads the mandal to two digits, e.g. "5" becomes "05"; longer values pass
						// unchanged.
						if(wsmandal.length()==1){
							wsmandal="0"+wsmandal;
						}
						
						// Pads the village to three digits: "7" becomes "007", "42" becomes "042";
						// three or more digits pass unchanged.
						if (wsvillage.length() == 2) {
							wsvillage = "0" + wsvillage;
						} else if (wsvillage.length() == 1) {
							wsvillage = "00" + wsvillage;
						}
						
						// Joins the parts into one service code, e.g. district "4", mandal "05",
						// village "007" give "405007".
						wsvillage = wsdistrict + wsmandal + wsvillage;
						
						AsyncSurveyDetailsCall wsSurveyCall = new AsyncSurveyDetailsCall();
						// Argument order must match the params indexes read in doInBackground:
						// service district, mandal, village, year, method name, then local mandal,
						// village and district codes.
						wsSurveyCall.execute(wsdistrict,wsmandal,wsvillage,"2014","GetCropsInfoForVillage",session.getMandalCodeFromSession(),villageidno,session.getDistrictCodeFromSession());
						
					}
				}catch(Exception e){
					
				}
			}
		});
	
	}
	
	/**
	 * Returns the village names for the spinner and rebuilds villageIdArray with the matching
	 * codes at the same indexes. If the query returns null it toasts and returns an empty list,
	 * leaving villageIdArray as it was; an exception mid-loop returns whatever names were added so
	 * far.
	 */
	private ArrayList<String> populateVillageSpinner(String mandalCode, String districtCode) {
		ArrayList<String> villageNames = new ArrayList<String>();
		ArrayList<HashMap<String, String>> villagedata = new ArrayList<HashMap<String, String>>();
		try {
			db.open();
			villagedata=db.getVillagesByMandalId(mandalCode,districtCode);
			db.close();
			if (villagedata == null) {
				Toast.makeText(GetSurveyDetails.this, "Retreive error",Toast.LENGTH_LONG).show();
			} 
			else {
				villageIdArray=new String[villagedata.size()];
				for (int i = 0; i < villagedata.size(); i++) {
					HashMap<String, String> mapVillages = new HashMap<String, String>();
					mapVillages=villagedata.get(i);
					villageNames.add(mapVillages.get("villagename"));
					villageIdArray[i]=mapVillages.get("villagecode");
				}
			}
		} 
		catch (Exception e) {
			Toast.makeText(GetSurveyDetails.this,"Populate Village Exception : "+e,Toast.LENGTH_LONG).show();
		}
		return villageNames;
	}
	/**
	 * Sends district, village and year as Integer-typed properties and reads each child of the
	 * response as one record by fixed position: 1 survey number, 12 farmer name, 15 father name, 2
	 * total extent, 13 actual extent, 37 aadharNo. Every record is stored with the local district,
	 * mandal and village codes passed in, not the service codes. Returns the record count as text,
	 * or the exception text on any failure, so the caller can toast either.
	 */
	public static String getDataFromAreaSown(String district, String mandal,
			String village, String year, String webMethName,String amandal,String avillage,String adistrict) {
		SoapObject request = new SoapObject(NAMESPACE, webMethName);

		PropertyInfo districtInfo = new PropertyInfo();
		districtInfo.setName("Dcode");
		districtInfo.setType(Integer.class);
		districtInfo.setValue(district);
		request.addProperty(districtInfo);
		
		PropertyInfo villageInfo = new PropertyInfo();
		villageInfo.setName("VCode");
		villageInfo.setType(Integer.class);
		villageInfo.setValue(village);
		request.addProperty(villageInfo);
		
		PropertyInfo yearInfo = new PropertyInfo();
		yearInfo.setName("year");
		yearInfo.setType(Integer.class);
		yearInfo.setValue(year);
		request.addProperty(yearInfo);

		SoapSerializationEnvelope envelopef = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// Makes ksoap2 encode the request the way .NET ASMX services expect.
		envelopef.dotNet = true;
		envelopef.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		String surveyNo="",farmerName="",fatherName="",totalExtent="",actualExtent="";
		String districtCode,subDivisionCode,mandalCode,villageCode,dateOfUpdation,status;
		try {
			androidHttpTransport.call(SOAP_ACTION1, envelopef);
			SoapObject response = (SoapObject) envelopef.getResponse();
			// An empty response skips the loop and the method returns "0".
			for(int i=0;i<response.getPropertyCount();i++)
			{
				SoapObject surveyNoObj = (SoapObject) response.getProperty(i);
				
					surveyNo=surveyNoObj.getProperty(1).toString();
					farmerName=surveyNoObj.getProperty(12).toString();
					fatherName=surveyNoObj.getProperty(15).toString();
					// A null value at position 37 is stored as "0".
					if( surveyNoObj.getProperty(37) == null){
						aadharNo="0";
					}
					else
					{
						aadharNo=surveyNoObj.getProperty(37).toString();
					}
					totalExtent=surveyNoObj.getProperty(2).toString();
					actualExtent=surveyNoObj.getProperty(13).toString();					
					districtCode=adistrict;
					// Subdivision, updation date and status are the same constants for every row.
					subDivisionCode="1";
					mandalCode=amandal;
					villageCode=avillage;
					dateOfUpdation="13-08-2015";
					status="Active";
					
					// The database is opened and closed around each insert, so rows written before
					// a failure stay stored.
					db.open();
					db.insertIntoSurveyDetailsForAreaSown(surveyNo, farmerName, fatherName,aadharNo, totalExtent, actualExtent,districtCode,subDivisionCode,mandalCode,villageCode,dateOfUpdation,status);
					db.close();
			}

			return String.valueOf(response.getPropertyCount());
		} catch (Exception e) {
			e.printStackTrace();
			return e.toString();
		}
	}
	public void displayMessage(String message) {
		Toast.makeText(GetSurveyDetails.this, message, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Runs the download off the UI thread and shows its result text when done; message stays null
	 * if the background step throws before the call returns.
	 */
	private class AsyncSurveyDetailsCall extends AsyncTask<String, Void, Void> {
		String message = null;
		@Override
		protected Void doInBackground(String... params) {
			String actualvillageCode=null,actualmandalCode=null,actualDistrictCode=null;
			try {
				String district = params[0];
				String mandal = params[1];
				String village = params[2];
				String year = params[3];
				String methodName = params[4];
				actualmandalCode = params[5];
				actualvillageCode = params[6];
				actualDistrictCode = params[7];
				message = getDataFromAreaSown(district, mandal, village, year,methodName,actualmandalCode, actualvillageCode,actualDistrictCode);
			} 
			catch (Exception e) {
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread, so the toast and dialog can be touched here but not in
			// doInBackground.
			displayMessage(message);
			pDialog.dismiss();
		}
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(GetSurveyDetails.this);
			pDialog.setMessage("Loading Survey Details. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}
}
