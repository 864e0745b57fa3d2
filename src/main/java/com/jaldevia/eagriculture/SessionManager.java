/*
 * Keeps the user's login flag, location codes and names, web-service codes and season in one
 * private SharedPreferences file, and reads them back. The constructor opens the file and one
 * editor, and every write method reuses that editor. Each write method ends with a synchronous
 * commit. checkLogin and logoutUser both send the user to the Login activity; logoutUser first
 * wipes every stored key. Each getter returns null for a key that has not been written.
 */
package com.jaldevia.eagriculture;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
	/**
	 * Opened once in the constructor and read by every getter and by isLoggedIn.
	 */
	SharedPreferences sharedPreferences;
	/**
	 * One editor shared by all write methods: put calls are only staged until the commit that ends
	 * each method.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Used both to open the preferences file and to start the Login activity.
	 */
	Context ctx;
	int PRIVATE_MODE=Context.MODE_PRIVATE;	
	private static final String PREF_NAME="AppSession";
	
	/**
	 * Key of the boolean flag read by isLoggedIn; when the key is absent the flag counts as false.
	 */
	private static final String IS_LOGIN="isloggedin";

	/**
	 * These public keys also serve as the keys of the map returned by getUserDetails, so callers
	 * can look up its entries with these constants.
	 */
	public static final String KEY_NAME = "username";
	public static final String KEY_NORMALAREA="normalarea";
	public static final String KEY_SEASONCODE="seasonid";
	public static final String KEY_DESIGNATIONCODE="designationcode";
	public static final String KEY_MANDALCODE="mandalcode";
	public static final String KEY_DIVISIONCODE="divisioncode";
	public static final String KEY_DISTRICTCODE="districtcode";
	public static final String KEY_MANDALNAME="mandalname";
	public static final String KEY_DIVISIONNAME="divisionname";
	public static final String KEY_DISTRICTNAME="districtname";
	/**
	 * The two web-service codes are written only by createWSDistrictId and createWSMandalId, never
	 * by createLoginSession.
	 */
	public static final String KEY_DISTRICTWSCODE="districtwscode";
	public static final String KEY_MANDALWSCODE="mandalwscode";

	

	public SessionManager(Context ctx2){
		this.ctx=ctx2;
		// MODE_PRIVATE limits the file to this app.
		sharedPreferences=ctx.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor=sharedPreferences.edit();
		
	}
	
	/**
	 * The arguments come in a different order from the puts (mandal code and name, then division,
	 * then district). Under the SharedPreferences contract, passing null for any string removes
	 * that key rather than storing null.
	 */
	public void createLoginSession(String username,String mandalcode,String mandalname,String divisioncode,
								String divisionname,String districtcode,String districtname){
		editor.putBoolean(IS_LOGIN, true);
		editor.putString(KEY_NAME,username);
		editor.putString(KEY_MANDALCODE,mandalcode);
		editor.putString(KEY_DIVISIONCODE,divisioncode);
		editor.putString(KEY_DISTRICTCODE,districtcode);
		editor.putString(KEY_MANDALNAME,mandalname);
		editor.putString(KEY_DIVISIONNAME,divisionname);
		editor.putString(KEY_DISTRICTNAME,districtname);
		
		// commit writes synchronously, so the getters see the new values as soon as this method
		// returns.
		editor.commit();
		
	}
	
	public void createWSDistrictId (String districtId){
		editor.putString(KEY_DISTRICTWSCODE,districtId);
		editor.commit();
	}
	
	public void createWSMandalId (String mandalId){
		editor.putString(KEY_MANDALWSCODE,mandalId);
		editor.commit();
	}
	
	
	/**
	 * This also sets the login flag to true, so storing only a season is enough to make isLoggedIn
	 * report true.
	 */
	public void createSeasonSession(String seasonid){
		editor.putBoolean(IS_LOGIN, true);
		editor.putString(KEY_SEASONCODE, seasonid);
		editor.commit();
		
	}

	// Checking Login method
	public void checkLogin(){

		// If the flag is missing or false, Login is launched; otherwise nothing happens and the
		// caller carries on.
		if (!this.isLoggedIn()){
			Intent i = new Intent(ctx, Login.class);
			// CLEAR_TOP drops any activities above an existing Login in the task. NEW_TASK lets
			// the launch work when ctx is not an Activity.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(i);
		}
	}
	
	// Get username, designation, location codes and names from Session
	public HashMap<String, String> getUserDetails(){

		// user username
		HashMap<String, String> user = new HashMap<String, String>();
		// The map always holds the same ten keys, and each value is null if it was never stored.
		// The season code is not included and has its own getter.
		user.put(KEY_NAME, sharedPreferences.getString(KEY_NAME, null));
		
		// user designation
		user.put(KEY_DESIGNATIONCODE, sharedPreferences.getString(KEY_DESIGNATIONCODE, null));

		// user mandal
		user.put(KEY_MANDALCODE, sharedPreferences.getString(KEY_MANDALCODE, null));
		user.put(KEY_DIVISIONCODE, sharedPreferences.getString(KEY_DIVISIONCODE, null));
		user.put(KEY_DISTRICTCODE, sharedPreferences.getString(KEY_DISTRICTCODE, null));
		
		user.put(KEY_MANDALNAME, sharedPreferences.getString(KEY_MANDALNAME, null));
		user.put(KEY_DIVISIONNAME, sharedPreferences.getString(KEY_DIVISIONNAME, null));
		user.put(KEY_DISTRICTNAME, sharedPreferences.getString(KEY_DISTRICTNAME, null));
		
		user.put(KEY_DISTRICTWSCODE, sharedPreferences.getString(KEY_DISTRICTWSCODE, null));
		user.put(KEY_MANDALWSCODE, sharedPreferences.getString(KEY_MANDALWSCODE, null));
		
		return user;
	}
	
	public String getdistrictwscodeFromSession(){
		return sharedPreferences.getString(KEY_DISTRICTWSCODE, null);
	}
	
	public String getmandalwscodeFromSession(){
		return sharedPreferences.getString(KEY_MANDALWSCODE, null);
	}
	
	// get username from session
	public String getUsernameFromSession(){
		return sharedPreferences.getString(KEY_NAME, null);
	}
	
	// get Mandal code from session
	public String getMandalCodeFromSession(){
		return sharedPreferences.getString(KEY_MANDALCODE, null);
	}
	
	
	// get Mandal name from session
		public String getMandalNameFromSession(){
			return sharedPreferences.getString(KEY_MANDALNAME, null);
		}
	
	// get division name from session
	public String getDivisionNameFromSession(){
		return sharedPreferences.getString(KEY_DIVISIONNAME, null);
	}
	
	// get district name from session
		public String getDistrictNameFromSession(){
			return sharedPreferences.getString(KEY_DISTRICTNAME, null);
		}
	
	
	// get Designation from session
	public String getDesignationFromSession(){
		return sharedPreferences.getString(KEY_DESIGNATIONCODE, null);
	}
		
	// get season from session
	public String getSeasonFromSession(){
		return sharedPreferences.getString(KEY_SEASONCODE, null);
	}
	
	// get division code from session
	public String getDivisionCodeFromSession(){
		return sharedPreferences.getString(KEY_DIVISIONCODE, null);
	}
	
	// get district code from session
	public String getDistrictCodeFromSession(){
		return sharedPreferences.getString(KEY_DISTRICTCODE, null);
	}

	/**
	 * Clear session details
	 * */
	public void logoutUser(){
		// Clearing all data from Shared Preferences
		editor.clear();
		// clear plus commit removes every key, including the season and web-service codes, so
		// isLoggedIn returns false afterwards.
		editor.commit();

		// after logout redirect user to Login Activity
		Intent i = new Intent(ctx, Login.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Starting Login Activity
		ctx.startActivity(i);
	}
	
	// Check for login
		public boolean isLoggedIn(){
			// Returns false when the key is missing, for example on first run or after logoutUser.
			return sharedPreferences.getBoolean(IS_LOGIN, false);
		}

		
}
