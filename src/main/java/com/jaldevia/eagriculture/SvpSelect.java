/*
 * Shows the svpselect layout with two buttons; only the new button gets a click listener, and its
 * handler body is empty, so taps do nothing.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SvpSelect extends Activity {
	Button newsvp,editsvp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.svpselect);
		newsvp=(Button)findViewById(R.id.newbtn);
		editsvp=(Button)findViewById(R.id.editbtn);
		
		newsvp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		
		
	}
}
