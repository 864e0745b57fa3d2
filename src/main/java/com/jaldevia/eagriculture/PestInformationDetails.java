/*
 * Runs one Android screen where a user records pest, disease, physio and nutri observations for a
 * farmer's survey plot and saves them as a PestDataBean through DBhelper. onCreate binds the views
 * and fills the crop, pest, disease and village spinners from the database, each with a parallel
 * id array. Its listeners chain the lookups: picking a village reloads that village's survey
 * numbers, picking a survey number reloads its farmer names and aadhar numbers, and picking a
 * farmer fills the aadhar field. The photo buttons give the camera a target file under the public
 * Pictures folder and keep that file's name for each section. Submit requires at least one ticked
 * section and validates the required text fields, then inserts the record, clears the form and
 * runs a database backup.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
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
 * Most state lives in package-private fields so that the anonymous listeners created in onCreate
 * can read and write it. The listeners run in sequence on the UI thread, so one listener can leave
 * a value such as SurveyNo for another to use later.
 */
public class PestInformationDetails extends Activity {

	private int flag;
	CheckBox pestcb, diseasecb, physiocb, nutricb, surveycb;
	EditText mobilenoedit, pestdescriptionedit, pestremarksedit,
			diseasedescriptionedit, diseaseremarksedit, physioedit,
			physiodescriptionedit, physioremarksedit, aadharnoedit,
			nutriedit, nutridescriptionedit, nutriremarksedit, surveynoedit,
			farmernameedit;
	LinearLayout pestdesl, pestremarksl, surveyl, diseasedesl, diseaseremarksl,
			physiol, physiodesl, physioremarksl, nutril, nutridesl,
			nutriremarksl, pestlinear, diseaselinear, physiolinear,
			nutrilinear, villagel, cropl, diseasenamel, pestnamel, farmerl,
			aadharl, mobilenol;
	TableRow pestphotoname, diseasephotoname, physiophotoname, nutriphotoname,
			farmernametr, surveynotl;
	Button clear, takephotopest, takephotodisease, takephotophysio,
			takephotonutri;
	Spinner surveynosp, farmernamesp, villagesp, cropsp, diseasenamesp,
			pestnamesp;
	TextView pestphotonametv, diseasephtonametv, physiophotonametv,
			nutriphotonametv;
	TableLayout surveytable;
	Spinner symptomssp, conditionofcropsp;
	/**
	 * SurveyNo is written by the survey spinner listener, and the photo buttons read that value.
	 * Submit overwrites it with the survey number from either the edit text or the spinner.
	 */
	String ddate, villagenameId, cropnameId, pestnameId, diseasenameId,
			pestdescription, pestremarks, diseasedescription, diseaseremarks,
			physio, physiodescription, physioremarks, nutri,
			nutridescription, nutriremarks, conditionofcrop, SurveyNo,
			farmername, cropidno, selectedvillage, districtid, mandalid;
	private DBhelper db;
	SimpleDateFormat sdf;
	Button submit;
	PestDataBean pestdata = null;
	ArrayList<String> populateSurveyNos;
	ArrayList<HashMap<String, String>> populateSurveyNoDetails;
	ArrayList<HashMap<String, String>> populateSurveyDetails;
	ArrayList<String> populatefarmernames = null;
	SessionManager session = null;
	/**
	 * The request code is passed with each camera intent. All four photo buttons share it, so the
	 * code alone does not say which section a photo belongs to.
	 */
	final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
	String Photo = "";
	/**
	 * Each image name holds the file name of the last camera target created for its section.
	 * cleardata does not reset these names, so a later record reuses them unless a new photo is
	 * taken.
	 */
	String PestImageName = null;
	String PhysioImageName = null, DiseaseImageName = null,
			NutriImageName = null;
	int resultcode = 0;
	/**
	 * Holds the village spinner's selected item id, which is used as an index into
	 * villageCodeArray.
	 */
	long villageId = 0;
	Date date;
	String path = "";
	static final int MEDIA_TYPE_IMAGE = 1;
	/**
	 * Shared by all four photo buttons, so each press replaces the previous target Uri.
	 */
	Uri fileUri = null;
	ImageView photoImage = null;
	/**
	 * Each id array is filled in the same loop as its spinner's name list. Index i of the array is
	 * therefore the id of the i-th name shown.
	 */
	String[] cropIdArray = null;
	String[] pestIdArray = null, diseaseIdArray = null;
	String[] villageIdArray = null;
	TextView mandaltv;
	NewAreaSownBean nas = null;
	String aadharno = null, mobileno = null;
	String mandal, symptoms, farmerselected;
	ArrayList<HashMap<String, String>> surveyNoArrayList = null;
	/**
	 * farmerNames, fatherNames and aadharNos are filled together in populateSurveyDetails, one
	 * entry per survey detail row. The farmer spinner position therefore also indexes aadharNos.
	 */
	ArrayList<String> surveyNos = null, farmerNames = null, fatherNames = null, aadharNos = null;
	String id = null;
	/**
	 * Runs backupDatabase after every submit that passes validation.
	 */
	DBReadAndWrite export = new DBReadAndWrite();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pestinformation);

		// get all the form components like checkbox, button
		try {

			pestcb = (CheckBox) findViewById(R.id.pestcb);
			diseasecb = (CheckBox) findViewById(R.id.diseasecb);
			physiocb = (CheckBox) findViewById(R.id.physiocb);
			nutricb = (CheckBox) findViewById(R.id.nutricb);
			surveycb = (CheckBox) findViewById(R.id.surveycb);

			mobilenoedit = (EditText) findViewById(R.id.mobilenoet);
			pestdescriptionedit = (EditText) findViewById(R.id.pestdescriptionet);
			pestremarksedit = (EditText) findViewById(R.id.pestremarkset);
			diseasedescriptionedit = (EditText) findViewById(R.id.diseasedescriptionet);
			diseaseremarksedit = (EditText) findViewById(R.id.diseaseremarkset);
			physioedit = (EditText) findViewById(R.id.physioet);
			physiodescriptionedit = (EditText) findViewById(R.id.physiodescriptionet);
			physioremarksedit = (EditText) findViewById(R.id.physioremarkset);
			nutriedit = (EditText) findViewById(R.id.nutriet);
			nutridescriptionedit = (EditText) findViewById(R.id.nutridescriptionet);
			nutriremarksedit = (EditText) findViewById(R.id.nutriremarkset);
			surveynoedit = (EditText) findViewById(R.id.surveynoet);
			farmernameedit = (EditText) findViewById(R.id.farmernameet);
			aadharnoedit = (EditText) findViewById(R.id.aadharnoet);

			pestdesl = (LinearLayout) findViewById(R.id.pestdescriptionpvalidlinear);
			pestremarksl = (LinearLayout) findViewById(R.id.pestremarkspvalidlinear);
			surveyl = (LinearLayout) findViewById(R.id.surveypvalidlinear);
			diseasedesl = (LinearLayout) findViewById(R.id.diseasedescriptionpvalidlinear);
			diseaseremarksl = (LinearLayout) findViewById(R.id.diseaseremarkspvalidlinear);
			physiol = (LinearLayout) findViewById(R.id.physiopvalidlinear);
			physiodesl = (LinearLayout) findViewById(R.id.physiodescriptionpvalidlinear);
			physioremarksl = (LinearLayout) findViewById(R.id.physioremarkspvalidlinear);
			nutril = (LinearLayout) findViewById(R.id.nutripvalidlinear);
			nutridesl = (LinearLayout) findViewById(R.id.nutridescriptionpvalidlinear);
			nutriremarksl = (LinearLayout) findViewById(R.id.nutriremarkspvalidlinear);

			pestlinear = (LinearLayout) findViewById(R.id.pestlinear);
			diseaselinear = (LinearLayout) findViewById(R.id.diseaselinear);
			physiolinear = (LinearLayout) findViewById(R.id.physiolinear);
			nutrilinear = (LinearLayout) findViewById(R.id.nutrilinear);
			surveytable = (TableLayout) findViewById(R.id.surveytablelayout);
			aadharl = (LinearLayout) findViewById(R.id.aadharpvalidlinear);
			farmerl = (LinearLayout) findViewById(R.id.farmerpvalidlinear);
			mobilenol = (LinearLayout) findViewById(R.id.mobilenopvalidlinear);

			pestphotoname = (TableRow) findViewById(R.id.pestphotoname);
			diseasephotoname = (TableRow) findViewById(R.id.diseasephotoname);
			physiophotoname = (TableRow) findViewById(R.id.physiophotoname);
			nutriphotoname = (TableRow) findViewById(R.id.nutriphotoname);
			farmernametr = (TableRow) findViewById(R.id.farmernametr);
			surveynotl = (TableRow) findViewById(R.id.tableRow3);

			submit = (Button) findViewById(R.id.submitbtn);
			clear = (Button) findViewById(R.id.clearbtn);

			takephotopest = (Button) findViewById(R.id.takephotopestbtn);
			takephotodisease = (Button) findViewById(R.id.takephotodiseasebtn);
			takephotophysio = (Button) findViewById(R.id.takephotophysiobtn);
			takephotonutri = (Button) findViewById(R.id.takephotonutribtn);

			mandaltv = (TextView) findViewById(R.id.mandalnametv);
			pestphotonametv = (TextView) findViewById(R.id.pestphotonametv);
			diseasephtonametv = (TextView) findViewById(R.id.diseasephotonametv);
			physiophotonametv = (TextView) findViewById(R.id.physiophotonametv);
			nutriphotonametv = (TextView) findViewById(R.id.nutriphotonametv);

			villagesp = (Spinner) findViewById(R.id.vspinner);
			cropsp = (Spinner) findViewById(R.id.cropspinner);
			surveynosp = (Spinner) findViewById(R.id.surveyspinner);
			pestnamesp = (Spinner) findViewById(R.id.pestspinner);
			diseasenamesp = (Spinner) findViewById(R.id.diseasespinner);
			farmernamesp = (Spinner) findViewById(R.id.farmernamespinner);
			symptomssp = (Spinner) findViewById(R.id.symptomsspinner);

			populateSurveyNos = new ArrayList<String>();
			populateSurveyNoDetails = new ArrayList<HashMap<String, String>>();
			populateSurveyDetails = new ArrayList<HashMap<String, String>>();
			populatefarmernames = new ArrayList<String>();
			surveyNos = new ArrayList<String>();
			farmerNames = new ArrayList<String>();
			fatherNames = new ArrayList<String>();
			aadharNos = new ArrayList<String>();
			// The populate methods below open and close this helper themselves, so it has to exist
			// before the first spinner is filled.
			db = new DBhelper(PestInformationDetails.this);

			session = new SessionManager(this);
			date = new Date();
			// The date is captured once here. Every record submitted from this screen instance
			// therefore gets the creation date of when the screen was opened, formatted as
			// day-month-year.
			sdf = new SimpleDateFormat("dd-MM-yyyy");

			mandaltv.setText(session.getMandalNameFromSession());

			// Crops spinner
			ArrayList<String> populateCrop = populateCropSpinner();

			// When the list is empty, no adapter is set and the crop spinner stays empty. Only a
			// toast reports it.
			if (populateCrop.size() > 0) {

				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						populateCrop);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				cropsp.setAdapter(dataAdapter);
			} else {
				Toast.makeText(PestInformationDetails.this,
						"No crops to populate", Toast.LENGTH_SHORT).show();
			}

			// Pest Name spinner
			ArrayList<String> populatePestName = populatePestSpinner();

			if (populatePestName.size() > 0) {

				ArrayAdapter<String> pestdataAdapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						populatePestName);
				pestdataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				pestnamesp.setAdapter(pestdataAdapter);
			} else {
				Toast.makeText(PestInformationDetails.this,
						"No Pest Names to populate", Toast.LENGTH_SHORT).show();
			}

			// Disease Name spinner
			ArrayList<String> populateDisease = populateDiseaseSpinner();

			if (populateDisease.size() > 0) {

				ArrayAdapter<String> DiseasedataAdapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						populateDisease);
				DiseasedataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				diseasenamesp.setAdapter(DiseasedataAdapter);
			} else {
				Toast.makeText(PestInformationDetails.this,
						"No Diseases Names to populate", Toast.LENGTH_SHORT)
						.show();
			}

			// village spinner
			ArrayList<String> populateVillage = populateVillageSpinner(
					session.getMandalCodeFromSession(),
					session.getDistrictCodeFromSession());

			if (populateVillage.size() > 0) {

				ArrayAdapter<String> villagedataAdapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						populateVillage);
				villagedataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				villagesp.setAdapter(villagedataAdapter);
			} else {
				Toast.makeText(PestInformationDetails.this,
						"No villages to populate", Toast.LENGTH_SHORT).show();
			}

			// The spinner also reports a selection once its adapter is set, so the survey numbers
			// for the first village load without any tap from the user.
			villagesp
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {

							// For an ArrayAdapter the item id is the list position. For example,
							// the third village (id 2) maps to villageCodeArray[2].
							villageId = villagesp.getSelectedItemId();
							selectedvillage = villageCodeArray[(int) villageId];
							mandalid = session.getMandalCodeFromSession();
							districtid = session.getDistrictCodeFromSession();
							// The old list is cleared before it is replaced. populateSurveyNumbers
							// returns null on a failed lookup, and the size check in
							// viewOfSurveyNos then throws, so the catch below shows the message.
							populateSurveyNos.clear();
							populateSurveyNos = populateSurveyNumbers(
									districtid , mandalid ,
									selectedvillage);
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

			surveynosp
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// The village code and session codes are read again here so that the
							// details lookup always uses the village currently selected.
							villageId = villagesp.getSelectedItemId();
							selectedvillage = villageCodeArray[(int) villageId];
							mandalid = session.getMandalCodeFromSession();
							districtid = session.getDistrictCodeFromSession();
							SurveyNo = surveynosp.getSelectedItem().toString();
							// The three farmer lists are emptied first because
							// populateSurveyDetails appends to them rather than replacing them.
							if (populateSurveyNoDetails != null) populateSurveyNoDetails.clear();
							farmerNames.clear();
							fatherNames.clear();
							aadharNos.clear();
							// This matches the placeholder that viewOfSurveyNos inserts when a
							// village has no survey numbers. In that case one "No Data" entry goes
							// into both farmerNames and aadharNos, which keeps farmer position 0
							// valid for the aadhar lookup.
							if (SurveyNo.equalsIgnoreCase("Select Survey No")) {
								farmerNames.add("No Data");
								aadharNos.add("No Data");
								populateSurveyNoDetails
										.add((HashMap<String, String>) null);
							} else {
								// May return null when the database call throws before assignment.
								// viewOfSurveydetails then leaves the farmer spinner as it is.
								populateSurveyNoDetails = populateSurveyDetails(
										districtid , mandalid ,
										selectedvillage, SurveyNo);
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

			farmernamesp
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {

							// The position is valid in aadharNos because both lists are filled in
							// step: either from the same detail rows or with one "No Data" each.
							aadharnoedit.setText(aadharNos.get(position));
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});

			// Each section checkbox only shows or hides its section. Submit reads the checked
			// states again to decide which sections to validate.
			pestcb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					if (isChecked) {
						pestlinear.setVisibility(View.VISIBLE);
					} else {
						pestlinear.setVisibility(View.GONE);
					}
				}
			});

			diseasecb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						diseaselinear.setVisibility(View.VISIBLE);
					} else {
						diseaselinear.setVisibility(View.GONE);
					}
				}
			});

			physiocb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						physiolinear.setVisibility(View.VISIBLE);
					} else {
						physiolinear.setVisibility(View.GONE);
					}
				}
			});

			nutricb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						nutrilinear.setVisibility(View.VISIBLE);
					} else {
						nutrilinear.setVisibility(View.GONE);
					}
				}
			});

			// Checked means manual entry: the survey spinner row and farmer spinner row are hidden
			// and the survey table is shown. Submit then reads surveynoedit and farmernameedit
			// instead of the spinners.
			surveycb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					if (isChecked) {

						surveynotl.setVisibility(View.GONE);
						surveytable.setVisibility(View.VISIBLE);
						farmernametr.setVisibility(View.GONE);
					} else {
						surveynotl.setVisibility(View.VISIBLE);
						surveytable.setVisibility(View.GONE);
						farmernametr.setVisibility(View.VISIBLE);
					}
				}
			});

			takephotopest.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// The prefix is the survey number last picked in the spinner. In manual mode
					// that value does not come from surveynoedit until a submit has copied it.
					String sno = SurveyNo.trim();
					Intent photointent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);

					// The target name follows the pattern sno_directory_yyyyMMdd_HHmmss.jpg. For
					// example, survey number 12 gives 12_PestPhotos_<yyyyMMdd>_<HHmmss>.jpg inside
					// Pictures/PestPhotos.
					fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE, sno,
							"PestPhotos");
					// The last path segment is just the file name. That name, without its folder,
					// is what gets stored with the record.
					PestImageName = fileUri == null ? null : fileUri.getLastPathSegment();
					photointent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

					startActivityForResult(photointent,
							CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
				}

			});

			takephotodisease.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Works like the pest button, but the file goes to DiseasePhotos and its name
					// to DiseaseImageName.
					String sno = SurveyNo.trim();
					Intent photointent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);

					fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE, sno,
							"DiseasePhotos");
					DiseaseImageName = fileUri == null ? null : fileUri.getLastPathSegment();
					photointent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

					startActivityForResult(photointent,
							CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
				}

			});

			takephotophysio.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Works like the pest button, but the file goes to PhysioPhotos and its name
					// to PhysioImageName.
					String sno = SurveyNo.trim();
					Intent photointent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);

					fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE, sno,
							"PhysioPhotos");
					PhysioImageName = fileUri == null ? null : fileUri.getLastPathSegment();
					photointent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

					startActivityForResult(photointent,
							CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
				}

			});

			takephotonutri.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Works like the pest button, but the file goes to NutriPhotos and its name to
					// NutriImageName.
					String sno = SurveyNo.trim();
					Intent photointent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);

					fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE, sno,
							"NutriPhotos");
					NutriImageName = fileUri == null ? null : fileUri.getLastPathSegment();
					photointent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

					startActivityForResult(photointent,
							CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
				}
			});
		} catch (Exception e) {
			Toast.makeText(this, "Main Exception : " + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}

		flag = 1;
		submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					int result1, result2, result3, result4, result5;

					// An unchecked box gives 1. The bitwise AND of the four values is 1 only when
					// all four boxes are unchecked. For example, with only disease ticked the
					// values are 1, 0, 1, 1 and the AND is 0, so the form goes on to validation.
					result1 = pestcb.isChecked() ? 0 : 1;
					result2 = diseasecb.isChecked() ? 0 : 1;
					result3 = physiocb.isChecked() ? 0 : 1;
					result4 = nutricb.isChecked() ? 0 : 1;

					result5 = result1 & result2 & result3 & result4;

					if (result5 != 0) {
						Toast.makeText(getApplicationContext(),
								"Please Check atleast one Checkbox",
								Toast.LENGTH_SHORT).show();
					} else {

						// The village code is read again at submit so that the record carries the
						// village selected right now.
						villageId = villagesp.getSelectedItemId();
						selectedvillage = villageCodeArray[(int) villageId];

						if (surveycb.isChecked()) {

							SurveyNo = surveynoedit.getText().toString();
							farmername = farmernameedit.getText().toString();
						} else {
							SurveyNo = surveynosp.getSelectedItem().toString();
							farmername = farmernamesp.getSelectedItem()
									.toString();
						}

						// Only the survey number is trimmed. Mobile and aadhar are kept as typed,
						// so a value of spaces counts as filled in validation.
						SurveyNo = SurveyNo.trim();
						mobileno = mobilenoedit.getText().toString();
						aadharno = aadharnoedit.getText().toString();

						// getSelectedItemId on an ArrayAdapter spinner is the list position, which
						// indexes the id arrays filled in the same order as the names.
						long CropId = cropsp.getSelectedItemId();
						cropnameId = cropIdArray[(int) CropId];

						symptoms = symptomssp.getSelectedItem().toString();

						long pestId = pestnamesp.getSelectedItemId();
						// The pest id and disease id are stored from whatever item each spinner
						// shows, even when that section is unchecked.
						pestnameId = pestIdArray[(int) pestId];
						pestdescription = pestdescriptionedit.getText()
								.toString();
						pestremarks = pestremarksedit.getText().toString();

						long diseaseId = diseasenamesp.getSelectedItemId();
						diseasenameId = diseaseIdArray[(int) diseaseId];
						diseasedescription = diseasedescriptionedit.getText()
								.toString();
						diseaseremarks = diseaseremarksedit.getText()
								.toString();

						physio = physioedit.getText().toString();
						physiodescription = physiodescriptionedit.getText()
								.toString();
						physioremarks = physioremarksedit.getText().toString();

						nutri = nutriedit.getText().toString();
						nutridescription = nutridescriptionedit.getText()
								.toString();
						nutriremarks = nutriremarksedit.getText().toString();

						// non-short-circuit '&' so every invalid field gets its marker shown
						if (validate(SurveyNo, surveyl)
								& validate(farmername, farmerl)
								& validate(aadharno, aadharl)
								& validate(mobileno, mobilenol)
								&& (!pestcb.isChecked() || (validate(
										pestdescription, pestdesl) & validate(
										pestremarks, pestremarksl)))
								&& (!diseasecb.isChecked() || (validate(
										diseasedescription, diseasedesl) & validate(
										diseaseremarks, diseaseremarksl)))
								&& (!physiocb.isChecked() || (validate(
										physio, physiol)
										& validate(physiodescription,
												physiodesl) & validate(
											physioremarks, physioremarksl)))
								&& (!nutricb.isChecked() || (validate(nutri,
										nutril)
										& validate(nutridescription, nutridesl) & validate(
											nutriremarks, nutriremarksl)))) {

							// Reached only when all four basic fields are non-empty and every
							// ticked section has its fields filled. The sections are joined with
							// &&, so if a basic field is empty the section markers are not
							// updated. An unchecked section skips its validate calls and keeps its
							// markers as they were.
							pestdata = new PestDataBean();
							pestdata.setDistrictcode(session
									.getDistrictCodeFromSession());
							pestdata.setMandalcode(session
									.getMandalCodeFromSession());
							pestdata.setVillagecode(selectedvillage);
							pestdata.setSurveyno(SurveyNo);
							pestdata.setFarmername(farmername);
							// The father name is the literal string "Null", not an entry from
							// fatherNames.
							pestdata.setFathername("Null");
							pestdata.setMobileno(mobileno);
							pestdata.setAadharno(aadharno);
							pestdata.setCropid(cropnameId);
							pestdata.setSymptoms(symptoms);
							pestdata.setPestnameid(pestnameId);
							pestdata.setPestdescription(pestdescription);
							pestdata.setPestremarks(pestremarks);
							pestdata.setDiseaseid(diseasenameId);
							pestdata.setDiseasedescription(diseasedescription);
							pestdata.setDiseaseremarks(diseaseremarks);
							pestdata.setPhysio(physio);
							pestdata.setPhysiodescription(physiodescription);
							pestdata.setPhysioremarks(physioremarks);
							pestdata.setNutri(nutri);
							pestdata.setNutridescription(nutridescription);
							pestdata.setNutriremarks(nutriremarks);
							// Each name is the file of the latest photo taken for its section. Until
							// a photo is taken for a section, that photo name stays null.
							pestdata.setPestphotoname(PestImageName);
							pestdata.setDiseasephotoname(DiseaseImageName);
							pestdata.setPhysiophotoname(PhysioImageName);
							pestdata.setNutriphotoname(NutriImageName);
							pestdata.setCreatedon(sdf.format(date));
							pestdata.setCreatedby(session
									.getUsernameFromSession());
							pestdata.setStatus("Active");
							pestdata.setStatusoftransfer("0");

							// insertIntoPestInformationTb catches its own exceptions, so the
							// backup runs whether or not the insert succeeded. On success the form
							// has already been cleared by then.
							insertIntoPestInformationTb(pestdata);
							export.backupDatabase();
						}

					}
				} catch (Exception e) {
					displayMessage("Onsubmit Exception: "
							+ e.toString());
				}

			}
		});

		clear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cleardata();
			}
		});

	}

	/**
	 * Null when getOutputMediaFile gives no file: the camera then keeps the photo itself.
	 */
	public Uri getOutputMediaFileUri(int type, String sno, String directory) {
		// The type and survey number go straight to getOutputMediaFile, which builds the file name
		// from them.
		File file = getOutputMediaFile(type, sno, directory);
		return file == null ? null : Uri.fromFile(file);
	}

	/**
	 * Static, so it reads nothing from the activity. It returns null when the folder cannot be
	 * created or when type is not MEDIA_TYPE_IMAGE.
	 */
	private static File getOutputMediaFile(int type, String sno,
			String directory) {

		File file = null;
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				directory);
		// This location works best if you want the created images to be shared
		// between applications and persist after your app has been uninstalled.

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			// mkdirs is only attempted when the folder is missing. A failure is logged and ends
			// the method with no file.
			if (!mediaStorageDir.mkdirs()) {
				Log.d("Directory", "Oops! Failed create " + directory
						+ " directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		if (type == MEDIA_TYPE_IMAGE) {
			file = new File(mediaStorageDir.getPath() + File.separator + sno
					+ "_" + directory + "_" + timeStamp + ".jpg");
		}
		return file;
	}

	/**
	 * Unchecking the boxes fires their listeners, which hide the sections and bring back the
	 * survey and farmer spinner rows. The photo names and the captured date are left as they are.
	 */
	public void cleardata() {

		pestcb.setChecked(false);
		diseasecb.setChecked(false);
		physiocb.setChecked(false);
		nutricb.setChecked(false);
		surveycb.setChecked(false);
		mobilenoedit.setText("");
		pestdescriptionedit.setText("");
		pestremarksedit.setText("");
		diseasedescriptionedit.setText("");
		diseaseremarksedit.setText("");
		physioedit.setText("");
		physiodescriptionedit.setText("");
		physioremarksedit.setText("");
		aadharnoedit.setText("");
		nutriedit.setText("");
		nutridescriptionedit.setText("");
		nutriremarksedit.setText("");
		surveynoedit.setText("");
		farmernameedit.setText("");
		// Moving a spinner to a different selection reports a new item. For the village spinner
		// that reloads the survey numbers, and for the survey spinner it reloads the farmer names.
		villagesp.setSelection(0);
		cropsp.setSelection(0);
		surveynosp.setSelection(0);
		pestnamesp.setSelection(0);
		diseasenamesp.setSelection(0);
		farmernamesp.setSelection(0);
		symptomssp.setSelection(0);
		surveyl.setVisibility(View.GONE);
		farmerl.setVisibility(View.GONE);
		aadharl.setVisibility(View.GONE);
		mobilenol.setVisibility(View.GONE);
		pestdesl.setVisibility(View.GONE);
		pestremarksl.setVisibility(View.GONE);
		diseasedesl.setVisibility(View.GONE);
		diseaseremarksl.setVisibility(View.GONE);
		physiodesl.setVisibility(View.GONE);
		physioremarksl.setVisibility(View.GONE);
		nutridesl.setVisibility(View.GONE);
		nutriremarksl.setVisibility(View.GONE);
		physiol.setVisibility(View.GONE);
		nutril.setVisibility(View.GONE);

	}

	/**
	 * A new adapter on farmerNames is set for every result, an empty one too, so that no name of
	 * the previous survey number stays in the spinner.
	 */
	protected void viewOfSurveydetails() {
		// The list is null only when populateSurveyDetails failed before assigning its result. An
		// empty list still gets an adapter.
		if (populateSurveyNoDetails != null) {

			ArrayAdapter<String> farmerdataadapter = new ArrayAdapter<String>(
					PestInformationDetails.this,
					android.R.layout.simple_spinner_item, farmerNames);
			farmerdataadapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			farmernamesp.setAdapter(farmerdataadapter);

		}
	}

	public void viewOfSurveyNos() {
		// When the list is empty, one "Select Survey No" entry is added and the method calls
		// itself. The second call finds one entry and sets the adapter, so the recursion goes only
		// one level deep.
		if (populateSurveyNos.size() > 0) {

			ArrayAdapter<String> surveydataadapter = new ArrayAdapter<String>(
					PestInformationDetails.this,
					android.R.layout.simple_spinner_item, populateSurveyNos);
			surveydataadapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			surveynosp.setAdapter(surveydataadapter);
		} else {
			populateSurveyNos.add("Select Survey No");
			viewOfSurveyNos();
			Toast.makeText(PestInformationDetails.this,
					"Survey Nos not yet loaded for the selected Village",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds the pest photo file name from the survey number, "PestPhoto__" and a 12-hour
	 * timestamp with an AM/PM marker. As a side effect it sets PestImageName. Unlike
	 * getOutputMediaFile, it puts no separator after the survey number, the name contains spaces
	 * and colons, and the result of mkdirs is not checked.
	 */
	protected File getOutputPestPhotoFile() {

		File directory = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"PestPhotos");

		if (!directory.exists()) {

			directory.mkdirs();
		}

		String timeStamp = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a",
				Locale.getDefault()).format(new Date());
		String pname = SurveyNo.trim();

		PestImageName = pname + "PestPhoto__" + timeStamp + ".jpg";

		return new File(directory.getPath() + File.separator + PestImageName);
	}

	/**
	 * Same as getOutputPestPhotoFile, but for the DiseasePhotos folder. As a side effect it sets
	 * DiseaseImageName.
	 */
	protected File getOutputDiseasePhotoFile() {

		File directory = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"DiseasePhotos");

		if (!directory.exists()) {

			directory.mkdirs();
		}

		String timeStamp = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a",
				Locale.getDefault()).format(new Date());
		String Dname = SurveyNo.trim();

		DiseaseImageName = Dname + "DiseasePhoto__" + timeStamp + ".jpg";

		return new File(directory.getPath() + File.separator
				+ DiseaseImageName);
	}

	/**
	 * Same as getOutputPestPhotoFile, but for the PhysioPhotos folder. As a side effect it sets
	 * PhysioImageName.
	 */
	protected File getOutputPhysioPhotoFile() {

		File directory = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"PhysioPhotos");

		if (!directory.exists()) {

			directory.mkdirs();
		}

		String timeStamp = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a",
				Locale.getDefault()).format(new Date());
		String Phname = SurveyNo.trim();

		PhysioImageName = Phname + "PhysioPhoto__" + timeStamp + ".jpg";

		return new File(directory.getPath() + File.separator + PhysioImageName);
	}

	/**
	 * Same as getOutputPestPhotoFile, but for the NutriPhotos folder. As a side effect it sets
	 * NutriImageName.
	 */
	protected File getOutputNutriPhotoFile() {

		File directory = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"NutriPhotos");

		if (!directory.exists()) {

			directory.mkdirs();
		}

		String timeStamp = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a",
				Locale.getDefault()).format(new Date());
		String Nname = SurveyNo.trim();

		NutriImageName = Nname + "NutriPhoto__" + timeStamp + ".jpg";

		return new File(directory.getPath() + File.separator + NutriImageName);
	}

	/**
	 * Returns whatever text the helper's insert returns, or the exception text if any step throws.
	 * The form is cleared only after a successful insert and close.
	 */
	protected String insertIntoPestInformationTb(PestDataBean pestdata) {
		String pestinsert = null;

		try {
			db.open();

			pestinsert = db.insertIntoPestInformationTb(pestdata);

			displayMessage("Data insert " + pestinsert);
			db.close();
			cleardata();
		} catch (Exception e) {
			pestinsert = e.toString();
		}
		return pestinsert;

	}

	// crops spinner
	private ArrayList<String> populateCropSpinner() {
		ArrayList<String> cropNames = new ArrayList<String>();

		try {
			db.open();

			ArrayList<HashMap<String, String>> cropData = db.getCropDetails();

			db.close();
			if (cropData == null) {
				Toast.makeText(PestInformationDetails.this, "Retreive error1",
						Toast.LENGTH_LONG).show();
			} else {
				cropIdArray = new String[cropData.size()];
				for (int i = 0; i < cropData.size(); i++) {

					HashMap<String, String> mapCrops = cropData.get(i);
					cropNames.add(mapCrops.get("cropname"));
					cropIdArray[i] = mapCrops.get("cropid");
				}
				// With zero crops this reads an empty array and throws. The catch below shows an
				// exception toast, and the returned list is still empty.
				Log.e("CropIds: ", cropIdArray[0]);
			}
		} catch (Exception e) {
			Toast.makeText(PestInformationDetails.this, "Exception : " + e,
					Toast.LENGTH_LONG).show();
		}

		return cropNames;
	}

	/**
	 * Parallel to the village spinner's names and indexed by its position. It stays null until
	 * populateVillageSpinner gets a non-null result.
	 */
	String villageCodeArray[];

	// village spinner
	private ArrayList<String> populateVillageSpinner(String mandalCode,
			String districtCode) {
		ArrayList<String> villageNames = new ArrayList<String>();
		try {
			db.open();

			// Each row map must contain the "villagename" and "villagecode" keys. A missing key
			// adds null to both lists.
			ArrayList<HashMap<String, String>> villagedata = db
					.getVillagesByMandalId(mandalCode, districtCode);
			db.close();
			if (villagedata == null) {
				Toast.makeText(PestInformationDetails.this, "Retreive error2",
						Toast.LENGTH_LONG).show();
			} else {

				villageCodeArray = new String[villagedata.size()];

				for (int i = 0; i < villagedata.size(); i++) {

					HashMap<String, String> mapVillages = villagedata.get(i);

					villageNames.add(mapVillages.get("villagename"));
					villageCodeArray[i] = mapVillages.get("villagecode");

				}

			}
		} catch (Exception e) {

			Toast.makeText(PestInformationDetails.this,
					"Populate Village Exception : " + e, Toast.LENGTH_LONG)
					.show();
		}
		return villageNames;
	}

	// Pest names spinner
	private ArrayList<String> populatePestSpinner() {
		ArrayList<String> Pestnames = new ArrayList<String>();

		try {
			db.open();

			ArrayList<HashMap<String, String>> PestnamesData = db.getPestnamesDetails();
			db.close();
			if (PestnamesData == null) {
				Toast.makeText(PestInformationDetails.this, "Retreive error",
						Toast.LENGTH_LONG).show();
			} else {

				pestIdArray = new String[PestnamesData.size()];
				for (int i = 0; i < PestnamesData.size(); i++) {

					HashMap<String, String> mapPestNames = PestnamesData.get(i);
					Pestnames.add(mapPestNames.get("pestname"));
					pestIdArray[i] = mapPestNames.get("pestid");
				}
			}
		} catch (Exception e) {
			Toast.makeText(PestInformationDetails.this, "Exception : " + e,
					Toast.LENGTH_LONG).show();
		}

		return Pestnames;

	}

	// Disease spinner
	private ArrayList<String> populateDiseaseSpinner() {
		ArrayList<String> Diseasenames = new ArrayList<String>();

		try {
			db.open();

			ArrayList<HashMap<String, String>> DiseasenamesData = db.getDiseasesDetails();
			db.close();
			if (DiseasenamesData == null) {
				Toast.makeText(PestInformationDetails.this, "Retreive error",
						Toast.LENGTH_LONG).show();
			} else {

				diseaseIdArray = new String[DiseasenamesData.size()];
				for (int i = 0; i < DiseasenamesData.size(); i++) {

					HashMap<String, String> mapDiseaseNames = DiseasenamesData.get(i);
					Diseasenames.add(mapDiseaseNames.get("diseasename"));
					diseaseIdArray[i] = mapDiseaseNames.get("diseaseid");
				}
			}
		} catch (Exception e) {
			Toast.makeText(PestInformationDetails.this, "Exception : " + e,
					Toast.LENGTH_LONG).show();
		}

		return Diseasenames;

	}

	/**
	 * Replaces the surveyNos field with the helper's list and returns that same list. Any
	 * exception makes it return null.
	 */
	public ArrayList<String> populateSurveyNumbers(String districtCode ,
			String mandalCode , String villageidno) {

		try {
			db.open();
			surveyNos = db.getSurveyDetailsFromSurveyTb(districtCode,
					mandalCode, villageidno);

			db.close();
			return surveyNos;
		} catch (Exception e) {
			// a failed lookup yields no survey numbers
		}
		return null;

	}

	/**
	 * Besides returning the detail rows, it appends each row's farmer name, father name and aadhar
	 * number to the three field lists. An empty result only shows a toast and leaves those lists
	 * empty. A null result throws on the size check, so the message is displayed and null is
	 * returned.
	 */
	private ArrayList<HashMap<String, String>> populateSurveyDetails(
			String Districtcode ,String MandalCode, String villageCode, String SurveyNo) {
		ArrayList<HashMap<String, String>> surveyNoArrayList = null;

		try {
			db.open();

			surveyNoArrayList = db.getAllSurveyDetails(Districtcode,
					MandalCode, villageCode, SurveyNo);

			db.close();
			if (surveyNoArrayList.size() <= 0) {
				Toast.makeText(PestInformationDetails.this,
						"Retreive error3", Toast.LENGTH_SHORT).show();
			} else {

				for (int i = 0; i < surveyNoArrayList.size(); i++) {
					HashMap<String, String> surveyDetail = surveyNoArrayList.get(i);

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

	/**
	 * Every message from this screen is shown as a short toast.
	 */
	private void displayMessage(String message) {
		Toast.makeText(PestInformationDetails.this, message, Toast.LENGTH_SHORT)
				.show();
	}

	// Validating the fields: shows the given marker layout when data is empty
	private Boolean validate(String data, LinearLayout layout) {
		Boolean valid;
		if (data.equals("")) {
			layout.setVisibility(View.VISIBLE);
			valid = false;
		} else {
			layout.setVisibility(View.GONE);
			valid = true;
		}

		return valid;
	}

}
