/*
 * Robolectric tests of the code that moves data between the app's SQLite database and the network:
 * sending pending rows, downloading lists into tables, calling the land-record web service, and
 * backing up the database. Each test drives a screen or calls a helper, then checks the result.
 * Some checks go through DBhelper; others read the database file directly through read and rowsIn,
 * so they see what reached disk rather than what a screen holds. Tests that start background work
 * wait on a condition before asserting.
 */
package com.jaldevia.eagriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TransferAndDownloadTest extends AppTest {

	/** One value read straight from the app's database file. */
	static String read(String sql) {
		// Each call opens a separate read-only connection, and the finally block closes it even
		// when the query throws, so no handle is left open between tests.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("eAgriculture.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.stringForQuery(db, sql, null);
		} finally {
			db.close();
		}
	}

	static long rowsIn(String table) {
		// count(*) always yields exactly one row, so parseLong gets digits; the table name is
		// pasted into the SQL unquoted, so it must be a real table name.
		return Long.parseLong(read("SELECT count(*) FROM " + table));
	}

	/** Who entered the stored area-sown particulars, and when. */
	static final String AREA_SOWN_STAMPS = "SELECT group_concat(created_by || ' ' || created_on) FROM Areasown_tb";

	/**
	 * Joins the text of the four pending lists for mandal 6; the tests read "[][][][]", four empty
	 * lists side by side, as nothing left to send.
	 */
	static String pending(DBhelper db) {
		return db.getNormalAreatotransfer("6") + db.getAreaSowntotransfer("6") + db.getCropSchemestotransfer("6")
				+ db.getPestDetailstotransfer("6");
	}

	@Test
	public void eachButtonSendsItsPendingRowsAndMarksThemTransferred() {
		signedIn();
		DBhelper db = new DBhelper(app()).open();
		NormalAreaBean normal = new NormalAreaBean();
		normal.setMandalcode("6");
		normal.setCropnormalarea("100");
		// Status "0" is what puts each row among the pending ones, which the assertion below
		// confirms before any button is pressed.
		normal.setStatusoftransfer("0");
		db.insertIntoNormalAreaTb(normal);
		NewAreaSownBean sown = new NewAreaSownBean();
		sown.setMandalid("6");
		sown.setAreasown("2");
		sown.setStatusoftransfer("0");
		db.insertIntoNewAreaSownTb(sown);
		Cropschemedatabean scheme = new Cropschemedatabean();
		scheme.setMandalcode("6");
		scheme.setStatusoftansfer("0");
		db.insertIntoCropSchemedataTb(scheme);
		PestDataBean pest = new PestDataBean();
		pest.setMandalcode("6");
		pest.setStatusoftransfer("0");
		db.insertIntoPestInformationTb(pest);
		assertNotEquals("[][][][]", pending(db));
		assertEquals(0, db.noOfUserinLoginTb());

		TransferData screen = open(TransferData.class);
		// The four buttons are pressed without waiting between them, so the wait can only end once
		// every table's rows have been sent and marked.
		for (int button : new int[] {R.id.tnabtn, R.id.tasbtn, R.id.tcropschemebtn, R.id.tpestbtn}) {
			click(screen, button);
		}
		waitFor(() -> pending(db).equals("[][][][]"));
		assertEquals("Data Transferred Successfully", toast());
		db.close();
	}

	@Test
	public void getPhpDataDownloadsTheMasterListsAndTheAreaSownParticulars() {
		GetPHPData screen = open(GetPHPData.class);
		// The counts are read only after the loading dialog closes, when the downloads have been
		// stored.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		long[] counts = new long[7];
		String[] tables = {"Crop_tb", "Village_tb", "Pest_tb", "Disease_tb", "District_tb", "Division_tb", "Mandal_tb"};
		for (int i = 0; i < tables.length; i++) {
			counts[i] = rowsIn(tables[i]);
		}
		// Rows per table, in the order of the tables array: three crops, three villages, two
		// pests, two diseases, one district, one division, two mandals.
		assertEquals("[3, 3, 2, 2, 1, 1, 2]", Arrays.toString(counts));

		screen.AreaSownData();
		assertEquals("80", query(db -> db.getSowingAreaByvillageIdcropId("1", "101")));
		// group_concat joins rows with commas, so a value with no comma means exactly one
		// area-sown row was stored.
		assertEquals("mao.tenali 01-07-2015", read(AREA_SOWN_STAMPS));
	}

	@Test
	public void getPhpDataClosesItsDialogWhenTheScreenEndsFirst() {
		// Built through the controller rather than open, so the test can destroy the activity
		// while its dialog still shows.
		org.robolectric.android.controller.ActivityController<GetPHPData> screen = Robolectric.buildActivity(GetPHPData.class).setup();
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		screen.destroy();
		// Destroying the activity must dismiss the dialog; one left showing after its activity
		// ends leaks its window.
		assertFalse(loading.isShowing());
	}

	@Test
	public void getcropdatatestDownloadsAndShowsTheSurveyNumbers() {
		Getcropdatatest screen = open(Getcropdatatest.class);
		TextView result = screen.findViewById(R.id.three);
		// The view stays empty until the download finishes, so its first non-empty text is the
		// result.
		waitFor(() -> result.getText().length() > 0);
		assertEquals("In post Execute21 count: 2", result.getText().toString());
		assertEquals(2, rowsIn("Cropscheme_tb"));
		assertEquals(3, rowsIn("Village_tb"));
		assertEquals(2, rowsIn("Mandal_tb"));

		screen.AreaSownData();
		assertEquals("mao.tenali 01-07-2015", read(AREA_SOWN_STAMPS));
	}

	@Test
	public void countTablesStoreTheirRowAndAreaSownIsReadByEntryId() {
		AreaSownBean sown = new AreaSownBean();
		sown.setEntryid("7");
		sown.setMandalcode("6");
		sown.setVillagecode("101");
		sown.setSeasonid("Kharif");
		sown.setNormalarea("120");
		sown.setCropid("1");
		java.util.HashMap<String, String> row = query(db -> {
			db.insertIntoAreaSownTb(sown);
			db.insertIntoCropcountTb(new CropBean());
			db.insertIntoVillagecountTb(new VillageCountBean());
			assertEquals(0, db.getCropDetails1().size());
			return db.getCropAreaSownDataByEntryId("7").get(0);
		});
		// The five fields are put in a fixed order, so one string comparison checks everything
		// read back for entry id 7.
		assertEquals("[6, 101, 120, 1, Kharif]", Arrays.asList(row.get("mandal_code"), row.get("village_code"),
				row.get("crop_normal_area"), row.get("crop_id"), row.get("season_id")).toString());
		assertEquals(1, rowsIn("Cropcount_tb"));
		assertEquals(1, rowsIn("Villagecount_tb"));
	}

	@Test
	public void webServiceGivesTheFarmersAndFathersOfASurveyNumber() {
		// Farmer and father lists line up by position for survey 12: Ramaiah's father is Venkaiah,
		// as the survey records in VillageEntryTest also show.
		assertEquals(Arrays.asList("Ramaiah", "Lakshmi"),
				WebService.getFarmersData("17", "05", "1705001", "12", "2015", "user", "pass", "GetCurrentPahaniDetails"));
		assertEquals(Arrays.asList("Venkaiah", "Ramaiah"),
				WebService.getFatherNamesData("17", "05", "1705001", "12", "2015", "user", "pass", "GetCurrentPahaniDetails"));
		assertEquals(Arrays.asList("12", "15"),
				WebService.getSurveryNumbers("17", "05", "1705001", "2015", "GetSurveyNumberDetails"));
	}

	@Test
	public void backupReportsWhyTheDatabaseCouldNotBeCopied() {
		String result = new DBReadAndWrite().backupDatabase();
		// The returned text doubles as the failure message, so a failing run shows what
		// backupDatabase reported.
		assertTrue(result, result.contains("/data/com.jaldevia.eagriculture/databases/eAgriculture.db"));
	}
}
