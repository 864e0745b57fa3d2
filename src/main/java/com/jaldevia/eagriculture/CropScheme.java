/*
 * Shows a two-button menu: the entry button opens CropSchemeEntry and the photo button opens
 * Cropschemephotosurveyno. Each is opened with a plain Intent that carries no extras.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class CropScheme extends Activity
{
	Button entry, photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropschemes);

		entry = (Button) findViewById(R.id.entrybtn);
		photo = (Button) findViewById(R.id.photobtn);

		entry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click starts a new instance of the target on top of this menu, which stays
				// on the back stack.
				Intent entry = new Intent(CropScheme.this,
						CropSchemeEntry.class);
				startActivity(entry);

			}

		});

		photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent photo = new Intent(CropScheme.this,
						Cropschemephotosurveyno.class);
				startActivity(photo);

			}

		});
	}
}
