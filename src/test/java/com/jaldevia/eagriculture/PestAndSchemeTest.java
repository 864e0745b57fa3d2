/*
 * Covers the pest form and the crop scheme screens against synced lists and fetched survey
 * records. pestForm and schemeForm leave a form filled to a known state, and the tests then submit
 * or change it; saved rows are read back as JSON through DBhelper's transfer reads. Validation
 * tests check which warning rows show and that nothing is stored. Photo tests check the camera
 * intent's file path, and the photo survey test checks that saved beneficiaries reach the list
 * adapter.
 */
package com.jaldevia.eagriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PestAndSchemeTest extends AppTest {

	/** Opens the pest form on survey number 12 of the first village, its first farmer chosen. */
	static PestInformationDetails pestForm() {
		// Both steps must run before the form opens, because the saved row's village, survey
		// number and farmer come from what they stored.
		synced();
		VillageEntryTest.fetchSurveyRecords();
		PestInformationDetails form = open(PestInformationDetails.class);
		select(form, R.id.surveyspinner, 0);
		type(form, R.id.mobilenoet, "9876543210");
		return form;
	}

	@Test
	public void pestFormSavesTheObservationWithTheChosenIds() {
		PestInformationDetails form = pestForm();
		// These are spinner positions, not ids: crop position 1 saves crop id 2, pest position 1
		// saves 22, and disease position 0 saves 11, as the asserts below show.
		select(form, R.id.cropspinner, 1);
		select(form, R.id.pestspinner, 1);
		select(form, R.id.diseasespinner, 0);
		check(form, R.id.pestcb);
		check(form, R.id.diseasecb);
		type(form, R.id.pestdescriptionet, "holes in stems");
		type(form, R.id.pestremarkset, "spray advised");
		type(form, R.id.diseasedescriptionet, "spots on leaves");
		type(form, R.id.diseaseremarkset, "watch");
		// The saved row keeps only the photo's file name, not its full path.
		String photo = photoPath(form, R.id.takephotopestbtn);
		click(form, R.id.submitbtn);
		assertEquals("Data insert success", toast());
		ArrayList<HashMap<String, String>> saved = rows(db -> db.getPestDetailstotransfer("6"));
		HashMap<String, String> row = saved.get(0);
		assertEquals("101", row.get("village_code"));
		assertEquals("12", row.get("survey_no"));
		assertEquals("Ramaiah", row.get("farmer_name"));
		assertEquals("123456789012", row.get("aadhar_no"));
		assertEquals("2", row.get("crop_id"));
		assertEquals("22", row.get("pest_id"));
		assertEquals("11", row.get("disease_id"));
		// The test never sets symptoms, so "Mild" is what the form saves for it by itself.
		assertEquals("Mild", row.get("symptoms"));
		assertEquals("holes in stems", row.get("pest_description"));
		assertEquals("spots on leaves", row.get("disease_description"));
		assertEquals(new java.io.File(photo).getName(), row.get("pestphoto_name"));
		// The first saved entry reads back under entry id "1", which also shows the mobile number
		// the transfer read does not check.
		HashMap<String, String> byEntry = query(db -> db.getPestManagementDataByEntryId("1")).get(0);
		assertEquals("9876543210", byEntry.get("mobile_no"));
		assertEquals("2", byEntry.get("crop_id"));
		assertEquals("spots on leaves", byEntry.get("disease_description"));
	}

	@Test
	public void pestFormAsksForASectionAndMarksEmptyFields() {
		PestInformationDetails form = pestForm();
		// With no section checked, the form refuses before looking at any field.
		click(form, R.id.submitbtn);
		assertEquals("Please Check atleast one Checkbox", toast());

		// With one section checked, the emptied mobile number is marked, while the untouched
		// Aadhaar field is not.
		check(form, R.id.physiocb);
		type(form, R.id.mobilenoet, "");
		click(form, R.id.submitbtn);
		assertTrue(shown(form, R.id.mobilenopvalidlinear));
		assertFalse(shown(form, R.id.aadharpvalidlinear));

		type(form, R.id.mobilenoet, "9876543210");
		// Only the description is filled, so the section row and its remarks stay marked.
		type(form, R.id.physiodescriptionet, "yellowing");
		click(form, R.id.submitbtn);
		assertFalse(shown(form, R.id.mobilenopvalidlinear));
		assertTrue(shown(form, R.id.physiopvalidlinear));
		assertFalse(shown(form, R.id.physiodescriptionpvalidlinear));
		assertTrue(shown(form, R.id.physioremarkspvalidlinear));
		// An empty JSON array shows that none of the three attempts stored a row.
		assertEquals("[]", query(db -> db.getPestDetailstotransfer("6")));
	}

	@Test
	public void pestPhotoButtonsSendTheCameraIntent() throws java.io.IOException {
		PestInformationDetails form = pestForm();
		int[] buttons = {R.id.takephotopestbtn, R.id.takephotodiseasebtn, R.id.takephotophysiobtn, R.id.takephotonutribtn};
		String[] folders = {"PestPhotos", "DiseasePhotos", "PhysioPhotos", "NutriPhotos"};
		// Each button names a file under its own Pictures folder, starting with survey number 12
		// and the folder name, for example .../Pictures/PestPhotos/12_PestPhotos_...
		for (int i = 0; i < buttons.length; i++) {
			String photo = photoPath(form, buttons[i]);
			assertTrue(photo, photo.contains("/Pictures/" + folders[i] + "/12_" + folders[i] + "_"));
		}
		// When the folder cannot be created, the intent carries no output URI.
		assertNull(photoWithoutFolder(form, R.id.takephotonutribtn));
	}

	@Test
	public void cropSchemeOpensBothScreens() {
		CropScheme menu = open(CropScheme.class);
		click(menu, R.id.entrybtn);
		assertEquals(CropSchemeEntry.class.getName(), nextStarted(menu).getComponent().getClassName());
		click(menu, R.id.photobtn);
		assertEquals(Cropschemephotosurveyno.class.getName(), nextStarted(menu).getComponent().getClassName());
	}

	/**
	 * Opens the picker, sets the date and presses the positive button, then idles the main looper
	 * so the callback runs.
	 */
	static void pickDate(Activity screen, int opener, int year, int month, int day) {
		click(screen, opener);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// month is zero-based, as DatePickerDialog takes it, so 6 here shows as 7 in the text.
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills the scheme form for Paddy under the Micro nutrients scheme, survey number from the spinner. */
	static CropSchemeEntry schemeForm() {
		// Spinner positions map to values seen in the saved row: caste 2 is BC, scheme 1 is id 32,
		// and survey 0 is number 12.
		CropSchemeEntry form = open(CropSchemeEntry.class);
		check(form, R.id.kharifrb);
		check(form, R.id.smallrb);
		check(form, R.id.subsidyrb);
		select(form, R.id.castespinner, 2);
		select(form, R.id.schemespinner, 1);
		select(form, R.id.surveyspinner, 0);
		type(form, R.id.mobilenoet, "9876543210");
		type(form, R.id.varietyet, "BPT 5204");
		type(form, R.id.quantityet, "25");
		type(form, R.id.extentet, "1.5");
		type(form, R.id.supplyingagencyet, "APSSDC");
		type(form, R.id.inputtofarmeret, "Zinc");
		pickDate(form, R.id.imagview1, 2015, 6, 5);
		return form;
	}

	@Test
	public void cropSchemeEntrySavesTheBeneficiary() {
		synced();
		VillageEntryTest.fetchSurveyRecords();
		CropSchemeEntry form = schemeForm();
		// The text is day - month+1 - year, so updateDate(2015, 6, 5) gives "5 - 7 - 2015".
		assertEquals("5 - 7 - 2015", ((TextView) form.findViewById(R.id.textdate)).getText().toString());
		click(form, R.id.submitbtn);
		assertEquals("Data insert success", toast());
		// Pressing again right after the save shows the sowing date marked, so a successful save
		// leaves at least that field empty.
		click(form, R.id.submitbtn);
		assertTrue(shown(form, R.id.dateofsowingvalidlinear));

		// For the second entry, the checked box makes the typed survey number and farmer name
		// stand in for the spinner's.
		form = schemeForm();
		check(form, R.id.surveysvpcb);
		type(form, R.id.surveynoet, "99");
		type(form, R.id.farmernameet, "Ravi");
		click(form, R.id.submitbtn);

		// Both entries come back in save order: the spinner one first, the typed one second.
		ArrayList<HashMap<String, String>> saved = rows(db -> db.getCropSchemestotransfer("6"));
		assertEquals(2, saved.size());
		HashMap<String, String> row = saved.get(0);
		assertEquals("101", row.get("village_code"));
		assertEquals("12", row.get("survey_no"));
		assertEquals("Ramaiah", row.get("farmer_name"));
		assertEquals("123456789012", row.get("aadhar_no"));
		assertEquals("Kharif", row.get("season_id"));
		assertEquals("Small", row.get("category"));
		assertEquals("Subsidy", row.get("category_of_scheme"));
		assertEquals("BC", row.get("caste"));
		assertEquals("1", row.get("crop_id"));
		assertEquals("32", row.get("scheme_id"));
		assertEquals("5 - 7 - 2015", row.get("date_of_sowing"));
		assertEquals("99", saved.get(1).get("survey_no"));
		assertEquals("Ravi", saved.get(1).get("farmer_name"));
		// The typed farmer also lands in the SVP details, as the second row.
		assertEquals("Ravi", query(DBhelper::getSvpDetails).get(1).get("farmername"));
		assertEquals("12", query(db -> db.getSVPdataByEntryId("1")).get(0).get("survey_no"));
	}

	@Test
	public void cropSchemeEntryMarksEmptyFields() {
		synced();
		CropSchemeEntry form = open(CropSchemeEntry.class);
		check(form, R.id.kharifrb);
		check(form, R.id.smallrb);
		check(form, R.id.subsidyrb);
		// With the box checked and the survey number and variety typed, those two stay unmarked
		// while each other listed field shows its warning.
		check(form, R.id.surveysvpcb);
		type(form, R.id.surveynoet, "99");
		type(form, R.id.varietyet, "BPT 5204");
		type(form, R.id.aadharnoet, "");
		click(form, R.id.submitbtn);
		assertFalse(shown(form, R.id.surveyvalidlinear));
		assertFalse(shown(form, R.id.varietyvalidlinear));
		int[] marked = {R.id.farmervalidlinear, R.id.aadharvalidlinear, R.id.mobilenovalidlinear,
				R.id.quantityvalidlinear, R.id.extentvalidlinear, R.id.supplyvalidlinear,
				R.id.inputvalidlinear, R.id.dateofsowingvalidlinear};
		for (int id : marked) {
			assertTrue(form.getResources().getResourceEntryName(id), shown(form, id));
		}
		// The marked form saved no row.
		assertEquals("[]", query(db -> db.getCropSchemestotransfer("6")));
	}

	@Test
	public void photoSurveyScreenCascadesFromVillageToTheBeneficiaries() {
		synced();
		VillageEntryTest.fetchSurveyRecords();
		// Two beneficiaries under the same scheme and crop, from survey spinner positions 0 and 1.
		click(schemeForm(), R.id.submitbtn);
		CropSchemeEntry second = schemeForm();
		select(second, R.id.surveyspinner, 1);
		click(second, R.id.submitbtn);

		Cropschemephotosurveyno screen = open(Cropschemephotosurveyno.class);
		// The scheme and crop shown first are the ones both entries were saved under, and the list
		// holds their beneficiaries.
		assertEquals("Micro nutrients", ((Spinner) screen.findViewById(R.id.schemesspinner)).getSelectedItem());
		assertEquals("Paddy", ((Spinner) screen.findViewById(R.id.cropnamesspinner)).getSelectedItem());
		ListView list = screen.findViewById(R.id.aadharlist);
		// getItem gives the Aadhaar number only; the survey number is reached through the row
		// view.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("123456789012", list.getAdapter().getItem(0));
		// Row 1 is the second entry: the Aadhaar number in text1 and survey number 15 in text2.
		android.view.View row = list.getAdapter().getView(1, null, list);
		assertEquals("345678901234", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("15", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
	}

	@Test
	public void cropSchemePhotoScreenOpensAndPicksTheSowingDate() {
		Cropschemephoto screen = open(Cropschemephoto.class);
		// Month 7 is zero-based August, so the text shows "20 - 8 - 2015".
		pickDate(screen, R.id.imageButton1, 2015, 7, 20);
		assertEquals("20 - 8 - 2015", ((TextView) screen.findViewById(R.id.textdate)).getText().toString());
		// Only the presence of click listeners is checked; the photo buttons are not pressed.
		for (int id : new int[] {R.id.photobtn, R.id.sixtybtn, R.id.ninetybtn, R.id.onetwentybtn}) {
			assertTrue(screen.findViewById(id).hasOnClickListeners());
		}
	}
}
