/*
 * Builds every activity the package declares inside a signed-in session, so screens that read the
 * session can start, and checks that each one gets a window.
 */
package com.jaldevia.eagriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ManifestTest extends AppTest {

	@Test
	public void everyDeclaredActivityOpensWithItsLayout() throws Exception {
		signedIn();
		ActivityInfo[] activities = app().getPackageManager()
				.getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		// The exact count makes the test fail when an activity is added to or removed from the
		// manifest.
		assertEquals(18, activities.length);
		for (ActivityInfo info : activities) {
			Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class))
					.setup().get();
			assertNotNull(info.name, activity.getWindow().getDecorView());
		}
	}
}
