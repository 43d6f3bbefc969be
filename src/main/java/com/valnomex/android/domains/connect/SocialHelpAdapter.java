/*
 * Backs a list of exactly three fixed rows, one per social service: Facebook at position 0,
 * Twitter at 1 and Foursquare at 2. Each row holds an action area and a help area, and getView
 * wires them to the matching listener classes. Those listeners read the adapter's context and hint
 * lists to start activities. The hint lists are filled once in the constructor and are only read
 * after that.
 */
package com.valnomex.android.domains.connect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnomex.android.R;

import java.util.ArrayList;

public class SocialHelpAdapter extends BaseAdapter {

    /**
     * Every listener builds and starts its intents from this context.
     */
    Context context;
    LayoutInflater inflater;

    /**
     * Sample phrases for each service; each help listener sends its own list to the detail screen.
     */
    ArrayList<String> facebookHints = new ArrayList<String>();
    ArrayList<String> twitterHints = new ArrayList<String>();
    ArrayList<String> foursquareHints = new ArrayList<String>();

    String TAG = SocialHelpAdapter.class.getSimpleName();

    @SuppressWarnings("unused")
    private SocialHelpAdapter() {
    }

    public SocialHelpAdapter(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.inflater = layoutInflater;
        facebookHints.add("Post on my wall that I can't decide which movie to watch");
        facebookHints.add("Update my status to heading to Atlanta");
        facebookHints.add("What's on my Facebook newsfeed?");
        twitterHints.add("Tweet that I will be at the Yankees game tonight");
        twitterHints.add("What's trending on Twitter?");
        twitterHints.add("Post on Twitter just went to a great cafe");
        foursquareHints.add("Check me in");
        foursquareHints.add("Where have my friends checked in lately?");
        foursquareHints.add("Show me my Foursquare wall");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows carry no data object, so null is returned for every position.
     */
    @Override
    public Object getItem(int pos) {
        return null;
    }

    /**
     * Fixed at three, and getViewTypeCount follows this value, so adding a row also means
     * extending the switch in getView.
     */
    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Each position is its own view type, so the list only hands getView a recycled view that was
     * inflated for the same position. That lets the null checks below reuse convertView without
     * checking which layout it holds.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Listeners are reattached on every call, recycled views included, so a fresh listener
        // replaces the old one each time a row is bound.
        switch (position) {
        case 0:
            if (convertView == null) {
                // With a null parent, the layout parameters of the cell's root are not applied.
                final View socialHelpFacebook = inflater.inflate(R.layout.help_social_fragment_facebook_cell, null);
                convertView = socialHelpFacebook;
            }
            final ViewGroup facebookUpdate = (ViewGroup) convertView.findViewById(R.id.help_social_fragment_facebook_cell_update_status);
            facebookUpdate.setOnClickListener(new FacebookStatusClickListener(this));

            final ViewGroup facebookHelp = (ViewGroup) convertView.findViewById(R.id.help_social_fragment_facebook_cell_what_you_can_say);
            facebookHelp.setOnClickListener(new FacebookHelpClickListener(this));
            break;
        case 1:
            if (convertView == null) {
                final View socialHelpTwitter = inflater.inflate(R.layout.help_social_fragment_twitter_cell, null);
                convertView = socialHelpTwitter;
            }
            final ViewGroup twitterTweet = (ViewGroup) convertView.findViewById(R.id.help_social_fragment_twitter_cell_tweet);
            twitterTweet.setOnClickListener(new TwitterTweetClickListener(this));

            final ViewGroup twitterHelp = (ViewGroup) convertView.findViewById(R.id.help_social_fragment_twitter_cell_what_you_can_say);
            twitterHelp.setOnClickListener(new TwitterHelpClickListener(this));
            break;
        case 2:
            if (convertView == null) {
                final View socialHelpFoursquare = inflater.inflate(R.layout.help_social_fragment_foursquare_cell, null);
                convertView = socialHelpFoursquare;
            }
            final ViewGroup checkIn = (ViewGroup) convertView.findViewById(R.id.help_social_fragment_foursquare_cell_check_in);
            checkIn.setOnClickListener(new FoursquareCheckInClickListener(this));

            final ViewGroup foursquareHelp = (ViewGroup) convertView.findViewById(R.id.help_social_fragment_foursquare_cell_what_you_can_say);
            foursquareHelp.setOnClickListener(new FoursquareHelpClickListener(this));
            break;
        // Any position outside 0 to 2 gets a null view.
        default:
            convertView = null;
            break;
        }
        return convertView;
    }
}
