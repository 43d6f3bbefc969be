/*
 * Supplies the help category screen with two fixed entries, terms of service and privacy policy,
 * and opens the matching web page in an external viewer when one is tapped. populateItems appends
 * to the item list, the details list and this class's two icon lists in step, so index 0 and index
 * 1 line up across all four. The getters hand the icon lists back to the base class.
 */
package com.valnomex.android.domains.help;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.R;

import java.util.ArrayList;
import java.util.List;

public class HelpListFragment extends HelpCategoryFragment {

    /**
     * Both icon lists are filled only by populateItems, so they stay empty until it runs.
     */
    List<Integer> iconIds = new ArrayList<Integer>();
    List<Integer> cellIconIds = new ArrayList<Integer>();

    @Override
    protected final void populateItems(ArrayList<HelpItem> item, ArrayList<ArrayList<String>> details){
        HelpItem terms = new HelpItem("terms of service", "Details of use");
        HelpItem privacy = new HelpItem("privacy policy", "We care about your privacy");

        item.add(terms);
        details.add(new ArrayList<String>());
        iconIds.add(R.drawable.icon_termsofuse);
        cellIconIds.add(R.drawable.icon_termsofuse);

        item.add(privacy);
        details.add(new ArrayList<String>());
        iconIds.add(R.drawable.icon_privacy);
        cellIconIds.add(R.drawable.icon_privacy);
    }

    @Override
    protected final List<Integer> getIconIds() {
        return iconIds;
    }

    @Override
    protected final List<Integer> getDetailIconIds() {
        return cellIconIds;
    }

    @Override
    protected final int getBackgroundResId() {
        return R.drawable.help_cell_background_selector;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Positions follow the order in which populateItems adds entries; any other position does
        // nothing.
        switch (position) {
            case 0:
                // Launch terms of use
                Uri termsWebpage = Uri.parse("http://www.vendor.example/terms");
                Intent termsIntent = new Intent(Intent.ACTION_VIEW, termsWebpage);
                startActivity(termsIntent);
                break;
            case 1:
                Uri privacyWebpage = Uri.parse("http://www.vendor.example/privacy");
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, privacyWebpage);
                startActivity(privacyIntent);
                break;
        }
    }
}
