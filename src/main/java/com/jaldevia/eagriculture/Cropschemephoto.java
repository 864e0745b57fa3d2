/*
 * Builds a screen with four photo buttons and their layouts plus a sowing date label. Tapping the
 * image button opens a date picker that starts on today's date, and the chosen date is written
 * into the label as day - month - year, with the zero-based month shifted by one.
 * getOutputMediaFileUri builds a URI for a new JPEG file in a named subfolder of the public
 * Pictures directory, creating that folder if it is absent. The date flow uses the deprecated
 * showDialog/onCreateDialog pair: onClick requests dialog 0, and onCreateDialog builds the picker
 * from the year, month and day fields captured in onCreate.
 */
package com.jaldevia.eagriculture;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class Cropschemephoto extends Activity implements View.OnClickListener {
	LinearLayout thirtyl,sixtyl,ninetyl,onetwentyl;
	Button thirty,ninety,sixty,onetwenty;
	String schemeid,aadharno;
	private int day;
	private int month;
	private int year;
	private DBhelper db;
	private ImageButton ib;
    private Calendar cal;
    TextView sowingdatetv,onetwentyname,thirtyname,sixtyname,ninetyname;
    SimpleDateFormat sdf;
    Date date;
    
	
	/**
	 * Only this type value makes getOutputMediaFile produce a file; any other type gives null.
	 */
	static final int MEDIA_TYPE_IMAGE = 1;
	
	// file url to store image
	Uri fileUri = null;
	String thirtydaysImageName = null;
	String sixtydaysImageName = null;
	String ninetydaysImageName = null;
	String onetwentydaysImageName = null;
	SessionManager session = null;
	
	final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE =100;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropschemesphotos);
		db = new DBhelper(this);
		
		thirty =(Button)findViewById(R.id.photobtn);
		sixty = (Button)findViewById(R.id.sixtybtn);
		ninety = (Button)findViewById(R.id.ninetybtn);
		onetwenty = (Button)findViewById(R.id.onetwentybtn);
		thirtyl = (LinearLayout)findViewById(R.id.thirtyl);
		ninetyl = (LinearLayout)findViewById(R.id.ninetyl);
		sixtyl = (LinearLayout)findViewById(R.id.sixtyl);
		onetwentyl = (LinearLayout)findViewById(R.id.onetwentyl);
		
		thirtyname = (TextView)findViewById(R.id.thirtyphotoname);
		sixtyname = (TextView)findViewById(R.id.sixtyphotoname);
		ninetyname = (TextView)findViewById(R.id.ninetyphotoname);
		sowingdatetv = (TextView)findViewById(R.id.textdate);
		onetwentyname = (TextView)findViewById(R.id.onetwentyphotoname);
		ib = (ImageButton)findViewById(R.id.imageButton1);
		
		// Captures today's date once, at creation; these three fields seed the picker built in
		// onCreateDialog.
		cal = Calendar.getInstance();
		day = cal.get(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH);
		year = cal.get(Calendar.YEAR);
		// The activity itself is the listener, so a tap on the image button reaches onClick below,
		// which opens the date dialog.
		ib.setOnClickListener(this);
		
		thirty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		sixty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		ninety.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		onetwenty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		
		
		
	}

	
	//Date picker
	
		private DatePickerDialog.OnDateSetListener datePickerListener 
        = new DatePickerDialog.OnDateSetListener() {
 
			// when dialog box is closed, below method will be called.
			@Override
			public void onDateSet(DatePicker view, int selectedYear,
					int selectedMonth, int selectedDay) {
 
				// set selected date into textview
				sowingdatetv.setText(new StringBuilder().append(selectedDay)
						.append(" - ").append((selectedMonth + 1)).append(" - ").append(selectedYear)
						.toString());
 
				
			}
		};
	
	
		 /**
		  * If the folder cannot be created or the type is not MEDIA_TYPE_IMAGE, the inner call
		  * returns null, and this passes that null straight to Uri.fromFile.
		  */
		 public Uri getOutputMediaFileUri(int type,String s_no,String direname) {
		        return Uri.fromFile(getOutputMediaFile(type,s_no,direname));
		    }

		    /**
		     * returning image file, or null if it cannot be created
		     */
		    private static File getOutputMediaFile(int type,String s_no,String direnames) {
		        File mediaFile = null;
		        // The folder is a subdirectory named direnames inside the shared public Pictures
		        // directory.
		        File dir = new File(
		                Environment
		                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
		                direnames);
		     // Create the storage directory if it does not exist
		        if (! dir.exists()){
		            // mkdirs also creates any missing parent folders; when it returns false, no
		            // file path is produced.
		            if (! dir.mkdirs()){
		                Log.d("Directory", "Oops! Failed create " + direnames + " directory");
		                return null;
		            }
		        }

		        // Create a media file name
		        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
		                Locale.getDefault()).format(new Date());
		        if (type == MEDIA_TYPE_IMAGE) {
		        	
		            // Only a File object is built here and nothing is written to disk. For
		            // example, s_no "7" and direnames "sixty" give "7_sixty_" plus the timestamp
		            // and ".jpg" inside the "sixty" folder. The timestamp has one-second
		            // resolution, so two calls in the same second with the same inputs get the
		            // same name.
		            mediaFile = new File(dir.getPath() + File.separator
		                    + s_no +"_" + direnames +"_" + timeStamp + ".jpg");
		            
		            
		        }
		         else {
		            return null;
		        }

		        return mediaFile;
		    }
		

	@Override
	public void onClick(View v) {
		// Every click asks for dialog id 0; the framework creates it through onCreateDialog the
		// first time and reuses that managed dialog on later requests.
		showDialog(0);
	}
	
	@SuppressWarnings("deprecation")
	@Override
    @Deprecated
	protected Dialog onCreateDialog(int id) {
		// The id is ignored, so every request builds the same date picker, wired to
		// datePickerListener.
		return new DatePickerDialog(this, datePickerListener, year, month,day);
	}
	
	
	
	}
