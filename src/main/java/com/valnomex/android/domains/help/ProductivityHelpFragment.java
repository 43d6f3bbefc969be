/*
 * Fills the productivity help category with four entries (alarms, calendar, reminders and timer),
 * each with example phrases, a row icon and a detail icon. Every block appends to items, examples,
 * iconIds and detailIconIds together, because HelpCategoryFragment and its adapter look all four
 * up by the same row position.
 */
package com.valnomex.android.domains.help;

import com.valnomex.android.R;

import java.util.ArrayList;
import java.util.List;

public class ProductivityHelpFragment extends HelpCategoryFragment {
	/**
	 * Row icons in item order, read by the base class through getIconIds after populateItems has
	 * run.
	 */
	List<Integer> iconIds = new ArrayList<Integer>();
	/**
	 * Detail-screen icons in item order; launchDetail sends entry n when row n is tapped.
	 */
	List<Integer> detailIconIds = new ArrayList<Integer>();

	@Override
	protected final void populateItems(final ArrayList<HelpItem> items, final ArrayList<ArrayList<String>> examples) {
		final HelpItem alarms = new HelpItem("alarms", "Wake up on time");
		final HelpItem calendar = new HelpItem("calendar", "Keep yourself organized");
		final HelpItem reminders = new HelpItem("reminders", "Get tasks done");
		final HelpItem timer = new HelpItem("timer", "Stay on track");

		items.add(alarms);
		final ArrayList<String> list1 = new ArrayList<String>();
		list1.add("Wake me up at 7 AM");
		list1.add("Set an alarm for 6 AM every Monday");
		list1.add("Show me all my alarms");
		list1.add("Turn off my 6 AM alarm");
		list1.add("Set an alarm to ring in 2 hours");
		examples.add(list1);
		iconIds.add(R.drawable.icon_alarm);
		detailIconIds.add(R.drawable.help_alarm);

		items.add(calendar);
		final ArrayList<String> list2 = new ArrayList<String>();
		list2.add("Set up a meeting with Nick from 2 to 4 tomorrow");
		list2.add("Schedule a budget meeting tomorrow at 4 PM with Peter");
		list2.add("Create an appointment for noon");
		list2.add("Cancel my next meeting");
		list2.add("Show me my availability for today");
		examples.add(list2);
		iconIds.add(R.drawable.icon_calendar);
		detailIconIds.add(R.drawable.help_calendar);

		items.add(reminders);
		final ArrayList<String> list4 = new ArrayList<String>();
		list4.add("Remind me to buy milk in 2 hours");
		list4.add("Make sure I take my medicine at 8 PM tonight");
		list4.add("Remind me to move my car at 6 PM");
		list4.add("I need to make sure I drop off dry cleaning at 4");
		list4.add("Do I have any reminders?");
		examples.add(list4);
		iconIds.add(R.drawable.icon_reminder);
		detailIconIds.add(R.drawable.help_reminders);

		items.add(timer);
		final ArrayList<String> list5 = new ArrayList<String>();
		list5.add("Set a 5 minute timer");
		list5.add("Pause my timer");
		list5.add("Show me my timer");
		examples.add(list5);
		iconIds.add(R.drawable.icon_timer);
		detailIconIds.add(R.drawable.help_timer);
	}

	@Override
	protected final List<Integer> getIconIds() {
		return iconIds;
	}

	@Override
	protected final List<Integer> getDetailIconIds() {
		return detailIconIds;
	}

	@Override
	protected final int getBackgroundResId() {
		// Uses the same row background selector as the other category fragments.
		return R.drawable.help_cell_background_selector;
	}
}
