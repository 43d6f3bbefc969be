/*
 * Fills the communication help category with seven entries, each paired with example phrases, a
 * row icon and a detail-screen icon. HelpCategoryFragment calls populateItems only while its items
 * list is empty, then reads getIconIds and getDetailIconIds. It looks up all four lists by the
 * tapped row position, so every block here appends to items, examples, iconIds and detailIconIds
 * in the same step. Adding, removing or reordering an entry means changing all four appends
 * together.
 */
package com.valnomex.android.domains.help;

import com.valnomex.android.R;

import java.util.ArrayList;
import java.util.List;

public class CommunicationHelpFragment extends HelpCategoryFragment {
	/**
	 * Row-icon ids appended by populateItems in the same order as items; the base adapter reads
	 * entry n for row n. They are kept in fields because the base class fetches them after
	 * populateItems returns.
	 */
	List<Integer> iconIds = new ArrayList<Integer>();
	/**
	 * Larger icon ids for the detail screen, aligned with items the same way; launchDetail passes
	 * entry n as the detail icon extra.
	 */
	List<Integer> detailIconIds = new ArrayList<Integer>();

	@Override
	protected final void populateItems(final ArrayList<HelpItem> items, final ArrayList<ArrayList<String>> examples) {
		final HelpItem call = new HelpItem("call", "Get a friend on the line");
		final HelpItem contact = new HelpItem("contact", "Keep in touch");
		final HelpItem email = new HelpItem("email", "Compose messages");
		final HelpItem facebook = new HelpItem("facebook", "Connect with friends");
		final HelpItem foursquare = new HelpItem("foursquare", "Check in at anytime");
		final HelpItem text = new HelpItem("text", "Send messages");
		final HelpItem twitter = new HelpItem("twitter", "Tweet what's on your mind");

		// Each block adds its HelpItem first, then its example list and both icons, so the four
		// lists have the same length after every block.
		items.add(call);
		final ArrayList<String> list1 = new ArrayList<String>();
		list1.add("Put my mom on the line");
		list1.add("Call Wilson Morgan");
		list1.add("Phone 555 1212");
		list1.add("Call Walgreens");
		list1.add("Call a pizza place");
		list1.add("Call Bank of America");
		list1.add("Call me a cab");
		examples.add(list1);
		iconIds.add(R.drawable.icon_call);
		detailIconIds.add(R.drawable.help_call);

		items.add(contact);
		final ArrayList<String> list2 = new ArrayList<String>();
		list2.add("What is Jason's home address?");
		list2.add("Show me Barbara's phone number");
		list2.add("Anne is my mother");
		examples.add(list2);
		iconIds.add(R.drawable.icon_contact);
		detailIconIds.add(R.drawable.help_contacts);

		items.add(email);
		final ArrayList<String> list3 = new ArrayList<String>();
		list3.add("Compose an email to Frank");
		list3.add("Send a new email to Joe's work address");
		list3.add("Email Paul about Tomorrow's Budget Meeting");
		list3.add("Email Tom saying let's catch the basketball game tonight");
		examples.add(list3);
		iconIds.add(R.drawable.icon_email);
		detailIconIds.add(R.drawable.help_email);

		items.add(facebook);
		final ArrayList<String> list5 = new ArrayList<String>();
		list5.add("Post on my wall that I can't decide which movie to watch");
		list5.add("Update my status to heading to Atlanta");
		list5.add("What's on my Facebook newsfeed?");
		examples.add(list5);
		iconIds.add(R.drawable.icon_facebook);
		detailIconIds.add(R.drawable.help_facebook);

		items.add(foursquare);
		final ArrayList<String> list6 = new ArrayList<String>();
		list6.add("Check me in");
		list6.add("Where have my friends checked in lately?");
		list6.add("Show me my Foursquare wall");
		examples.add(list6);
		iconIds.add(R.drawable.icon_foursquare);
		detailIconIds.add(R.drawable.help_foursquare);

		items.add(text);
		final ArrayList<String> list7 = new ArrayList<String>();
		list7.add("Text Jason the new book is out");
		list7.add("Tell Mary I will be late via text");
		list7.add("Compose a text to Ken");
		list7.add("SMS 415 555 1212 have you arrived in San Francisco yet");
		examples.add(list7);
		iconIds.add(R.drawable.icon_text);
		detailIconIds.add(R.drawable.help_text);

		items.add(twitter);
		final ArrayList<String> list8 = new ArrayList<String>();
		list8.add("Tweet that I will be at the Yankees game tonight");
		list8.add("Show me what's trending on Twitter");
		list8.add("Post on Twitter just went to a great cafe");
		examples.add(list8);
		iconIds.add(R.drawable.icon_twitter);
		detailIconIds.add(R.drawable.help_twitter);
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
		// The productivity and services fragments return this same selector for the row
		// background.
		return R.drawable.help_cell_background_selector;
	}
}
