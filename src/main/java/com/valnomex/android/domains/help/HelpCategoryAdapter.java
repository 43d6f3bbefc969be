/*
 * Binds each HelpItem to a help_activity_cell row, showing its title, its description and the icon
 * at the same position in iconIds, over a background drawable chosen by the category fragment.
 */
package com.valnomex.android.domains.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class HelpCategoryAdapter extends ArrayAdapter<HelpItem> {

	/**
	 * Parallel to items: iconIds.get(n) supplies the icon for row n, so both lists must have equal
	 * length.
	 */
	List<Integer> iconIds;
	private Context context;
	private ArrayList<HelpItem> items = new ArrayList<HelpItem>();
	private int backgroundResId;

	public HelpCategoryAdapter(final Context context, final ArrayList<HelpItem> objects, final List<Integer> iconIds,
			final int background) {
		// Resource id 0 is passed because getView below builds every row itself.
		super(context, 0, objects);
		this.context = context;
		items = objects;
		this.iconIds = iconIds;
		backgroundResId = background;
	}

	@Override
	public final View getView(final int position, final View convert, final ViewGroup parent) {
		// Reuses a recycled row when the list offers one; only a null convert triggers inflation.
		View cell = convert;
		if (cell == null) {
			final LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cell = layoutInflater.inflate(R.layout.help_activity_cell, null);
		}
		final ViewGroup layoutGroup = (ViewGroup) cell.findViewById(R.id.help_activity_cell_layout);
		// The background is set on every bind, recycled rows included.
		layoutGroup.setBackgroundResource(backgroundResId);

		final HelpItem result = items.get(position);
		final TextView title = (TextView) cell.findViewById(R.id.help_activity_cell_title);
		final TextView desc = (TextView) cell.findViewById(R.id.help_activity_cell_content);
		final ImageView icon = (ImageView) cell.findViewById(R.id.help_activity_cell_icon);
		icon.setImageResource(iconIds.get(position));
		title.setText(result.title);
		desc.setText(result.description);

		return cell;
	}
}
