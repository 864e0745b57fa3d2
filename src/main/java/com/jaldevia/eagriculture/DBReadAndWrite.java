/*
 * Copies the app's eAgriculture.db SQLite file from its databases folder under the data directory
 * to the root of external storage, overwriting any earlier copy there. It reports the outcome as a
 * string rather than throwing.
 */
package com.jaldevia.eagriculture;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class DBReadAndWrite  {

	
	public String backupDatabase() {
		  String result = null; 
	        try {
	            File sd = Environment.getExternalStorageDirectory();
	            File data = Environment.getDataDirectory();

	                String currentDBPath = "/data/com.jaldevia.eagriculture/databases/eAgriculture.db";
	                String backupDBPath = "eAgriculture.db";
	                File currentDB = new  File(data, currentDBPath);
	                File backupDB = new File(sd,backupDBPath);

	                try (FileChannel src = new FileInputStream(currentDB).getChannel();
	                		FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
	                	// Copies src.size() bytes starting at position 0; the try-with-resources
	                	// closes both channels even if the copy fails.
	                	dst.transferFrom(src, 0, src.size());
	                }
	              result = "Db Exported !!";
	        } catch (Exception e) {
	        	// On any failure the exception's message is returned in place of the success text,
	        	// and it is null when the exception carries no message.
	        	result = e.getMessage();
	        }
			return result;

	
	}
}
