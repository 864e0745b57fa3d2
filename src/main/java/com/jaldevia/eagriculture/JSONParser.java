/*
 * Builds a URL-encoded form query from the given pairs and sends it either on the URL or as the
 * POST body. It then reads the whole response and parses it as one JSON object. Any exception
 * along the way, from encoding, connecting, reading or malformed JSON, is logged and turned into a
 * null result, so callers must check for null.
 */
package com.jaldevia.eagriculture;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Sends a GET or POST request with form parameters and parses the JSON object that the server
 * answers. Returns null when the request or the parsing fails.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair pair : params) {
				// The ampersand goes only between pairs, so there is never a leading one; an empty
				// list leaves the query empty.
				if (query.length() > 0) {
					query.append('&');
				}
				query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			// This is an exact, case-sensitive match, so "post" or null is sent with the default
			// GET method and the query on the URL.
			boolean post = "POST".equals(method);
			if (!post && query.length() > 0) {
				// Appends with & when the URL already has a query, so "a?x=1" plus "y=2" gives
				// "a?x=1&y=2".
				url += (url.contains("?") ? "&" : "?") + query;
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (post) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Loops until read returns -1 at the end of the stream; with a non-empty buffer it
			// never returns 0.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			connection.disconnect();
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			Log.e("JSONParser", "Request to " + url + " failed: " + e);
			return null;
		}
	}
}
