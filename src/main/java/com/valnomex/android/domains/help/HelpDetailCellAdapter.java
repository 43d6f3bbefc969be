/*
 * Renders each example phrase as a help_activity_detail_cell row whose text view shows the phrase
 * at that position.
 */
package com.valnomex.android.domains.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnomex.android.R;

import java.util.ArrayList;

public final class HelpDetailCellAdapter extends ArrayAdapter<String> {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<String> items;

	public HelpDetailCellAdapter(final Context context, final ArrayList<String> items) {
		// Resource id 0 is unused because getView inflates rows itself.
		super(context, 0, items);

		this.context = context;
		this.items = items;

		// Looked up once here so getView can inflate rows without a service lookup per row.
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {

		View cell = convertView;
		// Only a null convertView is inflated; recycled rows just get new text.
		if (cell == null) {
			cell = inflater.inflate(R.layout.help_activity_detail_cell, null);
		}

		final TextView text = (TextView) cell.findViewById(R.id.help_activity_detail_cell_help_text);
		final String item = items.get(position);
		text.setText(item);

		return cell;
	}
}
