/*
 * Renders one birthday as a collapsible timeline card. It supplies the birthdays domain color, the
 * birthday icon and full background alpha, and reports no time of day. Its view is an inflated
 * layout showing the person's full name and, when a picture URL exists, their picture loaded
 * through the shared image loader.
 */
package com.valnomex.android.domains.social.facebook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;
import com.valnomex.android.utils.ImageLoader;

import org.joda.time.LocalTime;

public final class BirthdayTimelineItem implements CardRenderer{
	BirthdayModelObject birthday;

	public BirthdayTimelineItem (BirthdayModelObject _birthday) {
		this.birthday = _birthday;
	}
	
	@Override
	public final int getPriority(Context context) {
		// Resolves the birthdays domain color resource against the given context and returns that
		// color value as the priority.
		return context.getResources().getColor(R.color.domain_birthdays);
	}

	@Override
	public final int getIconResId() {
		return R.drawable.icon_birthdays;
	}

	@Override
	public final LocalTime getDate() {
		// Null: the card carries no time of day.
		return null;
	}

	@Override
	public final float getBackgroundAlpha() {
		return 1;
	}

	@Override
	public final boolean isCollapsible() {
		return true;
	}

	@Override
	public final View createView(Activity activity, CardStyle style) {
		View item = View.inflate(activity, R.layout.birthday, null);
		
		TextView name = (TextView) item.findViewById(R.id.birthday_name);
		ImageView picture = (ImageView) item.findViewById(R.id.birthday_picture);
		
		name.setText(birthday.getFullName());
		
		// Without a URL, the picture view keeps whatever the layout gives it.
		if (birthday.getImageUrl() != null) {
			ImageLoader.getInstance(activity).display(birthday.getImageUrl(), picture);
		}
		
		
		return item;
	}
}
