/*
 * Drives the Dashboard screen in a signed-in session. The first test syncs the mandal's lists,
 * checks the stored villages, syncs again and expects the same counts, then logs out and checks
 * the session is cleared. The second test presses each menu button and checks which screen it
 * starts.
 */
package com.jaldevia.eagriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class DashboardTest extends AppTest {

	@Test
	public void syncStoresTheMandalsListsOnceAndLogoutReturnsToLogin() {
		synced();
		ArrayList<HashMap<String, String>> villages = query(db -> db.getVillagesByMandalId("6", "12"));
		assertEquals("Angalakuduru", villages.get(0).get("villagename"));
		assertEquals("1", villages.get(0).get("villagewscodes"));

		// A second Sync has nothing new to wait for, so a fixed settle time is used; unchanged
		// counts show no rows were added twice, for example villages stay at 2 rather than 4.
		Dashboard dashboard = open(Dashboard.class);
		click(dashboard, R.id.syncbtn);
		settle();
		assertEquals(2, count(DBhelper::getvillagecount));
		assertEquals(3, count(DBhelper::getcropcount));
		assertEquals(2, count(DBhelper::getschemecount));

		click(dashboard, R.id.logoutbtn);
		Intent next = nextStarted(dashboard);
		assertEquals(Login.class.getName(), next.getComponent().getClassName());
		assertFalse(session().isLoggedIn());
		assertNull(session().getMandalCodeFromSession());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// With the session cleared, checkLogin starts a screen itself, and the application-level
		// shadow records it with the clear-top flag set.
		session().checkLogin();
		assertTrue((shadowOf(app()).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void buttonsOpenTheirScreens() {
		signedIn();
		Dashboard dashboard = open(Dashboard.class);
		int[] buttons = {R.id.areasownbtn, R.id.svpbtn, R.id.pestbtn, R.id.cropschemesbtn, R.id.transferBtn};
		Class<?>[] screens = {MaoFirstActivity.class, GetSurveyDetails.class, PestInformationDetails.class,
				CropScheme.class, TransferData.class};
		// buttons and screens are parallel arrays, so index i pairs a button with the screen it
		// must start.
		for (int i = 0; i < buttons.length; i++) {
			click(dashboard, buttons[i]);
			assertEquals(screens[i].getName(), nextStarted(dashboard).getComponent().getClassName());
		}
	}
}
