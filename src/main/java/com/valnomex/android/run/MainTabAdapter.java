/*
 * Supplies the main screen's tab buttons: the tab count comes from a fixed name array, and each
 * button is inflated from a layout and given its name and a light Roboto typeface.
 */
package com.valnomex.android.run;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.valnomex.android.R;
import com.valnomex.android.utils.TypefaceCache;
import com.valnomex.android.view.TabProvider;

/**
 * Adapter providing data for the tab buttons used on the main screen.
 */
public final class MainTabAdapter implements TabProvider {

    /**
     * These positions index into TAB_NAMES, so they must stay in the same order as that array.
     */
    public static int TAB_EXPLORE = 0;
    public static int TAB_SEARCH = 1;
    public static int TAB_MY_DAY = 2;

    private static final String[] TAB_NAMES = new String[]{
            "explore",
            "search",
            "my day"};

    private LayoutInflater inflater;
    private Context context;

    public MainTabAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Callers must pass 0 to 2; unlike getTabView there is no range check, so any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String getTabName(int position) {
        return TAB_NAMES[position];
    }

    @Override
    public final View getTabView(int position) {
        Button view = (Button) inflater.inflate(R.layout.main_activity_tab_button, null);
        // An out-of-range position still returns a button, just with no text or typeface set.
        if (position < TAB_NAMES.length && position >= 0) {
            view.setText(TAB_NAMES[position]);
            view.setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Light.ttf"));
        }
        return view;
    }

    @Override
    public final int getTabCount() {
        return TAB_NAMES.length;
    }

}
