/*
 * Keeps the app's local SQLite data. Reference lists such as crops, schemes, pests, districts,
 * mandals, villages, survey numbers and logins are inserted and then read back as lists of string
 * maps. Field entries are stored with a status_of_transfer flag: crop scheme data, pest
 * information, normal area and new area sown. The private DatabaseHelper creates every table the
 * first time the database file is opened, and open() sets the shared sqlDb handle that most
 * methods need. Rows whose flag is '0' are read per mandal and turned into JSON, and the update
 * methods then set the flag to '1' by entry_id. Lookups inside try blocks report failure as null
 * or as exception text, while the count, code-list, total and transfer reads let exceptions
 * propagate.
 */
package com.jaldevia.eagriculture;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each instance holds one DatabaseHelper and, after open(), one SQLiteDatabase in sqlDb that every
 * query and insert below reads.
 */
public class DBhelper {

	/**
	 * Table and column names used to build queries and ContentValues keys. The CREATE statements
	 * further down are literal strings, not built from these constants, so changing a constant's
	 * value changes only the queries and keys, and both must be kept in step by hand.
	 */
	private static final String LOGIN_TB = "Login_tb";
	private static final String LOGIN_ID = "login_id";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	private static final String DESIGNATION_ID = "designation_id";
	private static final String MANDAL_CODE = "mandal_code";
	private static final String DIVISION_CODE = "division_code";
	private static final String DISTRICT_CODE = "district_code";
	private static final String STATUS = "status";
	private static final String UPDATED_BY = "updated_by";
	
	private static final String DESIGNATION_TB = "Designation_tb";
	private static final String DESIGNATION_NAME = "designation_name";
	
	//To store the crop,seasons,disease etc
	
	private static final String CROP_TB = "Crop_tb";
	private static final String CROP_ID = "crop_id";
	private static final String CROP_NAME = "crop_name";

	private static final String SEASON_TB = "Season_tb";
	private static final String SEASON_ID = "season_id";
	private static final String SEASON_NAME = "season_name";

	private static final String PEST_TB = "Pest_tb";
	private static final String PEST_ID = "pest_id";
	private static final String PEST_NAME = "pest_name";
	
	private static final String DISEASE_TB = "Disease_tb";
	private static final String DISEASE_ID = "disease_id";
	private static final String DISEASE_NAME = "disease_name";
	
	private static final String CONDITIONOFCROP_TB = "Conditionofcrop_tb";
	private static final String CONDITIONOFCROP_ID = "conditionofcrop_id";
	private static final String CONDITIONOFCROP_NAME = "conditionofcrop_name";
	
	private static final String CROPSCHEME_TB = "Cropscheme_tb";
	private static final String SCHEME_ID = "scheme_id";
	private static final String SCHEME_NAME = "scheme_name";
	
	private static final String FARMER_TB = "Farmer_tb";
	private static final String FARMER_ID = "farmer_id";
	private static final String FARMER_NAME = "farmer_name";
	private static final String FATHER_NAME = "father_name";
	private static final String CASTE = "caste";
	private static final String CATEGORY = "category";
	
	/**
	 * Areasown_tb rows take their entry_id from the bean and store it as text. Normalarea_tb,
	 * Newareasown_tb, Pestinformation_tb and Cropschemedata_tb instead declare entry_id as an
	 * autoincrement integer key.
	 */
	private static final String AREASOWN_TB = "Areasown_tb";
	private static final String AREASOWN_ID = "areasown_id";
	private static final String NORMALAREA_TB = "Normalarea_tb";
	private static final String NORMAL_AREA = "normal_area";
	
	/**
	 * surveyno_tb holds survey numbers per village. insertSurveyNosFromWS adds them with status
	 * "Active", and getSurveyNosbyVillageCode lists them.
	 */
	private static final String SURVEYNO_TB = "surveyno_tb";
	private static final String SURVEY_NO = "survey_no";
	
	/**
	 * Crop_tb1 pairs each crop with a sown area and is read by getCropDetails1. Cropcount_tb has a
	 * single text column, read by getCropCountDetails.
	 */
	private static final String CROP_TB1 = "Crop_tb1";
	private static final String CROPCOUNT = "cropcount";
	private static final String CROPCOUNT_TB = "Cropcount_tb";
	private static final String CROP_COUNT="crop_count";
	private static final String CROP_NORMAL_AREA="crop_normal_area";
	private static final String CROP_AREASOWN="crop_areasown";
	
	
	private static final String DIVISION_TB = "Division_tb";
	private static final String DIVISION_NAME = "division_name";
	private static final String DIVISION_ABBR_CODE = "division_abbr_code";
	
	
	private static final String MANDAL_TB = "Mandal_tb";
	private static final String MANDAL_NAME = "mandal_name";
	private static final String MANDAL_ABBR_CODE = "mandal_abbr_code";
	
	
	private static final String DISTRICT_TB = "District_tb";
	private static final String DISTRICT_NAME = "district_name";
	private static final String DISTRICT_ABBR_CODE = "district_abbr_code";
	
	private static final String VILLAGE_TB="Village_tb";
	private static final String VILLAGE_ABBR_CODE = "village_abbr_code";
	private static final String VILLAGE_WSCODE = "village_wscode";
	private static final String VILLAGE_NAME="village_name";
	private static final String VILLAGE_CODE = "village_code";
	
	private static final String EXTENT = "extent";
	private static final String QUANTITY = "quantity";
	private static final String VARIETY = "variety";
	private static final String CATEGORY_OF_SCHEME = "category_of_scheme";
	private static final String SUPPLYING_AGENCY = "supplying_agency";
	private static final String INPUTTOFARMER = "input_to_farmer"; 
	private static final String DATEOFSOWING = "date_of_sowing";
	private static final String VILLAGE_COUNT = "village_count";
	private static final String SCHEME_COUNT = "scheme_count";
	
	
	/**
	 * status_of_transfer holds '0' for rows the *totransfer methods select. The update methods set
	 * it to '1' for a given entry_id.
	 */
	private static final String ENTRY_ID = "entry_id";
	private static final String STATUS_OF_TRANSFER="status_of_transfer";
	private static final String DATE_OF_ENTRY = "date_of_entry";
	private static final String AADHAR_NO = "aadhar_no";
	private static final String MOBILE_NO = "mobile_no";
	private static final String SYMPTOMS = "symptoms";
	
	private static final String PEST_DESCRIPTION = "pest_description";
	private static final String DISEASE_DESCRIPTION = "disease_description";
	private static final String PHYSIO_DESCRIPTION = "physio_description";
	private static final String NUTRI_DESCRIPTION = "nutri_description";
	
	private static final String PEST_REMARKS = "pest_remarks";
	private static final String DISEASE_REMARKS = "disease_remarks";
	private static final String PHYSIO_REMARKS = "physio_remarks";
	private static final String NUTRI_REMARKS = "nutri_remarks";
	
	private static final String PHYSIO = "physio";
	private static final String NUTRI = "nutri";
	
	private static final String PESTPHOTO_NAME="pestphoto_name";
	private static final String DISEASEPHOTO_NAME="diseasephoto_name";
	private static final String PHYSIOPHOTO_NAME="physiophoto_name";
	private static final String NUTRIPHOTO_NAME="nutriphoto_name";
	private static final String PESTINFORMATION_TB="Pestinformation_tb";
	
	private static final String CROPSCHEMEDATA_TB = "Cropschemedata_tb";
	/**
	 * SVP_TB is another name for Cropschemedata_tb. getSvpDetails, getSVPdataByEntryId and
	 * getSurveyNosByVillageId therefore read the same rows that insertIntoCropSchemedataTb writes.
	 */
	private static final String SVP_TB = CROPSCHEMEDATA_TB;
	private static final String CREATED_ON = "created_on";
	private static final String CREATED_BY = "created_by";
	private static final String UPDATED_ON = "updated_on";
	private static final String UPDATED_DATE = "updated_date";
	
	private static final String LOG_TB = "Log_tb";
	private static final String RESULT="result";
	private static final String LOG_TIME="log_time";
	private static final String LOG_ID="log_id";
	private static final String LAST_LOGIN = "last_login";
	
	
	/**
	 * Villagecount_tb gets one village_count row for each insertIntoVillagecountTb call.
	 */
	private static final String VILLAGECOUNT_TB="Villagecount_tb";
	private static final String TOTAL_EXTENT = "total_extent";
	private static final String INDIVIDUAL_EXTENT = "individual_extent";
	
	/**
	 * SurveyDetails_tb stores occupant survey records with an autoincrement sno key. Its
	 * individual_extent column is filled from the occupantextent argument of
	 * insertIntoSurveyDetailsForAreaSown.
	 */
	private static final String SURVEY_DETAILS_TB = "SurveyDetails_tb";
	private static final String OCCUPANTEXTENT="occupantextent";
	private static final String TOTALEXTENT="totalextent";
	private static final String AREASOWN="areasown";
	private static final String DATEOFUPDATION="dateofupdation";
	
	
	private static final String SNO ="sno";
	
	/**
	 * Newareasown_tb names its columns totalextent, occupantextent and areasown without
	 * underscores, unlike total_extent and individual_extent in SurveyDetails_tb. TOTALEXTENT,
	 * OCCUPANTEXTENT and AREASOWN refer to these columns.
	 */
	private static final String NEWAREASOWN_TB="Newareasown_tb";
	
	/**
	 * DatabaseHelper.onCreate runs these CREATE statements once. Column order matters: the read
	 * methods fetch columns by position after "SELECT *", so adding or reordering a column here
	 * shifts every cursor.getString(n) that reads that table.
	 */
	private static String  CREATE_SURVEYNO_TB=
			"create table surveyno_tb(survey_no text,village_code text,mandal_code text,district_code text,status text);";
	
	
	private static String CREATE_LOG_TB = "create table Log_tb(log_id text,username text,password text,result text,log_time text,last_login text);";
	
	private static String CREATE_EXCEPTION_TB = "create table exception (exceptionname text);";
	
	/**
	 * sno is an autoincrement key, so SQLite assigns it when an insert leaves it out, as
	 * insertIntoSurveyDetailsForAreaSown does.
	 */
	private static String CREATE_SURVEY_DETAILS_TB = 
			"create table SurveyDetails_tb(sno integer primary key autoincrement, survey_no text,farmer_name text,father_name text,aadhar_no text,total_extent text,individual_extent text,district_code text,division_code text,mandal_code text,village_code text,dateofupdation text ,status text);";

	
	private static String CREATE_MANDAL_TB = 
			"create table Mandal_tb(mandal_code text,mandal_name text,mandal_abbr_code text,division_code text,district_code text,status text);";
	/**
	 * Every column except entry_id is text, so areas such as crop_normal_area are stored as
	 * strings. SUM over them relies on SQLite converting numeric-looking text, and text that does
	 * not look numeric counts as 0.
	 */
	private static String CREATE_NORMALAREA_TB = 
			"create table Normalarea_tb(district_code text,division_code text,mandal_code text,village_code text,crop_normal_area text,crop_id text,season_id text,created_on text,created_by text,entry_id integer primary key autoincrement, status_of_transfer text, status text);";
	private static String CREATE_NEWAREASOWN_TB = 
			"create table Newareasown_tb(district_code text,mandal_code text,season_id text,village_code text,survey_no text,farmer_name text,father_name text,crop_id text,aadhar_no text,mobile_no text,totalextent text,occupantextent text,areasown text, created_on text,created_by text,entry_id integer primary key autoincrement,status_of_transfer text,status text);";
	private static String CREATE_PESTINFORMATION_TB = 
			"create table Pestinformation_tb(district_code text,mandal_code text,village_code text,survey_no text,farmer_name text,father_name text,aadhar_no text,mobile_no text,crop_id text,pest_id text,disease_id text,physio text,nutri text ,symptoms text,pest_description text,pest_remarks text,disease_description text,disease_remarks text,physio_description text,physio_remarks text,nutri_description text,nutri_remarks text,pestphoto_name text,diseasephoto_name text,physiophoto_name text,nutriphoto_name text,created_on text,created_by text,entry_id integer primary key autoincrement, status_of_transfer text,status text);";
	/**
	 * Cropschemedata_tb has 25 columns. getSvpDetails, getSVPdataByEntryId and
	 * getCropSchemestotransfer read them by positions 0 to 24 in this order; for example, position
	 * 15 is scheme_id and 16 is aadhar_no.
	 */
	private static String CREATE_CROPSCHEMEDATA_TB = 
			"create table Cropschemedata_tb(district_code text,mandal_code text,season_id text,village_code text,survey_no text,farmer_name text,father_name text,caste text,category text,crop_id text,variety text,quantity text,extent text,category_of_scheme text,supplying_agency text,scheme_id text,aadhar_no text,mobile_no text,input_to_farmer text,date_of_sowing text, created_on text,created_by text,entry_id integer primary key autoincrement, status_of_transfer text, status text);";
	private static String CREATE_VILLAGE_TB = 
			"create table Village_tb(village_code text,village_wscode text,village_name text,village_abbr_code text,mandal_code text,division_code text,district_code text,status text);";
	private static String CREATE_FARMER_TB=
			"create table Farmer_tb(farmer_id text,farmer_name text,father_name text,caste text,mobile_no TEXT,status text);";
	private static String CREATE_DIVISION_TB=
			"create table Division_tb(division_code text,division_name text,division_abbr_code text,district_code text,status text);";
	private static String CREATE_CONDITIONOFCROP_TB =
			"create table Conditionofcrop_tb(conditionofcrop_id text,conditionofcrop_name text,status text);";
	private static String CREATE_DISEASE_TB =
			"create table Disease_tb(disease_id text,disease_name text,status text);";
	private static String CREATE_DISTRICT_TB =
			"create table District_tb(district_code text,district_name text,district_abbr_code text,status text);";
	/**
	 * Here entry_id is plain text and not a key. Inserting the same entry id twice stores two
	 * rows, and getCropAreaSownDataByEntryId then returns both.
	 */
	private static String CREATE_AREASOWN_TB = 
			"create table Areasown_tb(district_code text,division_code text,mandal_code text,village_code text,season_id text,normal_area text,crop_id text,crop_areasown text,created_on text,created_by text,entry_id text,status text);";
	private static String CREATE_DESIGNATION_TB = 
			"create table Designation_tb(designation_id text,designation_namestatus text);";
	private static String CREATE_LOGIN_TB = 
			"create table Login_tb(login_id text, username text, password text, designation_id text, mandal_code text, division_code text, district_code text, status text, updated_by text);";
	private static String CREATE_CROP_TB =
			"create table Crop_tb(crop_id text,crop_name text,status text);";
	private static String CREATE_CROPCOUNT_TB =
			"create table Cropcount_tb(cropcount text);";
	private static String CREATE_VILLAGECOUNT_TB =
			"create table Villagecount_tb(village_count text);";
	private static String CREATE_CROP_TB1 =
			"create table Crop_tb1(crop_id text,crop_name text,crop_areasown text);";
	private static String CREATE_SEASON_TB = 
			"create table Season_tb(season_id text,season_name text,status text);";
	private static String CREATE_PEST_TB =
			"create table Pest_tb(pest_id text,pest_name text,status text);";	
	private static String CREATE_CROPSCHEME_TB = 
			"create table Cropscheme_tb(scheme_id text,scheme_name text,status text);";
	
	/**
	 * The file name and schema version passed to SQLiteOpenHelper. onCreate runs only when the
	 * file does not exist yet, and raising the version calls onUpgrade, which is empty, so a
	 * schema change does not reach devices that already have the file.
	 */
	private static final String DATABASE_NAME = "eAgriculture.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Set by open(). If a method uses it before open(), the try-wrapped methods turn the
	 * NullPointerException into their failure value (null or exception text), and the others throw
	 * it to the caller.
	 */
	private SQLiteDatabase sqlDb;
	/**
	 * Owns the connection. open() and the *totransfer methods get the database from it, and
	 * close() releases it.
	 */
	private DatabaseHelper bDbHelper;

	/**
	 * Building the helper does not touch the database file; the file is created or opened on the
	 * first getWritableDatabase call.
	 */
	public DBhelper(Context context) 
	{
		bDbHelper = new DatabaseHelper(context);
	}

	/**
	 * Returns this so calls can be chained, as in new DBhelper(context).open(). On the first call
	 * for a new file, getWritableDatabase runs onCreate. It throws if the database cannot be
	 * opened for writing.
	 */
	public DBhelper open() throws SQLException 
	{
		sqlDb = bDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the helper's open database. sqlDb still refers to that closed database afterwards, so
	 * open() has to be called again before further use.
	 */
	public void close() 
	{
		bDbHelper.close();
	}
	
	/**
	 * Stores one exception name in the exception table. There is no try block, so a null sqlDb
	 * raises a NullPointerException to the caller.
	 */
	public void insertIntoexceptiontb( String exceptionname){
		
		ContentValues c = new ContentValues();
		c.put("exceptionname", exceptionname);
		sqlDb.insert("exception",null,c);
	}
	
	/**
	 * Inserts one crop id and name and leaves status null; no crop read filters on status.
	 * "success" means only that no exception was thrown: SQLiteDatabase.insert reports a rejected
	 * row by returning -1, and that value is not read here. Any exception comes back as its
	 * toString text.
	 */
	public String insertIntoCropTb(CropBean cropdata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(CROP_ID,cropdata.getCropid());
			cv.put(CROP_NAME,cropdata.getCropname());
			sqlDb.insert(CROP_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	/**
	 * Adds one survey record; SQLite assigns sno. Arguments are stored exactly as given, so a null
	 * argument becomes NULL in its column.
	 */
	public String insertIntoSurveyDetailsForAreaSown(String surveyno,String farmername,String fathername,String aadharno,String totalextent,String occupantextent,String districtcode,String divisioncode,String mandalcode,String villagecode,String dateofupdation,String status)
	{
		
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(SURVEY_NO,surveyno);
			cv.put(FARMER_NAME,farmername);
			cv.put(FATHER_NAME,fathername);
			cv.put(AADHAR_NO,aadharno);
			cv.put(TOTAL_EXTENT,totalextent);
			cv.put(INDIVIDUAL_EXTENT,occupantextent);
			cv.put(DISTRICT_CODE,districtcode);
			cv.put(DIVISION_CODE,divisioncode);
			cv.put(MANDAL_CODE,mandalcode);
			cv.put(VILLAGE_CODE,villagecode);
			cv.put(DATEOFUPDATION,dateofupdation); 
			cv.put(STATUS,status); 
			sqlDb.insert(SURVEY_DETAILS_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}

	
	
			                                          
	/**
	 * Lists each survey number once (DISTINCT) for a village, mandal and district. On failure the
	 * exception text is added as a list element, so the caller gets an ordinary-looking list whose
	 * last entry is the message.
	 */
	public ArrayList<String> getSurveyDetailsFromSurveyTb(String districtCode,String mandalcode,String villageCode)
	{
		ArrayList<String> surveyNoList = new ArrayList<String>();
		try
		{
			String selectQuery = "SELECT Distinct(survey_no) FROM " + SURVEY_DETAILS_TB+ 
					" where "+VILLAGE_CODE+" = ?"+
					" and "+MANDAL_CODE+" = ?"+
					" and "+DISTRICT_CODE+" = ?";
			// Values bind in placeholder order: village, mandal, district. String.valueOf turns a
			// null argument into the text "null", which matches only rows whose code is literally
			// that text.
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(villageCode),String.valueOf(mandalcode),String.valueOf(districtCode)});
			if (cursor.moveToFirst())
			{
				do 
				{
					surveyNoList.add(cursor.getString(0));
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			surveyNoList.add(e.toString());
		}
		return surveyNoList;
	}
	
	/**
	 * Returns the distinct farmer rows for one survey number. Rows that repeat the same five
	 * values, such as one occupant inserted on two dates, collapse into one map. No match gives an
	 * empty list, and any exception gives null.
	 */
	public ArrayList<HashMap<String,String>> getAllSurveyDetails(String districtCode,String mandalCode,String villageCode,String surveyNumber)
	{
		ArrayList<HashMap<String,String>> surveyDetails= new ArrayList<HashMap<String,String>>();
		
		
		try
		{
			String selectQuery="SELECT DISTINCT farmer_name,father_name,aadhar_no,total_extent,individual_extent FROM "+SURVEY_DETAILS_TB+
					" WHERE "+SURVEY_NO+" = ?"+" and "+VILLAGE_CODE+" = ?"+
					" and "+MANDAL_CODE+" = ?"+" and "+DISTRICT_CODE+" = ?";
			// Logs the SQL with its placeholders only; the bound values are not part of this
			// string.
			Log.d("query", selectQuery);
			
			// Values bind as survey number, village, mandal, district, which is not the order of
			// the method's parameters.
			Cursor c=sqlDb.rawQuery(selectQuery, new String[]{String.valueOf(surveyNumber),String.valueOf(villageCode),String.valueOf(mandalCode),String.valueOf(districtCode)});
			if (c.moveToFirst())
			{
				do 
				{
					// These keys are camelCase, unlike the snake_case keys of the entry-id lookups
					// further down.
					HashMap<String, String> surveyNo =new HashMap<String,String>();
					surveyNo.put("farmerName", c.getString(0));
					surveyNo.put("fatherName", c.getString(1));
					surveyNo.put("aadharNo", c.getString(2));
					surveyNo.put("totalExtent", c.getString(3));
					surveyNo.put("individualExtent", c.getString(4));

					surveyDetails.add(surveyNo);
				}
				while (c.moveToNext());
			}
		}catch(Exception e)
		{
			surveyDetails=null;
		}
		return surveyDetails;
	}
	
	/**
	 * Inserts one scheme id and name into Cropscheme_tb. getCropSchemesDetails, the scheme counts
	 * and the join in getSchemeIdsByVillageId read this table.
	 */
	public String insertIntoCropschemeTb(CropSchemesBean cropschemes)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(SCHEME_ID,cropschemes.getSchemeid());
			cv.put(SCHEME_NAME,cropschemes.getSchemename());
			sqlDb.insert(CROPSCHEME_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	/**
	 * Reads every Crop_tb row by position: 0 is crop_id and 1 is crop_name, as in CREATE_CROP_TB.
	 * An empty table gives an empty list, and any exception gives null.
	 */
	public ArrayList<HashMap<String, String>> getCropDetails()
	{
		ArrayList<HashMap<String, String>> cropDetailsList = new ArrayList<HashMap<String, String>>();
		try
		{
			String selectQuery = "SELECT * FROM " + CROP_TB;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> cropdata =new HashMap<String,String>();
					cropdata.put("cropid", cursor.getString(0));
					cropdata.put("cropname", cursor.getString(1));
			
					cropDetailsList.add(cropdata);
				}
				while (cursor.moveToNext());
			}
		}catch(Exception e)
		{
			cropDetailsList = null;
		}
		return cropDetailsList;
	}
	/**
	 * Same pattern over Cropscheme_tb, where position 0 is scheme_id and 1 is scheme_name.
	 */
	public ArrayList<HashMap<String, String>> getCropSchemesDetails()
	{
		ArrayList<HashMap<String, String>> cropschemesList = new ArrayList<HashMap<String, String>>();
		try
		{
			String selectQuery = "SELECT * FROM " + CROPSCHEME_TB;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String>  cropschemesdata = new HashMap<String, String>(); 
					cropschemesdata.put("schemeid",cursor.getString(0));
					cropschemesdata.put("schemename",cursor.getString(1));
					
					
					cropschemesList.add(cropschemesdata);
				}
				while (cursor.moveToNext());
			}
		}catch(Exception e)
		{
			cropschemesList = null;
		}
		return cropschemesList;
	}
	
	/**
	 * query(true, ...) with null columns runs SELECT DISTINCT *, so getCount counts distinct rows:
	 * two Crop_tb rows with the same id, name and status count as 1. There is no try block, so
	 * failures propagate. The SuppressLint covers the ten-argument query overload that takes a
	 * CancellationSignal.
	 */
	@SuppressLint("NewApi")
	public int getcropcount()
	{
		Cursor cur =  sqlDb.query(true,CROP_TB, null,null,null,null, null, null, null, null);
		int noofcrops =  cur.getCount();
		return noofcrops;	
	}
	/**
	 * The same distinct count over Cropscheme_tb; getschemecount further down returns the same
	 * value.
	 */
	@SuppressLint("NewApi")
	public int getcropschemescount()
	{
		Cursor cur =  sqlDb.query(true,CROPSCHEME_TB, null,null,null,null, null, null, null, null);
		int noofcropschemes =  cur.getCount();
		return noofcropschemes;	
	}
	
	/**
	 * Returns a map whose "cropcount" key holds the value from the last Cropcount_tb row, because
	 * each pass through the loop replaces the map. An empty table gives an empty map, and any
	 * exception gives null.
	 */
	public HashMap<String,String> getCropCountDetails()
	{
		HashMap<String,String> cropList = null;
		HashMap<String,String> cropschemesList = new HashMap<String, String>();
		try
		{
			String selectQuery = "SELECT * FROM " +CROPCOUNT_TB;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> cropdata = new HashMap<String, String>();
					cropdata.put("cropcount",cursor.getString(0));
				
					cropschemesList =  cropdata;
				}
				while (cursor.moveToNext());
			}
			// Only the map from the final row survives: rows "10" then "12" give {cropcount=12}.
			cropList =  cropschemesList;
		}
		catch(Exception e)
		{
			cropList = null;
			
		}
		return cropList;
	}
	
	/**
	 * Reads Crop_tb1 by position and returns crop_areasown under the key "sownarea".
	 */
	public ArrayList<HashMap<String, String>> getCropDetails1()
	{
		ArrayList<HashMap<String, String>> cropDetailsList1 = new ArrayList<HashMap<String, String>>();
		try
		{
			String selectQuery = "SELECT * FROM " + CROP_TB1;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
				
					HashMap<String,String> cropdata1 = new HashMap<String,String>();   
					cropdata1.put("cropid", cursor.getString(0));
					cropdata1.put("cropname", cursor.getString(1));
					cropdata1.put("sownarea", cursor.getString(2));
					cropDetailsList1.add(cropdata1);
				}
				while (cursor.moveToNext());
			}
		}catch(Exception e)
		{
			cropDetailsList1 = null;
		}
		return cropDetailsList1;
	}
	
	/**
	 * The division's status comes from the bean. getDivisionDetails lists only rows whose status
	 * is exactly 'Active', so any other value hides the division from that lookup.
	 */
	public String insertIntoDivisionTb(DivisionBean divisiondata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(DIVISION_CODE,divisiondata.getDivision_code());
			cv.put(DIVISION_NAME,divisiondata.getDivision_name());
			cv.put(DIVISION_ABBR_CODE,divisiondata.getDivision_abbr_code());
			cv.put(DISTRICT_CODE,divisiondata.getDistrict_code());
			cv.put(STATUS,divisiondata.getStatus());
			sqlDb.insert(DIVISION_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
     /**
      * District reads apply no status filter, so getDistrictDetails, getdistristname and the
      * district counts see every row.
      */
     public String insertIntoDistrictTb(DistrictBean districtdata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(DISTRICT_CODE,districtdata.getDistrict_code());
			cv.put(DISTRICT_ABBR_CODE, districtdata.getDistrict_abbr_code());
			cv.put(DISTRICT_NAME,districtdata.getDistrci_name());
			cv.put(STATUS,districtdata.getStatus());
			sqlDb.insert(DISTRICT_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	/**
	 * Status is always stored as "Active", whatever the bean holds. This keeps every inserted
	 * village visible to getVillagesByMandalId and getVillageWSCodeByVillageId.
	 */
	public String insertIntoVillageTb(VillageBean villagedata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(VILLAGE_CODE,villagedata.getVillage_code());
			cv.put(VILLAGE_WSCODE,villagedata.getVillage_wscode());
			cv.put(VILLAGE_ABBR_CODE,villagedata.getVillage_abbr_code());
			cv.put(VILLAGE_NAME,villagedata.getVillage_name());
			cv.put(DISTRICT_CODE,villagedata.getDistrict_code());
			cv.put(MANDAL_CODE,villagedata.getMandal_code());
			cv.put(DIVISION_CODE,villagedata.getDivision_code());
			cv.put(STATUS,"Active");
			sqlDb.insert(VILLAGE_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	/**
	 * The mandal's status comes from the bean. getMandalDetails compares it to 'Active' using
	 * SQLite's default case-sensitive comparison, so a mandal stored as "active" is not listed.
	 */
	public String insertIntoMandalTb(MandalBean mandaldata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(MANDAL_CODE,mandaldata.getMandal_code());
			cv.put(MANDAL_ABBR_CODE, mandaldata.getMandal_abbr_code());
			cv.put(MANDAL_NAME, mandaldata.getMandal_name());
			cv.put(DISTRICT_CODE,mandaldata.getDistrict_code());
			cv.put(DIVISION_CODE,mandaldata.getDivision_code());
			cv.put(STATUS, mandaldata.getStatus());
			sqlDb.insert(MANDAL_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
    
	/**
	 * entry_id comes from the bean and is stored as text. Areasown_tb has no key, so repeated
	 * inserts of the same values all remain as separate rows.
	 */
	public String insertIntoAreaSownTb(AreaSownBean areasowndata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(DISTRICT_CODE ,areasowndata.getDistrictcode());
			cv.put(DIVISION_CODE,areasowndata.getDivisioncode());
			cv.put(MANDAL_CODE,areasowndata.getMandalcode());
			cv.put(VILLAGE_CODE,areasowndata.getVillagecode());
			cv.put(SEASON_ID,areasowndata.getSeasonid());
			cv.put(NORMAL_AREA, areasowndata.getNormalarea());
			cv.put(CROP_ID, areasowndata.getCropid());
			cv.put(CROP_AREASOWN, areasowndata.getCropareasown());
			cv.put(CREATED_ON,areasowndata.getCreatedon());
			cv.put(CREATED_BY,areasowndata.getCreatedby());
			cv.put(ENTRY_ID,areasowndata.getEntryid());
			cv.put(STATUS, areasowndata.getStatus());
			sqlDb.insert(AREASOWN_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	/**
	 * Returns code and name (positions 0 and 1) of the Active mandals in one division and
	 * district. No match gives an empty list, and an exception gives null.
	 */
	public  ArrayList<HashMap<String, String>> getMandalDetails(String divisioncode,String districtcode)
	{
		ArrayList<HashMap<String, String>> mandalDetailsList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +MANDAL_TB+" WHERE "+DIVISION_CODE+ " = ? and " +DISTRICT_CODE+" = ? and " +STATUS+" = 'Active'";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(divisioncode),String.valueOf(districtcode)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> mandaldata = new HashMap<String, String>();
					mandaldata.put("mandalcode",cursor.getString(0));
					mandaldata.put("mandalname",cursor.getString(1)); 
					mandalDetailsList.add(mandaldata);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			mandalDetailsList = null; 
		}
		return mandalDetailsList;
	}

    /**
     * Returns code and name, at positions 0 and 1, for every District_tb row.
     */
    public ArrayList<HashMap<String, String>> getDistrictDetails()
	{
		ArrayList<HashMap<String, String>> districtList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +DISTRICT_TB;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> districtdata = new HashMap<String, String>();
					districtdata.put("districtcode",cursor.getString(0));
					districtdata.put("districtname",cursor.getString(1)); 
					districtList.add(districtdata);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			districtList = null; 
		}
		return districtList;
	}
	
	/**
	 * Walks all District_tb rows and keeps the name from the last one. With a single district it
	 * returns that district's name. An empty table gives null, and an exception returns its
	 * message in place of a name.
	 */
	public String getdistristname(){
		String districtname = null;
		try
		{
			String selectQuery = "SELECT * FROM " +DISTRICT_TB;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					districtname =  cursor.getString(1);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			districtname = e.getMessage(); 
		}
		return districtname;
	}
	
	/**
	 * Returns village_wscode from the first Active village matching all three codes. No match or
	 * an exception gives null.
	 */
	public String getVillageWSCodeByVillageId(String districtcode,String mandalcode,String villageCode)
	{
		String villageWsCode = null;
		try
		{
			String selectQuery = "SELECT village_wscode FROM " +VILLAGE_TB+" WHERE "+MANDAL_CODE+" = ?"+" and "+ DISTRICT_CODE+" = ?"+" and "+VILLAGE_CODE+" = ?"+" and  "+STATUS+" = 'Active'";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(mandalcode),String.valueOf(districtcode),String.valueOf(villageCode)});
			if (cursor.moveToFirst())
			{
				villageWsCode=cursor.getString(0);
			}
		}
		catch(Exception e)
		{
			villageWsCode = null; 
		}
		return villageWsCode;
	}
	
	
	
	/**
	 * Lists Active villages in one mandal and district. Positions 0, 1 and 2 give village_code,
	 * village_wscode and village_name; the middle value goes under the key "villagewscodes".
	 */
	public ArrayList<HashMap<String, String>> getVillagesByMandalId(String mandalcode,String districtcode)
	{
		ArrayList<HashMap<String, String>> villageList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +VILLAGE_TB+" WHERE "+MANDAL_CODE+" = ?"+" and " +DISTRICT_CODE+" = ?"+" and "+STATUS+" = 'Active'";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(mandalcode),String.valueOf(districtcode)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> villagedata = new HashMap<String, String>();
					villagedata.put("villagecode",cursor.getString(0));
					villagedata.put("villagewscodes",cursor.getString(1));
					villagedata.put("villagename",cursor.getString(2)); 
					villageList.add(villagedata);
				}
				while (cursor.moveToNext());
			}
		}

		catch(Exception e)
		{
			villageList = null;
		}
		return villageList;
	}
	
	/**
	 * Lists the Active divisions of one district, with code and name at positions 0 and 1.
	 */
	public ArrayList<HashMap<String, String>> getDivisionDetails(String districtcode)
	{
		ArrayList<HashMap<String, String>> divisionList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +DIVISION_TB+" WHERE " +DISTRICT_CODE+" = ? and "+STATUS+" = 'Active'";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(districtcode)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> divisiondata = new HashMap<String, String>();
					divisiondata.put("divisioncode",cursor.getString(0));
					divisiondata.put("divisionname",cursor.getString(1)); 
					divisionList.add(divisiondata);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			divisionList = null; 
		}
		return divisionList;
	}
	/**
	 * Returns the first Active login row for the username, with keys username, password,
	 * designation, mandalcode, divisioncode and districtcode (positions 1 to 6; login_id at 0 is
	 * skipped). No matching row gives an empty map, which callers must tell apart from the null
	 * returned on an exception.
	 */
	public HashMap<String, String> getLoginDetails(String username)
	{
		HashMap<String, String> logindetails = new HashMap<String, String>();
		
		try
		{
			String selectQuery= "SELECT * FROM "+LOGIN_TB+" WHERE "+USERNAME+" = ? and "+STATUS+" = 'Active'";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(username)});
			if(cursor.moveToFirst())
			{
				
				logindetails.put("username", cursor.getString(1));
				logindetails.put("password", cursor.getString(2));
				logindetails.put("designation", cursor.getString(3));
				logindetails.put("mandalcode", cursor.getString(4));
				logindetails.put("divisioncode", cursor.getString(5));
				logindetails.put("districtcode", cursor.getString(6));
			}
			// The cursor is closed only if nothing in the try block threw before this point.
			cursor.close();
		}
		catch(Exception e)
		{
			logindetails = null;
		}
		return logindetails;
	}
    
	
	/**
	 * Inserts one login row with no try block, so a null sqlDb throws to the caller. updated_by is
	 * left null, and the password is stored as given; getLoginDetails later returns it unchanged.
	 */
	public void insertIntoLoginTb(String loginId, String username,String password, String designationId, String mandalId, String divisionId,String districtId, String status)
	{
		ContentValues cv = new ContentValues();
		cv.put(LOGIN_ID, loginId);
		cv.put(USERNAME, username);
		cv.put(PASSWORD, password);
		cv.put(DESIGNATION_ID, designationId);
		cv.put(MANDAL_CODE, mandalId);
		cv.put(DIVISION_CODE, divisionId);
		cv.put(DISTRICT_CODE, districtId);
		cv.put(STATUS, status);
		sqlDb.insert(LOGIN_TB, null, cv);
	}
	/**
	 * Counts the distinct rows of Login_tb, so identical duplicate rows count once.
	 */
	@SuppressLint("NewApi")
	public int noOfUserinLoginTb()
	{
		Cursor cur =  sqlDb.query(true,LOGIN_TB, null,null,null,null,null,null,null,null);
		return cur.getCount();	
	}
	
	/**
	 * Distinct row count of Village_tb; getvillagecount further down returns the same value.
	 */
	@SuppressLint("NewApi")
	public int noOfVillages()
	{
		Cursor cur =  sqlDb.query(true,VILLAGE_TB, null,null,null,null, null, null, null, null);
		return cur.getCount();
	}
	/**
	 * Distinct row count of Mandal_tb, equal to what getMandalCount returns.
	 */
	@SuppressLint("NewApi")
	public int noOfMandals()
	{
		Cursor cur =  sqlDb.query(true,MANDAL_TB, null,null,null,null, null, null, null, null);
		return cur.getCount();
	}
	/**
	 * Distinct row count of District_tb, equal to what getDistrictCount returns.
	 */
	@SuppressLint("NewApi")
	public int noOfDistricts()
	{
		Cursor cur =  sqlDb.query(true,DISTRICT_TB, null,null,null,null, null, null, null, null);
		return cur.getCount();
	}
	
	
	/**
	 * Stores the bean's crop count as a new Cropcount_tb row. getCropCountDetails later reports
	 * only the last row.
	 */
	public String insertIntoCropcountTb(CropBean cropcountdata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(CROPCOUNT,cropcountdata.getCropcount());
			sqlDb.insert(CROPCOUNT_TB,null,cv);
			result = "success";
		} 
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	
	/**
	 * Returns crop_normal_area (position 4) from the last matching Normalarea_tb row for the
	 * mandal, division and district; it is not a total, unlike getNormalAreaTotal. No match gives
	 * null, and an exception gives its message.
	 */
	public String getNormalAreaDetails(String mandalcode,String divisioncode,String districtcode)
	{
		String normalArea= null;
		try
		{
			String selectQuery = "SELECT * FROM " +NORMALAREA_TB+" WHERE "+MANDAL_CODE+" = ?"+" and "+
					DIVISION_CODE+" = ?"+" and "+DISTRICT_CODE+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(mandalcode),String.valueOf(divisioncode),String.valueOf(districtcode)});
			if (cursor.moveToFirst())
			{
				do
				{
					normalArea=cursor.getString(4);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			normalArea = e.getMessage(); 
		}
		return normalArea;
	}
	/**
	 * Stores one crop scheme entry. entry_id is the table's INTEGER PRIMARY KEY AUTOINCREMENT, so
	 * a null from getEntryid lets SQLite assign the next id. An id that is already in use makes
	 * insert fail and return -1 without throwing.
	 */
	public String insertIntoCropSchemedataTb(Cropschemedatabean cropschemedata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(DISTRICT_CODE,cropschemedata.getDistrictcode());
			cv.put(MANDAL_CODE,cropschemedata.getMandalcode());
			cv.put(SCHEME_ID,cropschemedata.getCropscheme());
			cv.put(SEASON_ID,cropschemedata.getSeason());
			cv.put(VILLAGE_CODE,cropschemedata.getVillagecode());
			cv.put(SURVEY_NO,cropschemedata.getSurveyno());
			cv.put(FARMER_NAME,cropschemedata.getNameoffarmer());
			cv.put(FATHER_NAME,cropschemedata.getFathername());
			cv.put(AADHAR_NO, cropschemedata.getAadharno());
			cv.put(MOBILE_NO, cropschemedata.getMobileno());
			cv.put(CASTE,cropschemedata.getCaste());
			cv.put(CATEGORY,cropschemedata.getCategory());
			cv.put(CROP_ID,cropschemedata.getCrop());
			cv.put(VARIETY, cropschemedata.getVariey());
			cv.put(QUANTITY,cropschemedata.getQuantity());
			cv.put(EXTENT,cropschemedata.getExtent());
			cv.put(CATEGORY_OF_SCHEME,cropschemedata.getCategoryofscheme());
			cv.put(SUPPLYING_AGENCY,cropschemedata.getSupplyingagency());
			cv.put(INPUTTOFARMER,cropschemedata.getInputtofarmer());
			cv.put(DATEOFSOWING,cropschemedata.getSowingdate());
			cv.put(CREATED_ON,cropschemedata.getCreatedon());
			cv.put(CREATED_BY,cropschemedata.getCreatedby());
			cv.put(ENTRY_ID,cropschemedata.getEntryid());
			// getCropSchemestotransfer picks up this row only when the value stored here is '0'.
			cv.put(STATUS_OF_TRANSFER, cropschemedata.getStatusoftansfer());
			cv.put(STATUS, cropschemedata.getStatus());
			
			sqlDb.insert(CROPSCHEMEDATA_TB, null,cv);
			result = "success";
		}
		catch (Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	
   /**
    * Returns positions 0 to 19 of every Cropschemedata_tb row and leaves out created_on through
    * status. The first key, "Districtcode", starts with a capital letter, while the other keys are
    * lowercase.
    */
   public ArrayList<HashMap<String, String>> getSvpDetails()
	{
		ArrayList<HashMap<String, String>> SvpList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " + SVP_TB ;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> svpdata = new HashMap<String, String>();
					
					svpdata.put("Districtcode",cursor.getString(0));
					svpdata.put("mandalcode",cursor.getString(1));
					svpdata.put("seasonid",cursor.getString(2));
					svpdata.put("villagecode",cursor.getString(3));
					svpdata.put("surveyno",cursor.getString(4));
					svpdata.put("farmername",cursor.getString(5));
					svpdata.put("fathername",cursor.getString(6));
					svpdata.put("caste",cursor.getString(7));
					svpdata.put("category",cursor.getString(8));
					svpdata.put("cropid",cursor.getString(9));
					svpdata.put("variety",cursor.getString(10));
					svpdata.put("quantity",cursor.getString(11));
					svpdata.put("extent",cursor.getString(12));
					svpdata.put("categoryofscheme",cursor.getString(13));
					svpdata.put("supplyingagency",cursor.getString(14));
					svpdata.put("scheme_id",cursor.getString(15));
					svpdata.put("aadhar_no",cursor.getString(16));
					svpdata.put("mobile_no",cursor.getString(17));
					svpdata.put("input_to_farmer",cursor.getString(18));
					svpdata.put("date_of_sowing",cursor.getString(19));
					
					
					SvpList.add(svpdata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			SvpList = null; 
		}
		return SvpList;
	}
	/**
	 * Inserts one pest id and name; status stays null, and getPestnamesDetails does not filter on
	 * it.
	 */
	public String insertIntoPestTb(PestNamesBean pestdata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(PEST_ID,pestdata.getPestid());
			cv.put(PEST_NAME,pestdata.getPestname());
			sqlDb.insert(PEST_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	
	/**
	 * Inserts one disease id and name into Disease_tb, leaving status null.
	 */
	public String insertIntoDiseaseTb(DiseasesNamesBean diseasedata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(DISEASE_ID,diseasedata.getDiseaseid());
			cv.put(DISEASE_NAME,diseasedata.getDiseasename());
			sqlDb.insert(DISEASE_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	

	

	/**
	 * Lists every Pest_tb row with id and name at positions 0 and 1, with no status filter.
	 */
	public  ArrayList<HashMap<String, String>> getPestnamesDetails()
	{
		ArrayList<HashMap<String, String>> pestList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +PEST_TB;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> pestdata = new HashMap<String, String>();
					pestdata.put("pestid",cursor.getString(0));
					pestdata.put("pestname",cursor.getString(1)); 
					pestList.add(pestdata);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			pestList = null; 
		}
		return pestList;
	}
	/**
	 * Lists every Conditionofcrop_tb row with id and name at positions 0 and 1.
	 */
	public  ArrayList<HashMap<String, String>> getConditionOfCropDetails()
	{
		ArrayList<HashMap<String, String>> conditionofcroplist = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +CONDITIONOFCROP_TB;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> conditionofcropdata = new HashMap<String, String>();
					conditionofcropdata.put("conditionofcropid",cursor.getString(0));
					conditionofcropdata.put("conditionofcropname",cursor.getString(1)); 
					conditionofcroplist.add(conditionofcropdata);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			conditionofcroplist = null; 
		}
		return conditionofcroplist;
	}
		
		
		
	/**
	 * Lists every Disease_tb row with id and name at positions 0 and 1.
	 */
	public  ArrayList<HashMap<String, String>> getDiseasesDetails()
	{
		ArrayList<HashMap<String, String>> diseaseList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +DISEASE_TB;
			Cursor cursor = sqlDb.rawQuery(selectQuery,null);
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> diseasedata = new HashMap<String, String>();
					diseasedata.put("diseaseid",cursor.getString(0));
					diseasedata.put("diseasename",cursor.getString(1)); 
					diseaseList.add(diseasedata);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			diseaseList = null; 
		}
		return diseaseList;
	}
	/**
	 * Stores one pest, disease, physio and nutri observation, including its four photo names.
	 * entry_id is not set, so SQLite assigns it. getPestDetailstotransfer picks up the row only
	 * when the bean's transfer status is '0'.
	 */
	public String insertIntoPestInformationTb(PestDataBean pestdata)
	{
		String result;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(DISTRICT_CODE,pestdata.getDistrictcode());
			cv.put(MANDAL_CODE,pestdata.getMandalcode());
			cv.put(VILLAGE_CODE,pestdata.getVillagecode());
			cv.put(SURVEY_NO,pestdata.getSurveyno());
			cv.put(FARMER_NAME,pestdata.getFarmername());
			cv.put(FATHER_NAME,pestdata.getFathername());
			cv.put(MOBILE_NO, pestdata.getMobileno());
			cv.put(AADHAR_NO, pestdata.getAadharno());
			cv.put(CROP_ID,pestdata.getCropid());
			cv.put(PEST_ID,pestdata.getPestnameid());
			cv.put(DISEASE_ID,pestdata.getDiseaseid());
			cv.put(SYMPTOMS,pestdata.getSymptoms());
			cv.put(PEST_DESCRIPTION,pestdata.getPestdescription());
			cv.put(PEST_REMARKS,pestdata.getPestremarks());
			cv.put(DISEASE_DESCRIPTION,pestdata.getDiseasedescription());
			cv.put(DISEASE_REMARKS,pestdata.getDiseaseremarks());
			cv.put(PHYSIO,pestdata.getPhysio());
			cv.put(PHYSIO_DESCRIPTION,pestdata.getPhysiodescription());
			cv.put(PHYSIO_REMARKS,pestdata.getPhysioremarks());
			cv.put(NUTRI, pestdata.getNutri());
			cv.put(NUTRI_DESCRIPTION,pestdata.getNutridescription());
			cv.put(NUTRI_REMARKS,pestdata.getNutriremarks());
			cv.put(PESTPHOTO_NAME,pestdata.getPestphotoname());
			cv.put(DISEASEPHOTO_NAME,pestdata.getDiseasephotoname());
			cv.put(PHYSIOPHOTO_NAME,pestdata.getPhysiophotoname());
			cv.put(NUTRIPHOTO_NAME,pestdata.getNutriphotoname());
			cv.put(CREATED_ON,pestdata.getCreatedon());
			cv.put(CREATED_BY,pestdata.getCreatedby());
			cv.put(STATUS_OF_TRANSFER,pestdata.getStatusoftransfer());
			cv.put(STATUS,pestdata.getStatus());
			
			sqlDb.insert(PESTINFORMATION_TB, null,cv);
			result = "success";
		}
		catch (Exception e)
		{
			result = e.toString();
			
		}
		return result;
	}

	/**
	 * entry_id is left out, so SQLite assigns the next autoincrement value.
	 * getNormalAreaDataByEntryId and updatenormalarea match rows by that id.
	 */
	public String insertIntoNormalAreaTb(NormalAreaBean normalareavalue)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(DISTRICT_CODE ,normalareavalue.getDistrictcode());
			cv.put(DIVISION_CODE,normalareavalue.getDivisioncode());
			cv.put(MANDAL_CODE,normalareavalue.getMandalcode());
			cv.put(VILLAGE_CODE,normalareavalue.getVillagecode());
			cv.put(CROP_NORMAL_AREA,normalareavalue.getCropnormalarea());
			cv.put(CROP_ID, normalareavalue.getCropid());
			cv.put(SEASON_ID, normalareavalue.getSeasonid());
			cv.put(CREATED_ON,normalareavalue.getCreatedon());
			cv.put(CREATED_BY,normalareavalue.getCreatedby());
			cv.put(STATUS_OF_TRANSFER, normalareavalue.getStatusoftransfer());
			cv.put(STATUS,normalareavalue.getStatus());
			
			sqlDb.insert(NORMALAREA_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	/**
	 * Lists the Active survey numbers in surveyno_tb for one village, mandal and district, with
	 * survey_no at position 0.
	 */
	public ArrayList<HashMap<String, String>> getSurveyNosbyVillageCode(String villageCode,String mandalCode,String districtCode)
	{
		ArrayList<HashMap<String, String>> surveyNosList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +SURVEYNO_TB+" WHERE "+VILLAGE_CODE+" = ?"+" and "+MANDAL_CODE+" = ?"+" and "+
			DISTRICT_CODE+" = ?"+" and "+STATUS+" = 'Active'";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(villageCode),String.valueOf(mandalCode),String.valueOf(districtCode)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> villagedata = new HashMap<String, String>();
					villagedata.put("survey_no",cursor.getString(0));
					surveyNosList.add(villagedata);
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			surveyNosList = null;
		}
		return surveyNosList;
	}
	
	/**
	 * Adds one survey number, always marked Active so that getSurveyNosbyVillageCode lists it.
	 * Calling it twice with the same values stores two rows, and both are listed.
	 */
	public String insertSurveyNosFromWS(String surveyno,String districtcode,String mandalcode,String villagecode)
	{
		String result ;
		try
		{
			ContentValues contentValues = new ContentValues();
			contentValues.put(SURVEY_NO,surveyno);
			contentValues.put(DISTRICT_CODE,districtcode);
			contentValues.put(MANDAL_CODE,mandalcode);
			contentValues.put(VILLAGE_CODE,villagecode); 
			contentValues.put(STATUS,"Active"); 
			sqlDb.insert(SURVEYNO_TB, null, contentValues);
			result = "success";
		}
		catch (Exception e)
		{
			result =  e.toString();
		}
		return result;
	}
	
	/**
	 * Appends the bean's village count to Villagecount_tb as a new row.
	 */
	public String insertIntoVillagecountTb(VillageCountBean villagecountdata)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(VILLAGE_COUNT,villagecountdata.getVillageCount());
			sqlDb.insert(VILLAGECOUNT_TB,null,cv);
			result = "success";
		} 
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	
	/**
	 * These counts use the same SELECT DISTINCT * pattern: getvillagecount equals noOfVillages,
	 * getschemecount equals getcropschemescount, getMandalCount equals noOfMandals, and
	 * getDistrictCount equals noOfDistricts.
	 */
	@SuppressLint("NewApi")
	public int getvillagecount()
	{
		Cursor curv =  sqlDb.query(true,VILLAGE_TB, null,null,null,null, null, null, null, null);
		int noofvillages =  curv.getCount();
		return noofvillages;	
	}
	@SuppressLint("NewApi")
	public int getpestcount()
	{
		Cursor curp =  sqlDb.query(true,PEST_TB, null,null,null,null, null, null, null, null);
		int noofpests =  curp.getCount();
		return noofpests;	
	}
	@SuppressLint("NewApi")
	public int getdiseasecount()
	{
		Cursor curd =  sqlDb.query(true,DISEASE_TB, null,null,null,null, null, null, null, null);
		int noofdiseases =  curd.getCount();
		return noofdiseases;	
	}
	@SuppressLint("NewApi")
	public int getschemecount()
	{
		Cursor curs =  sqlDb.query(true,CROPSCHEME_TB, null,null,null,null, null, null, null, null);
		int noofschemes =  curs.getCount();
		return noofschemes;	
	}
	@SuppressLint("NewApi")
	public int getMandalCount()
	{
		Cursor curM =  sqlDb.query(true,MANDAL_TB, null,null,null,null, null, null, null, null);
		int noofmandals =  curM.getCount();
		return noofmandals;	
	}
	
	@SuppressLint("NewApi")
	public int getDistrictCount()
	{
		Cursor curDD =  sqlDb.query(true,DISTRICT_TB, null,null,null,null, null, null, null, null);
		int noofdistricts =  curDD.getCount();
		return noofdistricts;	
	}
	
	/**
	 * Counts distinct surveyno_tb rows whatever their status, so two rows that differ only in
	 * status count as 2.
	 */
	@SuppressLint("NewApi")
	public int getSurveynosCount()
	{
		Cursor curs =  sqlDb.query(true,SURVEYNO_TB, null,null,null,null, null, null, null, null);
		int surveynos =  curs.getCount();
		return surveynos;	
	}
	
	/**
	 * while(moveToNext) starts from the cursor's position before the first row, so it reads every
	 * row and needs no moveToFirst check for an empty table. Codes are not de-duplicated: a
	 * district inserted twice appears twice.
	 */
	public ArrayList<String> getAllDistrictCodes()
	{
		ArrayList<String> districtCode = new ArrayList<String>();
		Cursor cur = sqlDb.rawQuery("SELECT "+DISTRICT_CODE+" FROM "+DISTRICT_TB, null);
		while(cur.moveToNext())
		{
			districtCode.add(cur.getString(0));
		}
		return districtCode;
	}
	
	/**
	 * Same pattern over Mandal_tb; duplicates are kept and inactive mandals are included.
	 */
	public ArrayList<String> getAllMandalCodes()
	{
		ArrayList<String> mandalCode = new ArrayList<String>();
		Cursor cur = sqlDb.rawQuery("SELECT "+MANDAL_CODE+" FROM "+MANDAL_TB, null);
		while(cur.moveToNext())
		{
			mandalCode.add(cur.getString(0));
		}
		return mandalCode;
	}
	
	/**
	 * Same pattern over Village_tb, returning every village_code in the table.
	 */
	public ArrayList<String> getAllVillageCodes()
	{
		ArrayList<String> villageCode = new ArrayList<String>();
		Cursor cur = sqlDb.rawQuery("SELECT "+VILLAGE_CODE+" FROM "+VILLAGE_TB, null);
		while(cur.moveToNext())
		{
			villageCode.add(cur.getString(0));
		}
		return villageCode;
	}

	
	/**
	 * Sums crop_normal_area over all Normalarea_tb rows for a mandal, division and district. SUM
	 * gives a real when any value has a fraction, and getInt truncates it: areas "2.5" and "1.25"
	 * total 3.75 and come back as 3.
	 */
	public int getNormalAreaTotal(String mandalcode,String divisioncode,String districtcode)
	{
		int Total = 0;

		// Values bind as mandal, division, district to match the placeholder order.
		Cursor cur = sqlDb.rawQuery("SELECT  " +"SUM("+CROP_NORMAL_AREA+")"+ " " +" FROM "+NORMALAREA_TB+
		    " WHERE " +MANDAL_CODE+" = ?"+" and "+DIVISION_CODE+" = ?"
			+" and "+DISTRICT_CODE+" = ?"+" ", new String[]{String.valueOf(mandalcode),String.valueOf(divisioncode),String.valueOf(districtcode)});

		if(cur.moveToFirst())
			Total = cur.getInt(0);
		return Total;
	}
	
	
	/**
	 * Turns every Newareasown_tb row of the mandal with status_of_transfer '0' into a JSON array,
	 * one object per row with the keys below; no such rows give "[]". It takes the database from
	 * the helper, not sqlDb, so it works even if open() was not called. A row keeps appearing here
	 * until updatenewareasown(entry_id) sets its flag to '1'.
	 */
	public String getAreaSowntotransfer(String MandalCode){
		 ArrayList<HashMap<String,String>> wordList;
		 wordList = new ArrayList<HashMap<String,String>>();
		 String selectQuery="SELECT  * FROM "+NEWAREASOWN_TB+" WHERE "+MANDAL_CODE+" = ?"+" and "+STATUS_OF_TRANSFER+" = '0'";
		 SQLiteDatabase database=bDbHelper.getWritableDatabase();
		 Cursor cursor=database.rawQuery(selectQuery , new String[]{String.valueOf(MandalCode)});
		 
		 
			if(cursor.moveToFirst()){
				do
				{
					HashMap<String,String> map=new HashMap<String,String>();
					// Positions follow CREATE_NEWAREASOWN_TB: 10 is totalextent, 11
					// occupantextent, 12 areasown and 15 entry_id. The JSON keys total_extent,
					// occupant_extent and area_sown are spelled differently from those column
					// names.
					map.put("district_code",cursor.getString(0));
					map.put("mandal_code", cursor.getString(1));
					map.put("season_id",cursor.getString(2));
                    map.put("village_code",cursor.getString(3));
                    map.put("survey_no", cursor.getString(4));

                    map.put("farmer_name", cursor.getString(5));
                    map.put("father_name", cursor.getString(6));
                    map.put("crop_id", cursor.getString(7));

                    map.put("aadhar_no",cursor.getString(8));
                    map.put("mobile_no",cursor.getString(9)); 
                    
					map.put("total_extent",cursor.getString(10));
					map.put("occupant_extent",cursor.getString(11));
					map.put("area_sown",cursor.getString(12));
					
					map.put("created_on", cursor.getString(13));
					map.put("created_by", cursor.getString(14));
					map.put("entry_id", cursor.getString(15));

					map.put("status_of_transfer",cursor.getString(16));
					map.put("status",cursor.getString(17)); 
					
					wordList.add(map);
				}while(cursor.moveToNext()); 
			}
			
			// Closed once every row has been copied into a map, before the list is serialized.
			cursor.close();
			Gson gson1 = new GsonBuilder().create();
			return gson1.toJson(wordList);
	}
	
	
	
	
	/**
	 * Same transfer pattern for Normalarea_tb rows with status_of_transfer '0'. The keys match the
	 * column names; entry_id at position 9 is the id updatenormalarea later takes.
	 */
	public String getNormalAreatotransfer(String mandalcode){
        ArrayList<HashMap<String,String>> wordList;
		wordList = new ArrayList<HashMap<String,String>>();
		String selectQuery="SELECT  * FROM "+NORMALAREA_TB+" WHERE "+MANDAL_CODE+" = ?"
	    +" and "+STATUS_OF_TRANSFER+" = '0'";
		SQLiteDatabase database=bDbHelper.getWritableDatabase();
		Cursor cursor=database.rawQuery(selectQuery , new String[]{String.valueOf(mandalcode)});
		if(cursor.moveToFirst()){
			do{

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("district_code",cursor.getString(0));
			map.put("division_code",cursor.getString(1));
			map.put("mandal_code",cursor.getString(2));
			map.put("village_code",cursor.getString(3));
			map.put("crop_normal_area",cursor.getString(4));
			map.put("crop_id",cursor.getString(5));
			map.put("season_id",cursor.getString(6));
			map.put("created_on",cursor.getString(7));
			map.put("created_by",cursor.getString(8));
			map.put("entry_id",cursor.getString(9));
			map.put("status_of_transfer",cursor.getString(10));
			map.put("status",cursor.getString(11));

			wordList.add(map);
			}

			while(cursor.moveToNext());
			}

			cursor.close();
			Gson gson2 = new GsonBuilder().create();
			return gson2.toJson(wordList);
     }

	/**
	 * Same transfer pattern for Cropschemedata_tb, with all 25 columns in CREATE order. entry_id
	 * at position 22 is the id updateCropSchemesData expects.
	 */
	public String getCropSchemestotransfer(String MandalCode){
		ArrayList<HashMap<String,String>> wordList;
		wordList = new ArrayList<HashMap<String,String>>();
		String selectQuery="SELECT * FROM "+CROPSCHEMEDATA_TB+" WHERE "+MANDAL_CODE+" = ?"+" and "+STATUS_OF_TRANSFER+" = '0'";
		 
		 SQLiteDatabase database=bDbHelper.getWritableDatabase();
		 Cursor cursor=database.rawQuery(selectQuery , new String[]{String.valueOf(MandalCode)});
		 
		 
			if(cursor.moveToFirst()){
				do
				{
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("district_code",cursor.getString(0));
					map.put("mandal_code",cursor.getString(1));
					map.put("season_id",cursor.getString(2));
					map.put("village_code",cursor.getString(3));
					map.put("survey_no",cursor.getString(4));

					map.put("farmer_name",cursor.getString(5));
					map.put("father_name",cursor.getString(6));
					map.put("caste",cursor.getString(7));

					map.put("category",cursor.getString(8));
					map.put("crop_id",cursor.getString(9));
					map.put("variety",cursor.getString(10)); 

					map.put("quantity",cursor.getString(11));
					map.put("extent",cursor.getString(12));
					map.put("category_of_scheme",cursor.getString(13));

					map.put("supplying_agency",cursor.getString(14));
					map.put("scheme_id",cursor.getString(15));
					map.put("aadhar_no",cursor.getString(16)); 

					map.put("mobile_no",cursor.getString(17));
					map.put("input_to_farmer",cursor.getString(18));
					map.put("date_of_sowing",cursor.getString(19)); 

					map.put("created_on", cursor.getString(20));
					map.put("created_by", cursor.getString(21));

					map.put("entry_id",cursor.getString(22)); 
					map.put("status_of_transfer",cursor.getString(23));
					map.put("status",cursor.getString(24)); 
					wordList.add(map);
				}while(cursor.moveToNext());
			}
			cursor.close();
			Gson gson2 = new GsonBuilder().create();
			return gson2.toJson(wordList);
	}
	
	/**
	 * Same transfer pattern for Pestinformation_tb, with all 31 columns. entry_id at position 28
	 * is the id updatePestData takes.
	 */
	public String getPestDetailstotransfer(String MandalCode){
		 ArrayList<HashMap<String,String>> wordList;
		 wordList = new ArrayList<HashMap<String,String>>();
		 String selectQuery="SELECT  * FROM "+PESTINFORMATION_TB+" WHERE "+MANDAL_CODE+" = ?"+" and "+STATUS_OF_TRANSFER+" = '0'";
		 SQLiteDatabase database=bDbHelper.getWritableDatabase();
		 Cursor cursor=database.rawQuery(selectQuery , new String[]{String.valueOf(MandalCode)});
		 
			if(cursor.moveToFirst())
			{
				do
				{
					HashMap<String, String> map = new HashMap<String, String>();
					
					map.put("district_code",cursor.getString(0));
					map.put("mandal_code",cursor.getString(1));
					map.put("village_code",cursor.getString(2)); 
					map.put("survey_no",cursor.getString(3));
					map.put("farmer_name",cursor.getString(4));
					map.put("father_name",cursor.getString(5)); 
					
					map.put("aadhar_no",cursor.getString(6));
					map.put("mobile_no",cursor.getString(7));
					map.put("crop_id",cursor.getString(8)); 
					
					map.put("pest_id",cursor.getString(9));
					map.put("disease_id",cursor.getString(10));
					map.put("physio",cursor.getString(11)); 
					
					map.put("nutri",cursor.getString(12));
					map.put("symptoms",cursor.getString(13));
					map.put("pest_description",cursor.getString(14)); 
					
					map.put("pest_remarks",cursor.getString(15));
					map.put("disease_description",cursor.getString(16));
					map.put("disease_remarks",cursor.getString(17));
					
					map.put("physio_description",cursor.getString(18));
					map.put("physio_remarks",cursor.getString(19));
					map.put("nutri_description",cursor.getString(20));
					
					map.put("nutri_remarks",cursor.getString(21));
					map.put("pestphoto_name",cursor.getString(22));
					map.put("diseasephoto_name",cursor.getString(23));
					
					map.put("physiophoto_name",cursor.getString(24));
					map.put("nutriphoto_name",cursor.getString(25));
					map.put("created_on", cursor.getString(26));
					map.put("created_by", cursor.getString(27));
					map.put("entry_id",cursor.getString(28)); 
					map.put("status_of_transfer",cursor.getString(29));
					map.put("status",cursor.getString(30));
					
					wordList.add(map);
				}while(cursor.moveToNext());
			}
				
			cursor.close();
			Gson gson = new GsonBuilder().create();
			return gson.toJson(wordList);
	}
	
	/**
	 * Returns the first 20 columns of the crop scheme entry with this entry_id; because entry_id
	 * is the table key, the list holds at most one map. A text argument such as "5" still matches
	 * entry_id 5, because SQLite applies the column's integer affinity to it.
	 */
	public ArrayList<HashMap<String, String>> getSVPdataByEntryId(String entryId)
	{
		ArrayList<HashMap<String, String>> SVPdetailsData = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM "+SVP_TB+" WHERE "+ENTRY_ID+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(entryId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> svpdata = new HashMap<String, String>();
					
					svpdata.put("district_code",cursor.getString(0));
					svpdata.put("mandal_code",cursor.getString(1));
					svpdata.put("season_id",cursor.getString(2));
					svpdata.put("village_code",cursor.getString(3));
					svpdata.put("survey_no",cursor.getString(4));
					svpdata.put("farmer_name",cursor.getString(5));
					svpdata.put("father_name",cursor.getString(6));
					svpdata.put("caste",cursor.getString(7));
					svpdata.put("category",cursor.getString(8));
					svpdata.put("crop_id",cursor.getString(9));
					svpdata.put("variety",cursor.getString(10));
					svpdata.put("quantity",cursor.getString(11));
					svpdata.put("extent",cursor.getString(12));
					svpdata.put("category_of_scheme",cursor.getString(13));
					svpdata.put("supplying_agency",cursor.getString(14));
					svpdata.put("scheme_id",cursor.getString(15));
					svpdata.put("aadhar_no",cursor.getString(16));
					svpdata.put("mobile_no",cursor.getString(17));
					svpdata.put("input_to_farmer",cursor.getString(18));
					svpdata.put("date_of_sowing",cursor.getString(19));
					
					
					
					SVPdetailsData.add(svpdata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			SVPdetailsData = null; 
		}
		return SVPdetailsData;
	}
	
	/**
	 * Returns positions 0 to 4 and 7 to 25 of the matching pest entry. father_name (5), aadhar_no
	 * (6) and the columns from created_on (26) onward are not included.
	 */
	public ArrayList<HashMap<String, String>> getPestManagementDataByEntryId(String entryId)
	{
		ArrayList<HashMap<String, String>> PestdetailsData = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +PESTINFORMATION_TB+" WHERE "+ENTRY_ID+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(entryId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> pestdata = new HashMap<String, String>();
					
					pestdata.put("district_code",cursor.getString(0));
					pestdata.put("mandal_code",cursor.getString(1));
					pestdata.put("village_code",cursor.getString(2)); 
					pestdata.put("survey_no",cursor.getString(3));
					pestdata.put("farmer_name",cursor.getString(4));
					pestdata.put("mobile_no",cursor.getString(7));
					pestdata.put("crop_id",cursor.getString(8)); 
					pestdata.put("pest_id",cursor.getString(9));
					pestdata.put("disease_id",cursor.getString(10));
					pestdata.put("physio",cursor.getString(11)); 
					pestdata.put("nutri",cursor.getString(12));
					pestdata.put("symptoms",cursor.getString(13));
					pestdata.put("pest_description",cursor.getString(14)); 
					
					pestdata.put("pest_remarks",cursor.getString(15));
					pestdata.put("disease_description",cursor.getString(16));
					pestdata.put("disease_remarks",cursor.getString(17));
					
					pestdata.put("physio_description",cursor.getString(18));
					pestdata.put("physio_remarks",cursor.getString(19));
					pestdata.put("nutri_description",cursor.getString(20));
					
					pestdata.put("nutri_remarks",cursor.getString(21));
					pestdata.put("pestphoto_name",cursor.getString(22));
					pestdata.put("diseasephoto_name",cursor.getString(23));
					
					pestdata.put("physiophoto_name",cursor.getString(24));
					pestdata.put("nutriphoto_name",cursor.getString(25));
					
					
					PestdetailsData.add(pestdata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			PestdetailsData = null; 
		}
		return PestdetailsData;
	}
	
	/**
	 * Returns the location codes, crop_normal_area, crop_id and season_id of the Normalarea_tb
	 * entry with this id. The result holds at most one map, since entry_id is the key.
	 */
	public ArrayList<HashMap<String, String>> getNormalAreaDataByEntryId(String entryId)
	{
		ArrayList<HashMap<String, String>> NormalAreaData = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +NORMALAREA_TB+" WHERE "+ENTRY_ID+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(entryId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> normalareadata= new HashMap<String, String>();
					
					normalareadata.put("district_code",cursor.getString(0));
					normalareadata.put("division_code",cursor.getString(1));
					normalareadata.put("mandal_code",cursor.getString(2));
					normalareadata.put("village_code",cursor.getString(3));
					normalareadata.put("crop_normal_area",cursor.getString(4));
					normalareadata.put("crop_id",cursor.getString(5));
					normalareadata.put("season_id",cursor.getString(6));
					
					NormalAreaData.add(normalareadata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			NormalAreaData = null; 
		}
		return NormalAreaData;
	}
	/**
	 * Areasown_tb orders its columns differently from Normalarea_tb: position 4 is season_id, 5 is
	 * normal_area (returned under "crop_normal_area") and 6 is crop_id. Here entry_id is text with
	 * no key, so several rows can match and each becomes a map. The comparison is text to text, so
	 * "05" does not match "5".
	 */
	public ArrayList<HashMap<String, String>> getCropAreaSownDataByEntryId(String entryId)
	{
		ArrayList<HashMap<String, String>> NormalAreaData = new ArrayList<HashMap<String,String>>();

		try
		{
			String selectQuery = "SELECT * FROM " +AREASOWN_TB+" WHERE "+ENTRY_ID+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(entryId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> normalareadata= new HashMap<String, String>();
					
					normalareadata.put("district_code",cursor.getString(0));
					normalareadata.put("division_code",cursor.getString(1));
					normalareadata.put("mandal_code",cursor.getString(2));
					normalareadata.put("village_code",cursor.getString(3));
					normalareadata.put("crop_normal_area",cursor.getString(5));
					normalareadata.put("crop_id",cursor.getString(6));
					normalareadata.put("season_id",cursor.getString(4));
					
					NormalAreaData.add(normalareadata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			NormalAreaData = null; 
		}
		return NormalAreaData;
	}
	
	/**
	 * Returns the survey number (position 4) of every crop scheme entry in a village, once per
	 * entry, so a survey number used in three entries appears three times.
	 */
	public ArrayList<HashMap<String, String>> getSurveyNosByVillageId(String villagecode)
	{
		ArrayList<HashMap<String, String>> surveynoList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +SVP_TB+" WHERE "+"village_code"+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(villagecode)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> surveynodata = new HashMap<String, String>();
					surveynodata.put("survey_no",cursor.getString(4));
					surveynoList.add(surveynodata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			surveynoList = null; 
		}
		return surveynoList;
	}
	
	/**
	 * Joins crop scheme entries to the scheme list and returns one map for each entry whose
	 * scheme_id exists in Cropscheme_tb. There is no DISTINCT, so four entries for the same scheme
	 * return that scheme four times. The unqualified village_code exists only in
	 * Cropschemedata_tb, so it filters the entries.
	 */
	public ArrayList<HashMap<String, String>> getSchemeIdsByVillageId(String villageidno)
	{
		ArrayList<HashMap<String, String>> schemeList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT  s.scheme_name,s.scheme_id FROM Cropschemedata_tb v  JOIN Cropscheme_tb s ON s.scheme_id = v.scheme_id WHERE village_code = ?";	
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(villageidno)});
			if (cursor.moveToFirst())
			{    
				do 
				{
					HashMap<String, String> schemedata = new HashMap<String, String>();
					
					schemedata.put("scheme_name",cursor.getString(0));
					schemedata.put("scheme_id",cursor.getString(1));
					schemeList.add(schemedata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			schemeList = null ;
		}
		return schemeList;
		
	}
	
	/**
	 * Returns aadhar_no (position 16) from every crop scheme entry that matches the scheme, crop
	 * and village, one map per entry, keeping duplicates.
	 */
	public ArrayList<HashMap<String, String>> getAadharnosBySchemeIdcropId(String schemeId,String cropId,String villageId)
	{
		ArrayList<HashMap<String, String>> aadharnosList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +CROPSCHEMEDATA_TB+" WHERE "+"scheme_id"+" = ?"+" and "+"crop_id"+" = ?"+ " and "+"village_code"+ " = ?" ;
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(schemeId),String.valueOf(cropId),String.valueOf(villageId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> aadharnosdata = new HashMap<String, String>();
					aadharnosdata.put("aadhar_no",cursor.getString(16));
					aadharnosList.add(aadharnosdata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			aadharnosList = null; 
		}
		return aadharnosList;
	}
	/**
	 * Uses the same filter as getAadharnosBySchemeIdcropId but returns survey_no (position 4) for
	 * each matching entry.
	 */
	public ArrayList<HashMap<String, String>> getSurveynosBySchemeIdcropId(String schemeId,String cropId,String villageId)
	{
		ArrayList<HashMap<String, String>> surveynosList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT * FROM " +CROPSCHEMEDATA_TB+" WHERE "+"scheme_id"+" = ?"+" and "+"crop_id"+" = ?"+ " and "+"village_code"+ " = ?" ;
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(schemeId),String.valueOf(cropId),String.valueOf(villageId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					HashMap<String, String> surveynosdata = new HashMap<String, String>();
					surveynosdata.put("survey_no",cursor.getString(4));
					
					surveynosList.add(surveynosdata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			surveynosList = null; 
		}
		return surveynosList;
	}
	
	/**
	 * Joins entries to Crop_tb to name the crops used under one scheme in one village. The
	 * unqualified scheme_id and village_code exist only in Cropschemedata_tb. The result has one
	 * map per matching entry, duplicates kept.
	 */
	public ArrayList<HashMap<String, String>> getcropsBySchemeId(String schemeId,String villageId)
	{
		ArrayList<HashMap<String, String>> aadharnosList = new ArrayList<HashMap<String,String>>();
		try
		{
			String selectQuery = "SELECT  s.crop_name,s.crop_id FROM Cropschemedata_tb v  JOIN Crop_tb s ON s.crop_id = v.crop_id WHERE scheme_id = ?"+" and "+"village_code"+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(schemeId),String.valueOf(villageId)});
			if (cursor.moveToFirst())
			{    
				do 
				{
					HashMap<String, String> aadharnosdata = new HashMap<String, String>();
					
					
					aadharnosdata.put("crop_name",cursor.getString(0));
					
					aadharnosdata.put("crop_id",cursor.getString(1));
					
					aadharnosList.add(aadharnosdata); 
				}
				while (cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			aadharnosList = null; 
		}
		return aadharnosList;
	}
	
	/**
	 * Returns crop_normal_area (position 4) from the last Normalarea_tb row for the crop and
	 * village; it is not a total. No match and any exception both give null, because the empty
	 * catch leaves normal_area unchanged.
	 */
	public String getNormalAreaByvillageIdcropId(String cropId,String villageId)
	{
		String normal_area = null;
		try
		{
			String area = null;
			String selectQuery = "SELECT * FROM "+NORMALAREA_TB+" WHERE "+CROP_ID+" = ?"+" and "+VILLAGE_CODE+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(cropId),String.valueOf(villageId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					area = cursor.getString(4);
				}
				while (cursor.moveToNext());
			}
			// Reached only when the query and loop finish; an exception jumps past it and leaves
			// null.
			normal_area = area;
		}catch(Exception e){}
		
		return normal_area;
	}
	
	/**
	 * Sums crop_areasown over the Areasown_tb rows for a crop and village and returns the sum as
	 * text; rows "1.5" and "2" give "3.5". The aggregate always yields one row, whose value is
	 * NULL when nothing matches, so no match and an exception both give null.
	 */
	public String getSowingAreaByvillageIdcropId(String cropId,String villageId)
	{
		String areasown = null;
		try
		{
			String area = null;
			String selectQuery = "SELECT SUM("+CROP_AREASOWN+")"+" FROM "+AREASOWN_TB+" WHERE "+CROP_ID+" = ?"+" and "+VILLAGE_CODE+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(cropId),String.valueOf(villageId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					area = cursor.getString(0);
				}
				while (cursor.moveToNext());
			}
			areasown = area;
		}
		catch (Exception e) {}
		
		return areasown;
	}
	
	/**
	 * Stores one new area sown entry and lets SQLite assign entry_id. getAreaSowntotransfer picks
	 * up the row only when the bean's transfer status is '0'.
	 */
	public String insertIntoNewAreaSownTb(NewAreaSownBean nas)
	{
		String result ;
		try
		{
			ContentValues cv = new ContentValues();
			cv.put(DISTRICT_CODE,nas.getDistrictid());
			cv.put(MANDAL_CODE,nas.getMandalid());
			cv.put(SEASON_ID,nas.getSeason());
			cv.put(VILLAGE_CODE,nas.getVillageid());
			
			
			cv.put(SURVEY_NO,nas.getSurveyno());
			cv.put(FARMER_NAME,nas.getFarmername());
			
			cv.put(FATHER_NAME,nas.getFathername());
			cv.put(AADHAR_NO, nas.getAadharno());
			cv.put(MOBILE_NO, nas.getMobileno());
			cv.put(CROP_ID,nas.getCropid());
			cv.put(TOTALEXTENT,nas.getTotalextent());
			cv.put(OCCUPANTEXTENT, nas.getOccupantextent());
			cv.put(AREASOWN, nas.getAreasown());
			
			cv.put(CREATED_ON,nas.getCreatedon());
			cv.put(CREATED_BY,nas.getCreatedby());
			cv.put(STATUS_OF_TRANSFER, nas.getStatusoftransfer());
			cv.put(STATUS,nas.getStatus());
			
			sqlDb.insert(NEWAREASOWN_TB,null,cv);
			result = "success";
		}
		catch(Exception e)
		{
			result = e.toString();
		}
		return result;
	}
	
	
	/**
	 * COUNT(*) returns one row, so LIMIT 1 leaves the result unchanged. The method returns the
	 * strings "true" or "false", or an exception message, which callers must not mistake for
	 * either of them.
	 */
	public String  isNormalAreaExistsForVillage(String districtCode,String mandalCode,String villageCode){
		try{
			String selectQuery =  "SELECT COUNT(*) FROM "+NORMALAREA_TB+" WHERE "+DISTRICT_CODE+" = ?"+
			" and "+MANDAL_CODE+" = ?"+" and "+VILLAGE_CODE+" = ?"+" LIMIT 1";
			Cursor c=sqlDb.rawQuery(selectQuery, new String[]{String.valueOf(districtCode),String.valueOf(mandalCode),String.valueOf(villageCode)});
			if(c.moveToFirst())
			{
				int count = c.getInt(0);
				if(count >0)
					return "true";
				else
				    return "false";
			}
			else
				return "false";
		}
		catch(Exception e)
		{
			return e.getMessage();
		}
	}
	
	/**
	 * Sets status_of_transfer to "1" for the Newareasown_tb entry with this entry_id, which drops
	 * it from getAreaSowntotransfer. The count returned by update is not read, so the given id
	 * comes back even when no row matched. An exception returns its message instead.
	 */
	public String updatenewareasown(String id){
		try{
		ContentValues cv = new ContentValues();
		
		cv.put(STATUS_OF_TRANSFER, "1");
		sqlDb.update(NEWAREASOWN_TB, cv , ENTRY_ID+" = ?", new String[]{String.valueOf(id)});
		}
		catch(Exception e){
			return e.getMessage();
		}
		return id;
	}
	
	/**
	 * The same marking step for Pestinformation_tb, which removes the entry from
	 * getPestDetailstotransfer.
	 */
	public String updatePestData(String id){
		try{
		ContentValues cv = new ContentValues();
		
		cv.put(STATUS_OF_TRANSFER, "1");
		sqlDb.update(PESTINFORMATION_TB, cv, ENTRY_ID+" = ?", new String[]{String.valueOf(id)});
		}catch(Exception e){
			return e.getMessage();
		}
		return id;
	}
	
	/**
	 * The same marking step for Cropschemedata_tb, which removes the entry from
	 * getCropSchemestotransfer.
	 */
	public String updateCropSchemesData(String id){
		try{
		ContentValues cv = new ContentValues();
		
		cv.put(STATUS_OF_TRANSFER, "1");
		sqlDb.update(CROPSCHEMEDATA_TB, cv, ENTRY_ID+" = ?", new String[]{String.valueOf(id)});
		}catch(Exception e){
			return e.getMessage();
		}
		return id;
	}
	
	/**
	 * The same marking step for Normalarea_tb, which removes the entry from
	 * getNormalAreatotransfer.
	 */
	public String updatenormalarea(String id){
		try{
		ContentValues cv = new ContentValues();
		
		cv.put(STATUS_OF_TRANSFER, "1");
		sqlDb.update(NORMALAREA_TB, cv, ENTRY_ID+" = ?", new String[]{String.valueOf(id)});
		}catch(Exception e){
			return e.getMessage();
		}
		return id;
	}
	
	
	/**
	 * Sums crop_normal_area over every crop and season of a village and returns the sum as text;
	 * "4" and "6.5" give "10.5". No match or an exception gives null.
	 */
	public String getNormalAreaByvillageId(String villageId)
	{
		String normal_area = null;
		try
		{
			String area = null;
			String selectQuery = "SELECT SUM("+CROP_NORMAL_AREA+")"+" FROM "+NORMALAREA_TB+" WHERE "+VILLAGE_CODE+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(villageId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					area = cursor.getString(0);
				}
				while (cursor.moveToNext());
			}
			normal_area = area;
		}catch(Exception e){}
		
		return normal_area;
	}
	
	/**
	 * The same summing for areasown in Newareasown_tb, a different table from the Areasown_tb that
	 * getSowingAreaByvillageIdcropId sums.
	 */
	public String getSowingAreaByvillageId(String villageId)
	{
		String areasown = null;
		try
		{
			String area = null;
			String selectQuery = "SELECT SUM("+AREASOWN+")"+" FROM "+NEWAREASOWN_TB+" WHERE "+VILLAGE_CODE+" = ?";
			Cursor cursor = sqlDb.rawQuery(selectQuery,new String[]{String.valueOf(villageId)});
			if (cursor.moveToFirst())
			{
				do 
				{
					area = cursor.getString(0);
				}
				while (cursor.moveToNext());
			}
			areasown = area;
		}
		catch (Exception e) {}
		
		return areasown;
	}
	

	/**
	 * SQLiteOpenHelper for eAgriculture.db at version 1; it calls onCreate only when the file is
	 * new.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		public DatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Creates all 25 tables in one pass. SQLiteOpenHelper runs onCreate inside a transaction,
		 * so if one statement fails, none of the tables remain. No table refers to another, so the
		 * order of the statements does not matter.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			db.execSQL(CREATE_CROP_TB);
			db.execSQL(CREATE_CROPSCHEME_TB);
			db.execSQL(CREATE_LOGIN_TB);
			db.execSQL(CREATE_PEST_TB);
			db.execSQL(CREATE_SEASON_TB);
			db.execSQL(CREATE_AREASOWN_TB);
			db.execSQL(CREATE_DESIGNATION_TB);
			db.execSQL(CREATE_CONDITIONOFCROP_TB);
			db.execSQL(CREATE_DISEASE_TB);
			db.execSQL(CREATE_DISTRICT_TB);
			db.execSQL(CREATE_DIVISION_TB);
			db.execSQL(CREATE_FARMER_TB);
			db.execSQL(CREATE_VILLAGE_TB);
			db.execSQL(CREATE_CROPSCHEMEDATA_TB);
			db.execSQL(CREATE_PESTINFORMATION_TB);
			db.execSQL(CREATE_NORMALAREA_TB);
		    db.execSQL(CREATE_MANDAL_TB);
			db.execSQL(CREATE_LOG_TB);
			db.execSQL(CREATE_SURVEYNO_TB);
			db.execSQL(CREATE_EXCEPTION_TB);
			db.execSQL(CREATE_SURVEY_DETAILS_TB);
			db.execSQL(CREATE_NEWAREASOWN_TB);
			db.execSQL(CREATE_CROPCOUNT_TB);
			db.execSQL(CREATE_VILLAGECOUNT_TB);
			db.execSQL(CREATE_CROP_TB1);
		}

		/**
		 * Raising DATABASE_VERSION calls this method on existing databases, and it neither alters
		 * nor recreates tables. An edited CREATE statement therefore takes effect only when the
		 * database file is created anew.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
		}
	}
}
