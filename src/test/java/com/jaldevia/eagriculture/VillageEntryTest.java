/*
 * Robolectric tests of the village data-entry flow: fetching survey records, entering the normal
 * area per crop, and entering the area sown per farmer or per crop, each checked in the stored
 * rows. The helpers must run in the order the app needs. Survey records have to be fetched and the
 * normal area entered for village 101 before a sowing area is accepted. Tests that skip a step
 * assert the refusal toast instead. The season comes from the session or from the Kharif/Rabi
 * radio buttons and is checked in the saved rows.
 */
package com.jaldevia.eagriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class VillageEntryTest extends AppTest {

	/** Fetches the survey records of the first village (Angalakuduru, code 101) as an officer does. */
	static void fetchSurveyRecords() {
		GetSurveyDetails screen = open(GetSurveyDetails.class);
		click(screen, R.id.fetchbtn);
		// Returns only once the toast reads "3", so callers never query the survey table before
		// the fetch has stored its records.
		waitFor(() -> "3".equals(toast()));
	}

	/** Enters the normal area of each crop (Paddy, Cotton, Maize) for the first village. */
	static NormalAreaEntry enterNormalArea(String... areas) {
		NormalAreaEntry screen = open(NormalAreaEntry.class);
		click(screen, R.id.enternormalareabtn);
		LinearLayout rows = screen.findViewById(R.id.LinearLayout);
		// Row i of the generated list holds the crop label at child 0 and the editable area at
		// child 1, and areas are given in row order. So enterNormalArea("100", "50", "30") gives
		// Paddy 100, Cotton 50, Maize 30; rows beyond the given areas are left untouched.
		for (int i = 0; i < areas.length; i++) {
			((TextView) ((LinearLayout) rows.getChildAt(i)).getChildAt(1)).setText(areas[i]);
		}
		click(screen, R.id.submitbtn);
		// The screen is returned so a caller can press submit on it again.
		return screen;
	}

	@Test
	public void fetchStoresTheVillagesSurveyRecordsWithTheAppsCodes() {
		synced();
		fetchSurveyRecords();
		// The village's two survey numbers come back in order; the farmers of number 12 are then
		// read, two of them.
		assertEquals("[12, 15]", query(db -> db.getSurveyDetailsFromSurveyTb("12", "6", "101")).toString());
		ArrayList<HashMap<String, String>> farmers = query(db -> db.getAllSurveyDetails("12", "6", "101", "12"));
		assertEquals(2, farmers.size());
		HashMap<String, String> first = farmers.get(0);
		assertEquals("Ramaiah", first.get("farmerName"));
		assertEquals("Venkaiah", first.get("fatherName"));
		assertEquals("123456789012", first.get("aadharNo"));
		// Extents are stored as text with two decimals: 4.50 for the whole survey number, 2.50 for
		// Ramaiah's share.
		assertEquals("4.50", first.get("totalExtent"));
		assertEquals("2.50", first.get("individualExtent"));
	}

	@Test
	public void maoFirstActivityShowsTheMandalAndStoresTheSeason() {
		synced();
		enterNormalArea("100", "50", "30");
		MaoFirstActivity screen = open(MaoFirstActivity.class);
		assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
				((TextView) screen.findViewById(R.id.datetv)).getText().toString());
		assertEquals("Tenali", ((TextView) screen.findViewById(R.id.mandalnametv)).getText().toString());
		// 180 is the sum of the normal areas just entered: 100 + 50 + 30.
		assertEquals("180", ((TextView) screen.findViewById(R.id.normalareatv)).getText().toString());
		// With no button checked yet, the session season is Kharif; checking Rabi writes Rabi to
		// the session at once.
		assertEquals("Kharif", session().getSeasonFromSession());
		check(screen, R.id.rabirb);
		assertEquals("Rabi", session().getSeasonFromSession());
		click(screen, R.id.normalareabtn);
		// Each button is checked by the class name of the activity it starts.
		assertEquals(NormalAreaEntry.class.getName(), nextStarted(screen).getComponent().getClassName());
		click(screen, R.id.sowingareaentrybtn);
		assertEquals(SowingAreaEntry.class.getName(), nextStarted(screen).getComponent().getClassName());
	}

	@Test
	public void normalAreaIsSavedPerCropAndAVillageIsEnteredOnce() {
		synced();
		// Set before entry so every saved row carries Kharif.
		session().createSeasonSession("Kharif");
		NormalAreaEntry first = enterNormalArea("100", "50", "30");
		// A second submit on the same screen is refused, so the village keeps three rows, one per
		// crop.
		click(first, R.id.submitbtn);
		assertEquals("Sorry, Normal Area has been entered for this village", toast());
		ArrayList<HashMap<String, String>> saved = rows(db -> db.getNormalAreatotransfer("6"));
		assertEquals(3, saved.size());
		assertEquals("101", saved.get(0).get("village_code"));
		// Rows come back in entry order: first Paddy (crop 1, area 100), last Maize (crop 3).
		assertEquals("1", saved.get(0).get("crop_id"));
		assertEquals("100", saved.get(0).get("crop_normal_area"));
		assertEquals("3", saved.get(2).get("crop_id"));
		assertEquals("Kharif", saved.get(2).get("season_id"));
		// Entry id 3 is the third row saved, Maize with area 30.
		HashMap<String, String> byEntry = query(db -> db.getNormalAreaDataByEntryId("3")).get(0);
		assertEquals("[6, 101, 30, 3, Kharif]", Arrays.asList(byEntry.get("mandal_code"), byEntry.get("village_code"),
				byEntry.get("crop_normal_area"), byEntry.get("crop_id"), byEntry.get("season_id")).toString());
		// Looked up by mandal 6 and crop 3, the same 30 comes back.
		assertEquals("30", query(db -> db.getNormalAreaDetails("6", "3", "12")));

		NormalAreaEntry again = open(NormalAreaEntry.class);
		click(again, R.id.enternormalareabtn);
		assertEquals("Sorry, Normal Area has been entered for this village", toast());
		// A fresh screen also refuses the village and builds no rows, so a second entry can't even
		// be started.
		assertEquals(0, ((LinearLayout) again.findViewById(R.id.LinearLayout)).getChildCount());
	}

	/** Picks the village's survey number 12 and its first farmer, and types the area sown. */
	static void fillSowingArea(SowingAreaEntry screen, String areaSown) {
		check(screen, R.id.kharifrb);
		// Index 0 is survey number 12, the first of the village's numbers; choosing it fills the
		// farmer fields the tests read next.
		select(screen, R.id.surveyspinner, 0);
		type(screen, R.id.areasownet, areaSown);
		type(screen, R.id.mobilenoet, "9876543210");
	}

	@Test
	public void sowingAreaEntryShowsTheVillageAndSavesTheFarmersArea() throws java.io.IOException {
		synced();
		fetchSurveyRecords();
		enterNormalArea("100", "50", "30");
		SowingAreaEntry screen = open(SowingAreaEntry.class);
		assertEquals("180", ((TextView) screen.findViewById(R.id.normalareatv)).getText().toString());
		// Before any sowing, the village shows a normal area of 180 and an area sown of 0.
		assertEquals("0", ((TextView) screen.findViewById(R.id.sowingareatv)).getText().toString());
		fillSowingArea(screen, "2.5");
		// Choosing survey 12 filled the first farmer's name, Aadhaar number and extents from the
		// fetched records.
		assertEquals("Ramaiah", ((Spinner) screen.findViewById(R.id.farmernamespinner)).getSelectedItem());
		assertEquals("123456789012", ((EditText) screen.findViewById(R.id.aadharnoet)).getText().toString());
		assertEquals("4.50", ((TextView) screen.findViewById(R.id.totalextenttv)).getText().toString());
		assertEquals("2.50", ((TextView) screen.findViewById(R.id.occuextenttv)).getText().toString());

		String photo = photoPath(screen, R.id.takephotoareasownbtn);
		// The photo name is built from the survey number and the Aadhaar number: 12 and
		// 123456789012 give 12_123456789012_Photo_.
		assertTrue(photo, photo.contains("/Pictures/AreaSownPhotos/12_123456789012_Photo_"));
		assertNull(photoWithoutFolder(screen, R.id.takephotoareasownbtn));

		click(screen, R.id.submitbtn);
		assertEquals("Data insert success", toast());
		ArrayList<HashMap<String, String>> saved = rows(db -> db.getAreaSowntotransfer("6"));
		// The area is stored as typed, "2.5", not padded to two decimals like the extents.
		assertEquals("2.5", query(db -> db.getSowingAreaByvillageId("101")));
		assertEquals(1, saved.size());
		assertEquals("12", saved.get(0).get("survey_no"));
		assertEquals("Ramaiah", saved.get(0).get("farmer_name"));
		assertEquals("Kharif", saved.get(0).get("season_id"));
		assertEquals("1", saved.get(0).get("crop_id"));
		assertEquals("4.50", saved.get(0).get("total_extent"));
	}

	@Test
	public void sowingAreaEntryChecksTheAreaAgainstTheNormalArea() {
		synced();
		fetchSurveyRecords();
		SowingAreaEntry refused = open(SowingAreaEntry.class);
		fillSowingArea(refused, "2");
		click(refused, R.id.submitbtn);
		// Village 101 has no normal area yet, so the entry is refused before anything is saved.
		assertEquals("Normal Area not yet Entered for the Selected Village", toast());

		// Paddy gets a normal area of 1 and the other crops 0; the 2 typed later exceeds it, and
		// that brings up a confirmation instead of a save.
		enterNormalArea("1", "0", "0");
		SowingAreaEntry screen = open(SowingAreaEntry.class);
		fillSowingArea(screen, "");
		type(screen, R.id.aadharnoet, "");
		click(screen, R.id.submitbtn);
		// With an empty area and an empty Aadhaar number, both validation rows show and nothing is
		// submitted.
		assertTrue(shown(screen, R.id.aadharvalidlinear));
		assertTrue(shown(screen, R.id.areasownvalidlinear));

		type(screen, R.id.aadharnoet, "123456789012");
		type(screen, R.id.areasownet, "2");
		click(screen, R.id.submitbtn);
		// Once the Aadhaar number is filled, its message is hidden again.
		assertFalse(shown(screen, R.id.aadharvalidlinear));
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		// Nothing is saved while the confirmation waits, so the village has no area yet.
		assertNull(query(db -> db.getSowingAreaByvillageId("101")));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is idled so the work posted by the positive button runs before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2", query(db -> db.getSowingAreaByvillageId("101")));
	}

	@Test
	public void entryScreensRefuseAVillageWithoutItsLists() {
		signedIn();
		// Signed in but not synced, so there are no villages and both entry screens refuse.
		click(open(NormalAreaEntry.class), R.id.enternormalareabtn);
		assertEquals("No villages to populate", toast());
		AreaSownEntry sown = open(AreaSownEntry.class);
		click(sown, R.id.submitbtn);
		assertEquals("No villages to populate", toast());
		click(sown, R.id.clearbtn);

		synced();
		enterNormalArea("100", "50", "30");
		SowingAreaEntry screen = open(SowingAreaEntry.class);
		fillSowingArea(screen, "2");
		click(screen, R.id.submitbtn);
		// Normal area exists, but fetchSurveyRecords was not called, so the survey numbers are
		// missing and nothing is saved.
		assertEquals("Survey Nos not yet loaded for the selected Village", toast());
		assertNull(query(db -> db.getSowingAreaByvillageId("101")));
	}

	@Test
	public void sowingAreaEntry2TakesTheSurveyNumberFromTheAutocomplete() {
		synced();
		fetchSurveyRecords();
		enterNormalArea("100", "50", "30");
		Sowingareaentry2 screen = open(Sowingareaentry2.class);
		check(screen, R.id.rabirb);
		AutoCompleteTextView survey = screen.findViewById(R.id.autoCompleteTextView1);
		// The autocomplete offers the fetched survey numbers in order; index 1 is 15.
		assertEquals("15", survey.getAdapter().getItem(1));
		survey.setText("15");
		String photo = photoPath(screen, R.id.takephotoareasownbtn);
		// The photo name takes the survey number from the text just typed, 15.
		assertTrue(photo, photo.contains("/Pictures/AreaSownPhotos/15_"));
		// The item listener is called by hand with position 1, as a pick from the list would; it
		// fills in survey 15's farmer, Suresh.
		survey.getOnItemClickListener().onItemClick(null, null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Suresh", ((Spinner) screen.findViewById(R.id.farmernamespinner)).getSelectedItem());
		assertEquals("345678901234", ((EditText) screen.findViewById(R.id.aadharnoet)).getText().toString());
		type(screen, R.id.areasownet, "3");
		click(screen, R.id.submitbtn);
		assertEquals("Data insert success", toast());
		ArrayList<HashMap<String, String>> saved = rows(db -> db.getAreaSowntotransfer("6"));
		assertEquals("15", saved.get(0).get("survey_no"));
		assertEquals("Suresh", saved.get(0).get("farmer_name"));
		assertEquals("Rabi", saved.get(0).get("season_id"));

		survey.setText("99");
		survey.getOnItemClickListener().onItemClick(null, null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// With 99, a number not among the records, the farmer spinner is left with no selection.
		assertNull(((Spinner) screen.findViewById(R.id.farmernamespinner)).getSelectedItem());

		survey.setText("");
		click(screen, R.id.submitbtn);
		// An empty survey number is refused before anything is saved.
		assertEquals("Enter Survey Number", toast());
	}

	@Test
	public void areaSownEntrySavesOneRowPerCrop() {
		synced();
		session().createSeasonSession("Kharif");
		enterNormalArea("100", "50", "30");
		AreaSownEntry screen = open(AreaSownEntry.class);
		LinearLayout rows = screen.findViewById(R.id.LinearLayout);
		// One row per crop, holding the name, the normal area, the area sown so far and an
		// editable area at child 3.
		assertEquals(3, rows.getChildCount());
		LinearLayout cotton = (LinearLayout) rows.getChildAt(1);
		assertEquals("Cotton", ((TextView) cotton.getChildAt(0)).getText().toString());
		assertEquals("50", ((TextView) cotton.getChildAt(1)).getText().toString());
		// Cotton shows the 50 from enterNormalArea and nothing sown yet.
		assertEquals("0", ((TextView) cotton.getChildAt(2)).getText().toString());
		for (int i = 0; i < 3; i++) {
			((TextView) ((LinearLayout) rows.getChildAt(i)).getChildAt(3)).setText(String.valueOf(10 * (i + 1)));
		}
		click(screen, R.id.submitbtn);
		// Crop id comes first: crop 2 (Cotton) has 20 and crop 3 (Maize) has 30 in village 101.
		assertEquals("20", query(db -> db.getSowingAreaByvillageIdcropId("2", "101")));
		assertEquals("30", query(db -> db.getSowingAreaByvillageIdcropId("3", "101")));
		AreaSownEntry reopened = open(AreaSownEntry.class);
		LinearLayout paddy = (LinearLayout) ((LinearLayout) reopened.findViewById(R.id.LinearLayout)).getChildAt(0);
		// Reopened, Paddy's row shows the 10 just saved in its area-sown column.
		assertEquals("10", ((TextView) paddy.getChildAt(2)).getText().toString());
	}
}
