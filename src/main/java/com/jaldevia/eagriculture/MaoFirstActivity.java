/*
 * Sets up the first screen after login: it shows today's date as dd-MM-yyyy and the mandal name
 * from SessionManager, and writes the checked season into the session both on creation and on
 * every change so NormalAreaEntry can read it. It then asks DBhelper, through setNormalArea, for
 * the normal area total of the session's mandal, division and district, backs up the database, and
 * wires two buttons that start SowingAreaEntry and NormalAreaEntry. All of this runs in one try
 * block, so a failure at any step skips every later step and only toasts the exception message.
 */
package com.jaldevia.eagriculture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MaoFirstActivity extends Activity {

	/**
	 * Created in onCreate before setNormalArea runs; setNormalArea uses it without checking for
	 * null.
	 */
	private DBhelper dbhelper;

	/**
	 * Text of the most recently checked season radio button, mirrored into the session each time
	 * it changes.
	 */
	String seasonname;
	SessionManager session = null;

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.maofirstactivity);

		try {
			TextView datetv = (TextView) findViewById(R.id.datetv);
			TextView mandaltv = (TextView) findViewById(R.id.mandalnametv);
			TextView normalareatext = (TextView) findViewById(R.id.normalareatv);

			dbhelper = new DBhelper(this);
			session = new SessionManager(this);

			// load current date in textbox
			final Date date = new Date();
			
			// Pattern gives a two-digit day, two-digit month and four-digit year joined by
			// hyphens.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			datetv.setText(sdf.format(date));
			
			mandaltv.setText(session.getMandalNameFromSession());
			
			RadioGroup selectseason = (RadioGroup) findViewById(R.id.selectseason);
			// get selected radio button from radioGroup
			int selectedId = selectseason.getCheckedRadioButtonId();

			// Now find the RadioButton by returned id
			RadioButton radioseasonButton = (RadioButton) findViewById(selectedId);
			// The season is read from whichever radio button is checked when the screen is created,
			// and again when another is checked, and stored in the session where NormalAreaEntry
			// reads it back.
			seasonname = radioseasonButton.getText().toString();
			// The layout must have a season checked by default; otherwise getCheckedRadioButtonId
			// gives -1, no view is found, getText fails and setup stops in the catch.
			session.createSeasonSession(seasonname);
			selectseason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					seasonname = ((RadioButton) findViewById(checkedId)).getText().toString();
					session.createSeasonSession(seasonname);
				}
			});

			// setNormalArea returns 0 both when the total is 0 and when the query fails, so the
			// screen shows "0" in either case; a failure also shows a toast.
			int normalareatotal = setNormalArea(session.getMandalCodeFromSession(),session.getDivisionCodeFromSession(),session.getDistrictCodeFromSession());
			// Preset to "0" and replaced only by a non-zero total, for example a total of 125
			// shows "125".
			normalareatext.setText("0");
			if(normalareatotal != 0){
				String na =String.valueOf(normalareatotal);
				normalareatext.setText(na);
			}
			
			DBReadAndWrite db = new DBReadAndWrite();

			// The backup runs every time this screen is created, before the buttons are wired.
			db.backupDatabase();

			
			Button normalareabtn = (Button) findViewById(R.id.normalareabtn);
			Button sowingareabtn = (Button) findViewById(R.id.sowingareaentrybtn);

			sowingareabtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent entryintent = new Intent(MaoFirstActivity.this,
							SowingAreaEntry.class);
					startActivity(entryintent);
				}
			});

			normalareabtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent reportintent = new Intent(MaoFirstActivity.this,
							NormalAreaEntry.class);
					startActivity(reportintent);
				}
			});
		} catch (Exception ex) {
			displayMessage(ex.getMessage());
		}
	}
	
	/**
	 * Opens the helper, reads the total and closes it; any exception is toasted and the initial 0
	 * is returned instead.
	 */
	public int setNormalArea(String mandalcode, String divisioncode, String districtcode){
		int NormalArea = 0;
		try {
			dbhelper.open();
			NormalArea = dbhelper.getNormalAreaTotal(mandalcode,divisioncode,districtcode);
			dbhelper.close();
		} catch (Exception ae) {
			Toast.makeText(this, "Exception : " + ae, Toast.LENGTH_LONG).show();
		}
		return NormalArea;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// this is about menu item
		if (id == R.id.action_settings) {
			// Settings is consumed here without any action; every other item goes to the default
			// handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	// display message using Toast class
	private void displayMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
