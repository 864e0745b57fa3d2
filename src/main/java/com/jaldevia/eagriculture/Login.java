/*
 * Signs a user in against a SOAP authentication service and stores the returned district, mandal
 * and subdivision in the session. onCreate sends an already logged-in user straight to Dashboard,
 * seeds a default row into the local login table when it is empty, and wires the login button,
 * which hashes the password with MD5 and starts AsyncCallWS. That task calls getLoginDetails in
 * the background, then on the UI thread parses the reply, starts getdistrictandmandalcodes to
 * fetch the service codes asynchronously, saves the session and opens Dashboard. The pDialog field
 * is shared: AsyncCallWS creates it, and both the task and the HTTP callbacks dismiss it.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Login extends Activity {
	private EditText username = null;
	private EditText password = null;
	private Button login;
	private ProgressDialog pDialog;
	String encryptedPassword=null;
	LoginBean loginBean = new LoginBean();
	DBReadAndWrite export = new DBReadAndWrite();
	private DBhelper dbhelper;

	String wsdistrict,wsmandal;
	String uname,designation,districtwscode,mandalwscode,districtid,mandalid,divisionid;
	SessionManager session;
	private static String LOGIN_NAMESPACE = "http://authentication.olms.com";
	private static String LOGIN_URL = "http://agrionline.ap.gov.in:8080/OLMSUserAuthenticationPS/services/userAuthentication?wsdl";
	private static String LOGIN_SOAP_ACTION = "http://authentication.olms.com/userAuthenticationDetails";
	String pass = null,districtId1,mandalId = null,distwsid = null,mandalwsid = null;
      
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_DISTRICT_WSCODE = "districtcode";
	private static final String TAG_MANDAL_WSCODE = "mandalcode";
	private static final String TAG_DISTRICT = "district";
	private static final String TAG_MANDAL = "mandal";
	
	JSONParser parser=new JSONParser();
	HashMap<String, String> map=new HashMap<String, String>();
	JSONArray districtwscodes = null;
	JSONArray mandalwscodes = null;
	private static String url_ws_district = "http://backend.example/test/getWSDistrict.php";
	private static String url_ws_mandal = "http://backend.example/test/getWSMandal.php";
	
	MandalBean mandaldata = null;
	DistrictBean districtdata = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logintest);
		
		username = (EditText) findViewById(R.id.usernameet);
		password = (EditText) findViewById(R.id.passwordet);
		
		dbhelper = new DBhelper(this);
		session = new SessionManager(Login.this);
		
		login = (Button) findViewById(R.id.loginbtn);
		
		// finish() does not stop onCreate; the rest of the method still runs before the activity
		// closes.
		if (session.isLoggedIn()) {
			
			Intent intent = new Intent(Login.this, Dashboard.class);
			startActivity(intent);
			finish();
		}
		
		try {
			
			dbhelper.open();
			// The seed row is inserted only when the table holds zero users, so repeated launches
			// do not duplicate it.
			if (dbhelper.noOfUserinLoginTb() <= 0) {
				dbhelper.insertIntoLoginTb("1", "admin", "admin", "1", "123","012", "01", "Active");
			} 
			else {
				Toast.makeText(getApplicationContext(), "Already had admin Data",Toast.LENGTH_SHORT).show();
			}
			dbhelper.close();
		} 
		catch (Exception e) {
			Toast.makeText(getApplicationContext(),"Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					uname=username.getText().toString();
					pass=password.getText().toString();
					// The hex digest replaces the typed text before the task starts, so only the
					// hash is sent.
					pass = MD5(pass);

					AsyncCallWS task = new AsyncCallWS();
					// Argument order must match doInBackground: user name, hashed password,
					// address.
					task.execute(uname,pass,"192.168.0.1");
				} 
				catch (Exception e) {			
				}
			}
		});
		dbhelper.close();
	}
	/**
	 * Hex-encodes the MD5 digest of the string's default-charset bytes. OR-ing 0x100 forces three
	 * hex digits so substring(1, 3) keeps exactly two per byte: byte 10 gives "10a" and then "0a",
	 * byte -1 gives 0xFF, "1ff", then "ff", so the result is always 32 characters. Returns null if
	 * the platform lacks MD5.
	 */
	public String MD5(String md5) {
		try {
			java.security.MessageDigest md = java.security.MessageDigest
					.getInstance("MD5");
			byte[] array = md.digest(md5.getBytes());
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < array.length; ++i) {
				sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100)
						.substring(1, 3));
			}
			return sb.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
		}
		return null;
	}
	public void display(String message) {
		Toast.makeText(Login.this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Blocking HTTP call, so it must run off the UI thread, as GetLoginDetails does. Each entry of
	 * the loginDetails array overwrites uname and pass, so the last entry wins; an empty array
	 * leaves both unchanged and any failure is ignored.
	 */
	public void getLoginDetailsFromRemoteDb()
	{
		try {
			String url = "http://backend.example/mAgriculture/VerifyLogin.php";
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("username", username.getText()
					.toString()));
			JSONObject json = parser.makeHttpRequest(url, "POST", params);
			JSONArray dbUserDetails = json.getJSONArray("loginDetails");
			for (int i = 0; i < dbUserDetails.length(); i++) {
				JSONObject c = dbUserDetails.getJSONObject(i);
				uname = c.getString("username");
				pass = c.getString("password");
			}
		} 
		catch (Exception e) 
		{

		}
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Sends the same district and mandal ids to two endpoints in parallel; the callbacks may
	 * arrive in either order and each success stores its code in the session and dismisses
	 * pDialog, with dismiss failures ignored.
	 */
	public  void getdistrictandmandalcodes(String distid,String mandalid)
	{
			try {
				AsyncHttpClient client = new AsyncHttpClient();

				RequestParams params = new RequestParams();
				params.put("DIST_CODE", distid);
				params.put("mandal_code",mandalid);
				client.post(url_ws_district, params,new AsyncHttpResponseHandler() {
                   @Override
                   public void onSuccess(String response) {
                   	String responsedata =response;
                   	try {
   						JSONObject job=new JSONObject(responsedata);
   						distwsid=job.getString("districtcode");
   						session.createWSDistrictId(distwsid);
   					} catch (Exception e) {
   						
   					}finally{
   						try {
   							pDialog.dismiss();
   						} catch (Exception e) {
   							
   						}
   						
   						
   					}
                   }
                   @Override
                   public void onFailure(int statusCode, Throwable error,String content) {
                   	display("District wscode:"+" "+"fail");
                   	// Only 404 and 500 get their own messages; every other status, including a
                   	// missing connection, falls to the generic toast.
                   	if (statusCode == 404) {
  						Toast.makeText(getApplicationContext(),
  								"Requested Page not found", Toast.LENGTH_LONG).show();
  					} else if (statusCode == 500) {
  						Toast.makeText(getApplicationContext(),
  								"Internal Server Error", Toast.LENGTH_LONG).show();
  					} else {
  						Toast.makeText(getApplicationContext(), "Unexpected Error occcured! [ Most common Error: Device might not be connected to Internet ]", Toast.LENGTH_LONG).show();
  					}
                   	pDialog.dismiss();
                   }
				});
				
				// Reuses the same params object, so the mandal request carries both ids as well.
				client.post(url_ws_mandal, params,new AsyncHttpResponseHandler() {
                   @Override
                   public void onSuccess(String response) {
                   	String responsedata =response;
                   	try {
   						JSONObject job=new JSONObject(responsedata);
   						mandalwsid=job.getString("mandalcode");
   						session.createWSMandalId(mandalwsid);
   					} catch (Exception e) {
   						
   					}finally{
   						try {
   							pDialog.dismiss();
   						} catch (Exception e) {
   							
   						}
   						
   						
   					}
                   }
                   @Override
                   public void onFailure(int statusCode, Throwable error,String content) {
                   	display("District wscode:"+" "+"fail");
                   	if (statusCode == 404) {
  						Toast.makeText(getApplicationContext(),
  								"Requested Page not found", Toast.LENGTH_LONG).show();
  					} else if (statusCode == 500) {
  						Toast.makeText(getApplicationContext(),
  								"Internal Server Error", Toast.LENGTH_LONG).show();
  					} else {
  						Toast.makeText(getApplicationContext(), "Unexpected Error occcured! [ Most common Error: Device might not be connected to Internet ]", Toast.LENGTH_LONG).show();
  					}
                   	pDialog.dismiss();
                   }
				});
				
			
			}catch (Exception e) {
			}
		
	}
	

	/**
	 * Wraps the credentials in a one-element array written with unquoted keys and sends it as a
	 * single string property. Returns the service's reply text, or the exception message on
	 * failure, so callers tell the two apart only by whether the text parses as JSON.
	 */
	public static String getLoginDetails(String username,String password,String ipaddress) {
		SoapObject request = new SoapObject(LOGIN_NAMESPACE,"userAuthenticationDetails");
		// the user name is quoted and escaped so it cannot break out of the JSON string
		String jsonString = "[{userName: "+ JSONObject.quote(username)+" , password : \""+password+"\" ,ipAddress :\""+ipaddress+"\" }]";

		PropertyInfo jsonStringInfo = new PropertyInfo();
		jsonStringInfo.setName("jsonString");
		jsonStringInfo.setType(String.class);
		jsonStringInfo.setValue(jsonString);
		request.addProperty(jsonStringInfo);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(LOGIN_URL);
		String resTxt="";
		String message="";
		try {
			androidHttpTransport.call(LOGIN_SOAP_ACTION, envelope);
			// A complex reply would fail this cast, and the resulting exception message becomes
			// the return value.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			 message=response.toString();
			    resTxt=message;
		} 
		catch (Exception e) {
			e.printStackTrace();
			resTxt = e.getMessage();
		}
		return resTxt;
	}
	/**
	 * Its districtId1 and mandalId fields hide the activity fields of the same names; only these
	 * task copies are filled from the reply.
	 */
	private class AsyncCallWS extends AsyncTask<String, Void, Void> {

		String resultMessage=null;
		String districtId1 = null,mandalId = null,districtName=null,mandalName=null,divisionId=null,divisionName=null;

		@Override
		protected Void doInBackground(String... params) {
			String username = params[0];
			String password = params[1];
			String ipaddress =params[2];
			resultMessage = getLoginDetails(username,password,ipaddress);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// Expects a JSON array whose first object has districtName, districtId, mandalId,
				// mandalName, subIdvId and subDivName; a missing key or non-JSON text throws, and
				// the catch shows the raw reply as a toast, e.g. an exception message returned by
				// getLoginDetails.
				JSONArray obj=new JSONArray(resultMessage);
				JSONObject jobj=new JSONObject(obj.get(0).toString());
				districtName=jobj.get("districtName").toString();
				districtId1=jobj.get("districtId").toString();
				mandalId=jobj.get("mandalId").toString();
				mandalName=jobj.get("mandalName").toString();
				divisionId=jobj.get("subIdvId").toString();
				divisionName=jobj.get("subDivName").toString();
				// Does not wait for the code requests: the session is saved and Dashboard started
				// first, so the service codes may reach the session later.
				getdistrictandmandalcodes(districtId1,mandalId);
				// uname is the activity field set by the click handler, not a value from the
				// reply.
				session.createLoginSession(uname,mandalId,mandalName,divisionId,divisionName,districtId1,districtName);
				
				pDialog.dismiss();
				
				Intent intent = new Intent(Login.this,Dashboard.class);
				startActivity(intent);
				finish();
				
			} catch (Exception e) {
				display(resultMessage);
				
				pDialog.dismiss();
			}
		}

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(Login.this);
			pDialog.setMessage("Signing in.. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}
	
	/**
	 * Runs getLoginDetailsFromRemoteDb on a background thread; returns null on success or the
	 * exception text, and onPostExecute ignores the result.
	 */
	class GetLoginDetails extends AsyncTask<String, String, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		protected String doInBackground(String... args) {
			String errorMessage;
			try {
				getLoginDetailsFromRemoteDb();	
				return null;
			}
			catch (Exception e) {
				errorMessage=e.toString();
				return errorMessage;
			}
		}
		protected void onPostExecute(String file_url) {
		}
	}
}
