/*
 * Backs a list view from two parallel string arrays indexed by position. getView fills the
 * built-in two-line row layout, putting the first array's entry in text1 and the second's in
 * text2, and reuses a recycled row when one is passed in.
 */
package com.jaldevia.eagriculture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows one row per pair of the two arrays: the Aadhaar number above its survey number.
 */
public class Listviewadapter extends BaseAdapter {

	private final Context context;
	private final String[] aadharnos;
	private final String[] surveynos;

	public Listviewadapter(Context context, String[] aadharnos, String[] surveynos) {
		this.context = context;
		this.aadharnos = aadharnos;
		this.surveynos = surveynos;
	}

	@Override
	public int getCount() {
		// Uses the shorter array so getView never indexes past either one; arrays of length 3 and
		// 2 give 2 rows.
		return Math.min(aadharnos.length, surveynos.length);
	}

	@Override
	public Object getItem(int position) {
		// The item is only the first array's entry; the second array is reached through getView.
		return aadharnos[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) row.findViewById(android.R.id.text1)).setText(aadharnos[position]);
		((TextView) row.findViewById(android.R.id.text2)).setText(surveynos[position]);
		return row;
	}
}
