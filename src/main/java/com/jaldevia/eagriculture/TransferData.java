/*
 * Uploads four kinds of locally stored records for the session's mandal, one button each: normal
 * area, area sown, crop schemes and pest data. Each handler opens DBhelper, builds a JSON string
 * for the mandal code, closes the database, and posts that string as a form parameter. The server
 * answers with a JSON array of objects that each carry an id and a status. Every id whose status
 * is "yes" is marked in the local database through the matching DBhelper update method. A toast
 * reports success, "failure" or the error text.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferData extends Activity {
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	Button    cropscheme,areasown,pest,normalarea;
	 private DBhelper db;
	 private ProgressDialog mProgressDialog;
	 SessionManager session = null;
	 private String mandalCode=null;
	 /**
	  * Shared by all four callbacks and overwritten for each array element, so after a loop they
	  * hold the last element's values.
	  */
	 String   id=null, responsestatus=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transferdata);
		session = new SessionManager(this);
		db = new DBhelper(this);
		areasown=(Button)findViewById(R.id.tasbtn);
		cropscheme=(Button)findViewById(R.id.tcropschemebtn);
		pest=(Button)findViewById(R.id.tpestbtn);
		normalarea=(Button)findViewById(R.id.tnabtn);
		// Read once at creation; it is null if no login session was stored, and is passed as-is to
		// the DBhelper queries.
		mandalCode = session.getMandalCodeFromSession();
		
		normalarea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					db.open();
					String url = "http://api.example/mAgriculture/StoreNormalArea.php";
					AsyncHttpClient client = new AsyncHttpClient();
					RequestParams params = new RequestParams();
					String jsonString = db.getNormalAreatotransfer(mandalCode);
					// The whole record set goes in a single form field; the field name differs for
					// each of the four uploads.
					params.put("normalAreaJson", jsonString);
					
					
					// The database is closed before the post is sent; the response callback
					// reopens it separately for each id it updates.
					db.close();
					
					client.post(url, params, new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(String response) {
							try {
								JSONArray resjson = new JSONArray(response);
								Log.d("response", response);
								String result = "Data Transferred Successfully";
								// Example: the reply
								// [{"id":"5","status":"yes"},{"id":"6","status":"no"}] marks
								// record 5 and shows "failure". An empty array shows the success
								// text without updating anything.
								for (int i = 0; i < resjson.length(); i++) {
									JSONObject res = (JSONObject) resjson.get(i);
									id = (String) res.get("id");
									// If "id" or "status" is absent, get throws JSONException,
									// which is caught below and shown as a toast.
									responsestatus = (String) res.get("status");
									if (responsestatus
											.equalsIgnoreCase("yes")) {
										updatenormalarea(id);
									} else {
										result = "failure";
									}
								}
								displayMessage(result);
							} catch (JSONException e) {
								e.printStackTrace();
								displayMessage(e.toString());
							}
						}
						@Override
						public void onFailure(int statusCode,
								Header[] headers,
								byte[] responseBody, Throwable error) {

							// Any HTTP error or network failure shows "failure" and changes
							// nothing locally, so the records are still there for a later upload.
							displayMessage("failure");
						}

						

						// Opens the database, updates the one id, then closes it; any exception is
						// turned into the returned text instead of propagating.
						private String updatenormalarea(String id) {
							String message;
							
							try {
								db.open();
								message = db.updatenormalarea(id);
								db.close();
							} catch (Exception ex) {
								message = ex.toString();
							}
							return message;
						}
					});} catch (Exception ex) {
						displayMessage(ex.getMessage());
					}
			}
		});
		
		
		
		// Same flow as the normal-area button, but with the area-sown query, field name, endpoint
		// and update method.
		areasown.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					db.open();
					String url = "http://api.example/mAgriculture/StoreNewAreaSownData.php";
					AsyncHttpClient client = new AsyncHttpClient();
					RequestParams params = new RequestParams();
					String jsonString = db.getAreaSowntotransfer(mandalCode);
					params.put("cropAreaSownJson", jsonString);
					
					
					db.close();
					
					client.post(url, params, new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(String response) {
							try {
								JSONArray resjson = new JSONArray(response);
								Log.d("response", response);
								String result = "Data Transferred Successfully";
								for (int i = 0; i < resjson.length(); i++) {
									JSONObject res = (JSONObject) resjson.get(i);
									id = (String) res.get("id");
									responsestatus = (String) res.get("status");
									if (responsestatus
											.equalsIgnoreCase("yes")) {
										updatenewareasown(id);
									} else {
										result = "failure";
									}
								}
								displayMessage(result);
							} catch (JSONException e) {
								e.printStackTrace();
								displayMessage(e.toString());
							}
						}
						@Override
						public void onFailure(int statusCode,
								Header[] headers,
								byte[] responseBody, Throwable error) {

							displayMessage("failure");
						}


						private String updatenewareasown(String id) {
							String message;
							
							try {
								db.open();
								message = db.updatenewareasown(id);
								db.close();
							} catch (Exception ex) {
								message = ex.toString();
							}
							return message;
						}
					});} catch (Exception ex) {
						displayMessage(ex.getMessage());
					}
				
				
			}
		});
		
		
		
		// Same flow, applied to crop-scheme records.
		cropscheme.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					db.open();
					String url = "http://api.example/mAgriculture/StoreCropSchemesData.php";
					AsyncHttpClient client = new AsyncHttpClient();
					RequestParams params = new RequestParams();
					String jsonString = db.getCropSchemestotransfer(mandalCode);
					params.put("cropSchemesDataJson", jsonString);
					
					
					db.close();
					
					client.post(url, params, new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(String response) {
							try {
								JSONArray resjson = new JSONArray(response);
								Log.d("response", response);
								String result = "Data Transferred Successfully";
								for (int i = 0; i < resjson.length(); i++) {
									JSONObject res = (JSONObject) resjson.get(i);
									id = (String) res.get("id");
									responsestatus = (String) res.get("status");
									if (responsestatus
											.equalsIgnoreCase("yes")) {
										updateCropSchemesData(id);
									} else {
										result = "failure";
									}
								}
								displayMessage(result);
							} catch (JSONException e) {
								e.printStackTrace();
								displayMessage(e.toString());
							}
						}
						@Override
						public void onFailure(int statusCode,
								Header[] headers,
								byte[] responseBody, Throwable error) {

							displayMessage("failure");
						}

						

						private String updateCropSchemesData(String id) {
							String message;
							
							try {
								db.open();
								message = db.updateCropSchemesData(id);
								db.close();
							} catch (Exception ex) {
								message = ex.toString();
							}
							return message;
						}
					});} catch (Exception ex) {
						displayMessage(ex.getMessage());
					}
			}
		});
		
		
		
		// Same flow, applied to pest records.
		pest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					db.open();
					String url = "http://api.example/mAgriculture/StorePestData.php";
					AsyncHttpClient client = new AsyncHttpClient();
					RequestParams params = new RequestParams();
					String jsonString = db.getPestDetailstotransfer(mandalCode);
					
					params.put("pestDataJson", jsonString);
					
					
					db.close();
					
					client.post(url, params, new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(String response) {
							try {
								JSONArray resjson = new JSONArray(response);
								Log.d("response", response);
								String result = "Data Transferred Successfully";
								for (int i = 0; i < resjson.length(); i++) {
									JSONObject res = (JSONObject) resjson.get(i);
									id = (String) res.get("id");
									responsestatus = (String) res.get("status");
									if (responsestatus
											.equalsIgnoreCase("yes")) {
										updatePestData(id);
									} else {
										result = "failure";
									}
								}
								displayMessage(result);
							} catch (JSONException e) {
								e.printStackTrace();
								displayMessage(e.toString());
							}
						}
						@Override
						public void onFailure(int statusCode,
								Header[] headers,
								byte[] responseBody, Throwable error) {

							displayMessage("failure");
						}

						

						private String updatePestData(String id) {
							String message;
							
							try {
								db.open();
								message = db.updatePestData(id);
								db.close();
							} catch (Exception ex) {
								message = ex.toString();
							}
							return message;
						}
					});} catch (Exception ex) {
						displayMessage(ex.getMessage());
					}
				
				
			}
		});
		
		
	}
	
	
	/**
	 * The short toast runs on this activity, so it needs the UI thread.
	 */
	private void displayMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
