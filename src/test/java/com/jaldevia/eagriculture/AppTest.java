package com.jaldevia.eagriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the tests: the app runs against the stand-in servers of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** The user of stubs/server/data.txt and the password whose MD5 it holds. */
	static final String USER = "mao.tenali", PASSWORD = "Tenali@2015";

	/** The test command starts the stand-in servers beside the tests: waits until they listen. */
	@BeforeClass
	public static void serversUp() throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try (Socket socket = new Socket("127.0.0.1", 80)) {
				return;
			} catch (IOException e) {
				assertTrue("the stand-in servers do not answer", System.currentTimeMillis() < end);
				Thread.sleep(200);
			}
		}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SessionManager session() {
		return new SessionManager(app());
	}

	/** Runs the main looper until the condition holds: the servers answer on other threads. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out; last message: " + toast(), System.currentTimeMillis() < end);
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A signed-in session as Login leaves it: Tenali mandal of Guntur district, with its ws codes. */
	static void signedIn() {
		SessionManager session = session();
		session.createLoginSession(USER, "6", "Tenali", "3", "Tenali", "12", "Guntur");
		session.createWSDistrictId("17");
		session.createWSMandalId("5");
	}

	/** The toast that Login and the Dashboard show when a request fails without an answer. */
	static final String NO_CONNECTION = "Unexpected Error occcured! [ Most common Error: Device might not be connected to Internet ]";

	/**
	 * Presses until the condition holds, and again after the error toast, as a user would, at most three times:
	 * loopj 1.4.4 shares one HttpContext between a client's requests, so one of several at once may be shut down.
	 */
	static void pressUntil(Runnable press, BooleanSupplier done) {
		for (int presses = 1;; presses++) {
			ShadowToast.reset();
			press.run();
			waitFor(() -> done.getAsBoolean() || NO_CONNECTION.equals(toast()));
			if (done.getAsBoolean()) {
				return;
			}
			assertTrue("still failing after 3 presses: " + toast(), presses < 3);
			System.out.println("pressing again after: " + toast());
		}
	}

	/** Signs in and runs the Dashboard's Sync until the mandal's lists are stored. */
	static void synced() {
		signedIn();
		Dashboard dashboard = open(Dashboard.class);
		pressUntil(() -> click(dashboard, R.id.syncbtn), () -> count(DBhelper::getschemecount) == 2
				&& count(DBhelper::getvillagecount) == 2 && count(DBhelper::getcropcount) == 3
				&& count(DBhelper::getdiseasecount) == 2 && count(DBhelper::getpestcount) == 2);
	}

	/** Runs a read on the app's database, opened and closed around it as the screens do. */
	static <T> T query(java.util.function.Function<DBhelper, T> read) {
		DBhelper db = new DBhelper(app()).open();
		try {
			return read.apply(db);
		} finally {
			db.close();
		}
	}

	static int count(java.util.function.ToIntFunction<DBhelper> query) {
		return query(query::applyAsInt);
	}

	/** The rows that one of DBhelper's ...totransfer reads gives as JSON. */
	static java.util.ArrayList<java.util.HashMap<String, String>> rows(java.util.function.Function<DBhelper, String> toTransfer) {
		return new com.google.gson.Gson().fromJson(query(toTransfer),
				new com.google.gson.reflect.TypeToken<java.util.ArrayList<java.util.HashMap<String, String>>>() {}.getType());
	}

	/** Lets the main looper run for a while, for answers that change nothing one could wait for. */
	static void settle() {
		long end = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void select(Activity screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void check(Activity screen, int id) {
		((android.widget.CompoundButton) screen.findViewById(id)).setChecked(true);
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Clicks a photo button: the path of the file that the camera intent it sends asks for. */
	static String photoPath(Activity activity, int button) {
		click(activity, button);
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		return camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath();
	}

	/** Clicks a photo button once its pictures folder can't be made: what the camera intent asks for. */
	static Uri photoWithoutFolder(Activity activity, int button) throws IOException {
		java.io.File folder = new java.io.File(photoPath(activity, button)).getParentFile();
		java.io.File blocker = new java.io.File(folder.getParentFile(), "blocker");
		assertTrue(folder.delete() && blocker.createNewFile());
		java.nio.file.Files.createSymbolicLink(folder.toPath(), new java.io.File(blocker, "photos").toPath());
		click(activity, button);
		return shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}
}
