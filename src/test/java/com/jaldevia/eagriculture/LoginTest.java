/*
 * Tests the Login screen as started from the package's launch intent. A right password reaches the
 * Dashboard with the ws codes stored, and a wrong one stays on Login. Other checks cover reading
 * remote details for the typed user, seeding the admin row once, skipping the form when signed in,
 * and the options menu. signIn types both fields and presses the button; answers arrive on other
 * threads, so tests wait or press again.
 */
package com.jaldevia.eagriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

	private Login start() {
		// Starting from the launch intent also checks that Login is the declared launch screen.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(Login.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Login.class, launch).setup().get();
	}

	private Login signIn(String password) {
		Login login = start();
		type(login, R.id.usernameet, USER);
		type(login, R.id.passwordet, password);
		click(login, R.id.loginbtn);
		return login;
	}

	@Test
	public void rightPasswordOpensDashboardWithTheWsCodes() {
		// A one-slot array lets the lambda hand back the Login built on the last press.
		Login[] login = new Login[1];
		pressUntil(() -> login[0] = signIn(PASSWORD),
				() -> session().getmandalwscodeFromSession() != null && session().getdistrictwscodeFromSession() != null);
		Intent next = nextStarted(login[0]);
		assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
		assertTrue(login[0].isFinishing());
		assertEquals("17", session().getdistrictwscodeFromSession());
		assertEquals("5", session().getmandalwscodeFromSession());
		assertEquals("6", session().getMandalCodeFromSession());
		assertEquals("Tenali", session().getMandalNameFromSession());
		assertEquals(USER, session().getUsernameFromSession());
	}

	@Test
	public void wrongPasswordStaysOnLogin() {
		Login login = signIn("wrong");
		// Waits for the latest dialog to close, which marks the end of the failed attempt.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(nextStarted(login));
		assertFalse(login.isFinishing());
		assertFalse(session().isLoggedIn());
	}

	@Test
	public void remoteLoginDetailsAreReadForTheTypedUser() {
		Login login = start();
		type(login, R.id.usernameet, USER);
		// Called directly, then uname and pass are compared; the password read back is the MD5
		// form, not plain text.
		login.getLoginDetailsFromRemoteDb();
		assertEquals(USER, login.uname);
		assertEquals(login.MD5(PASSWORD), login.pass);
	}

	@Test
	public void startSeedsTheAdminRowOnceAndASignedInSessionGoesStraightOn() {
		start();
		// The second start must find the admin row already present, so the toast says so and the
		// row count stays 1.
		start();
		assertEquals("Already had admin Data", toast());
		assertEquals(1, count(DBhelper::noOfUserinLoginTb));
		assertEquals("123", query(db -> db.getLoginDetails("admin")).get("mandalcode"));

		// With a saved session, a fresh start goes straight to the Dashboard and finishes itself.
		signedIn();
		Login login = start();
		assertEquals(Dashboard.class.getName(), nextStarted(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void optionsMenuHoldsTheSettingsItem() {
		for (android.app.Activity screen : new android.app.Activity[] {start(), open(MaoFirstActivity.class)}) {
			android.view.Menu menu = new android.widget.PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		}
	}
}
