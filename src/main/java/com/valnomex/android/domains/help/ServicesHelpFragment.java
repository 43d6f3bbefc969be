/*
 * Fills the services help category, including most entries only when the matching TileSettings
 * check allows it, so the list follows the services that are enabled. Music, search and sports are
 * added unconditionally; each other entry sits behind its own check, and one check covers both
 * business and restaurants. Every included block appends to items, examples, iconIds and
 * detailIconIds together. This keeps them aligned for HelpCategoryFragment, which looks all four
 * up by row position.
 */
package com.valnomex.android.domains.help;

import com.valnomex.android.R;
import com.valnomex.android.domains.TileSettings;

import java.util.ArrayList;
import java.util.List;

public class ServicesHelpFragment extends HelpCategoryFragment {
	/**
	 * Row icons are appended only for included entries, so their length always equals the item
	 * count.
	 */
	List<Integer> iconIds = new ArrayList<Integer>();
	/**
	 * Detail icons are built the same way; launchDetail reads entry n for tapped row n.
	 */
	List<Integer> detailIconIds = new ArrayList<Integer>();

	@Override
	protected final void populateItems(final ArrayList<HelpItem> items, final ArrayList<ArrayList<String>> examples) {
		// The flags are checked only during this call, and the base class calls it only while
		// items is empty, so a list already built keeps its entries.
		final TileSettings ts = TileSettings.getInstance(activity);

		final HelpItem business = new HelpItem("business", "Find services with ease");
		final HelpItem events = new HelpItem("events", "Entertainment for all");
		final HelpItem knowledge = new HelpItem("knowledge", "Get answers to anything");
		final HelpItem movies = new HelpItem("movies", "Make it a movie night");
		final HelpItem music = new HelpItem("music", "Jam to songs on the go");
		final HelpItem navigation = new HelpItem("navigation", "Get around the city");
		final HelpItem restaurants = new HelpItem("restaurants", "Find the best places to eat");
		final HelpItem search = new HelpItem("search", "From recipes to videos");
		final HelpItem shopping = new HelpItem("shopping", "Browse or shop wherever you are");
		final HelpItem sports = new HelpItem("sports", "Find scores and standings");
		final HelpItem television = new HelpItem("television", "Know what's playing on TV");
		final HelpItem weather = new HelpItem("weather", "Get forecasts anywhere");

		// business
		if (ts.isYelpEnabled()) {
			items.add(business);
			final ArrayList<String> list1 = new ArrayList<String>();
			list1.add("Where can I buy toothpaste?");
			list1.add("Get me nearby grocery stores");
			list1.add("Where's the nearest JC Penny store?");
			list1.add("Where can I get my hair cut?");
			list1.add("I need to fill up my car");
			// Within a block the order of appends does not matter; what keeps positions aligned is
			// exactly one append to each of the four lists.
			examples.add(list1);
			iconIds.add(R.drawable.icon_business);
			detailIconIds.add(R.drawable.business_icon);
		}

		// events
		if (ts.isEventsEnabled()) {
			// When business is skipped, events becomes the first row.
			items.add(events);
			final ArrayList<String> list2 = new ArrayList<String>();
			list2.add("What events are happening this weekend?");
			list2.add("I want to go to a festival");
			list2.add("What can I do for fun this week?");
			list2.add("Are there any concerts coming up?");
			examples.add(list2);
			iconIds.add(R.drawable.icon_events);
			detailIconIds.add(R.drawable.help_events);
		}

		// knowledge
		if (ts.isKnowledgeEnabled()) {
			items.add(knowledge);
			// Each phrase becomes one detail row, and tapping it sends that exact text as a
			// request, so phrases are worded as requests the user could make.
			final ArrayList<String> list3 = new ArrayList<String>();
			list3.add("When was the Empire State Building built?");
			list3.add("Who is the Prime Minister of Italy?");
			list3.add("Why is the sky blue?");
			list3.add("What time is it in Paris?");
			list3.add("How many calories are in a bagel?");
			list3.add("When was the battle of Waterloo?");
			examples.add(list3);
			iconIds.add(R.drawable.icon_knowledge);
			detailIconIds.add(R.drawable.help_knowledge);
		}

		// movies
		if (ts.isMoviesEnabled()) {
			items.add(movies);
			final ArrayList<String> list4 = new ArrayList<String>();
			list4.add("What movies are showing today?");
			list4.add("Get me showtimes for The Great Gatsby");
			list4.add("Are there any action movies playing tonight?");
			examples.add(list4);
			iconIds.add(R.drawable.icon_movie);
			detailIconIds.add(R.drawable.help_movies);
		}

		// music
		items.add(music);
		// Music is included without any check, so the category is never empty.
		final ArrayList<String> list5 = new ArrayList<String>();
		list5.add("Play some music");
		list5.add("Can I hear music by the Tragically Hip?");
		list5.add("Play the album 7 Ways");
		list5.add("I want to hear some jazz");
		list5.add("Queue up some Van Halen");
		examples.add(list5);
		iconIds.add(R.drawable.icon_music);
		detailIconIds.add(R.drawable.help_music);

		// navigation
		if (ts.isNavigationEnabled()) {
			items.add(navigation);
			final ArrayList<String> list6 = new ArrayList<String>();
			list6.add("How do I get to Times Square?");
			list6.add("Find me driving directions to Minneapolis");
			list6.add("Get me directions to the Statue of Liberty by bus");
			examples.add(list6);
			iconIds.add(R.drawable.icon_navigation);
			detailIconIds.add(R.drawable.help_navigation);
		}

		// restaurants
		if (ts.isYelpEnabled()) {
			// Restaurants use the same check as business and come after navigation, so their
			// position shifts with each earlier skipped entry.
			items.add(restaurants);
			final ArrayList<String> list7 = new ArrayList<String>();
			list7.add("I need to get some coffee");
			list7.add("Where can I get some tacos?");
			list7.add("Are there any good sushi bars in Boston?");
			list7.add("Get me some pubs in Chicago");
			list7.add("What are nearby fast food restaurants?");
			list7.add("I'm in the mood for ice cream");
			examples.add(list7);
			iconIds.add(R.drawable.icon_restaurants);
			detailIconIds.add(R.drawable.help_restaurants);
		}

		// search
		items.add(search);
		// Search, like music and sports, is unconditional.
		final ArrayList<String> list8 = new ArrayList<String>();
		list8.add("Google the Washington Monument");
		list8.add("Search the web for the Spanish Revolution");
		list8.add("Get me a recipe for apple pie");
		list8.add("Bing New York City attractions");
		list8.add("Search for George Lucas on Wikipedia");
		list8.add("Look for images of the Eiffel Tower");
		list8.add("Find videos of makup tutorials");
		examples.add(list8);
		iconIds.add(R.drawable.icon_search);
		detailIconIds.add(R.drawable.help_search);

		// shopping
		if (ts.isShoppingEnabled()) {
			items.add(shopping);
			final ArrayList<String> list9 = new ArrayList<String>();
			list9.add("Find me an electric guitar for around $500");
			list9.add("How much does Halo 4 cost");
			list9.add("What are some cheap laptops?");
			list9.add("How much are headphones?");
			list9.add("Gifts under 20 dollars");
			list9.add("I want to buy the book Life of Pi");
			list9.add("Show me leather skirts from Zara");
			list9.add("I want to buy a Kindle from Amazon");
			examples.add(list9);
			iconIds.add(R.drawable.icon_shopping);
			detailIconIds.add(R.drawable.help_shopping);
		}

		// sports
		items.add(sports);
		// Sports is the last unconditional entry; only television and weather can follow it.
		final ArrayList<String> list10 = new ArrayList<String>();
		list10.add("What sports games are happening tonight?");
		list10.add("Show me the NHL standings");
		list10.add("How are the Yankees doing?");
		list10.add("When is the next Miami Heat game?");
		list10.add("Show me MLB games this week");
		list10.add("How did the Maple Leafs do last night?");
		list10.add("What's happening in the NBA playoffs?");
		examples.add(list10);
		iconIds.add(R.drawable.icon_sports);
		detailIconIds.add(R.drawable.sports_icon);

		// television
		if (ts.isTvEnabled()) {
			items.add(television);
			final ArrayList<String> list11 = new ArrayList<String>();
			list11.add("What's playing on TV?");
			list11.add("Get me the schedule for Food Network");
			list11.add("When is the Big Bang Theory playing?");
			list11.add("I want to watch something funny on TV");
			list11.add("Is The Simpsons going to be airing this weekend?");
			list11.add("What can I watch on TV at 8pm tonight?");
			examples.add(list11);
			iconIds.add(R.drawable.icon_tv);
			detailIconIds.add(R.drawable.tv_icon);
		}

		// weather
		if (ts.isWeatherEnabled()) {
			// Weather, when included, is always the last row; with every check passing it sits at
			// position 11.
			items.add(weather);
			final ArrayList<String> list12 = new ArrayList<String>();
			list12.add("Do I need an umbrella today?");
			list12.add("How's the weather in Washington?");
			list12.add("What's it like outside?");
			list12.add("When will the sunset today?");
			list12.add("What's the weather for the weekend in Tokyo?");
			examples.add(list12);
			iconIds.add(R.drawable.icon_weather);
			detailIconIds.add(R.drawable.help_weather);
		}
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
		// Uses the same row background selector as the communication and productivity categories.
		return R.drawable.help_cell_background_selector;
	}
}
