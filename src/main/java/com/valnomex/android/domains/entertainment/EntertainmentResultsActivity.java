/*
 * Lists events in tabs in one of two modes, chosen in markLoaded. When a response is present,
 * activeTab becomes 0, and tabs 0 and 1 show its local and expanded lists. Otherwise the activity
 * sends four entertainment requests whose results fill tabs 2 to 5. listTabIndexes, getTabId and
 * createDomain read activeTab or output, so they depend on markLoaded having set them. On an
 * Indian network only tab 2 is listed, whatever the mode.
 */
package com.valnomex.android.domains.entertainment;

import android.os.Bundle;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.networking.RequestBuilder;
import com.valnomex.android.run.LocaleUtils;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.PopularityScope;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;

public class EntertainmentResultsActivity extends MetroActivity {
    /**
     * Set only in markLoaded when a response exists, so it stays null in request mode.
     */
    private EntertainmentOutput output;
    /**
     * -1 when the extra is missing, and 0 once a response has been loaded.
     */
    private int activeTab;

    /**
     * Sends an entertainment request with SUBDOMAIN=EVENT and NUMTICKETS=1, plus NAME when a
     * subdomain is given. For example, addTab(3, "concerts") adds NAME=concerts and shows its
     * results in tab 3 through EntertainmentResultsFragment.
     */
    private void addTab(int whichType, String subdomain) {
        RequestBuilder selected = new RequestBuilder();
        selected.classification = new Classification(Domain.ENTERTAINMENT, IntentType.ENTERTAINMENT);
        RequestBuilder build = selected.addEntity("SUBDOMAIN", "EVENT").addEntity("NUMTICKETS", "1");
        if (subdomain != null) {
            build.addEntity("NAME", subdomain);
        }
        sendNlpRequest(build.build(), whichType, EntertainmentResultsFragment.class, new EntertainmentResponseValidator());
    }

    @Override
    public final void onStartWithoutResponse() {
        // markLoaded is called directly only when no cached result could be restored.
        if (!restoreCachedResult(new EntertainmentResponseValidator())) {
            markLoaded();
        }
    }

    @Override
    protected final void markLoaded() {
        activeTab = getIntent().getIntExtra("EXTRA_ACTIVE_TAB", -1);

        if (response != null) {
            // A present response overrides whatever the extra said.
            activeTab = 0;

            // After extraction, if the local list is empty and the area is WORLDWIDE, a long toast
            // tells the user that worldwide results are shown.
            output = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);

            //noinspection ConstantConditions
            if (output.getEventOutput().getLocalEntertainment().size() == 0 && output.getEventOutput().getArea() == PopularityScope.WORLDWIDE) {
                Toast.makeText(this, getString(R.string.entertainment_showing_worldwide), Toast.LENGTH_LONG).show();
            }
        }

        // Any activeTab other than 0, including -1 from a missing extra, sends the four requests.
        // The first argument of each call is the tab index its results will fill.
        if (activeTab != 0) {
            addTab(2, null);
            addTab(3, "concerts");
            addTab(4, "festivals");
            addTab(5, "sports");
        }

        super.markLoaded();
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.entertainment_background));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_events);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // The network check comes first and overrides both modes. In response mode an empty local
        // list leaves only tab 1.
        if (LocaleUtils.isIndianNetwork(this)) {
            return Arrays.asList(2);
        }
        else if (activeTab == 0) {
            if (output.getEventOutput().getLocalEntertainment().size() == 0) {
                return Arrays.asList(1);
            }
            else {
                return Arrays.asList(0, 1);
            }
        }
        else {
            return Arrays.asList(2, 3, 4, 5);
        }
    }

    @Override
    protected final String getTabId(int tabIndex) {
        String result;
        switch (tabIndex) {
        case 0:
            result = getString(R.string.entertainment_local_tab);
            break;
        case 1:
            // The title of tab 1 depends on the response's area: worldwide when the scope is
            // WORLDWIDE, popular otherwise.
            if (output.getEventOutput().getArea() == PopularityScope.WORLDWIDE) {
                result = getString(R.string.entertainment_worldwide_tab);
            }
            else {
                result = getString(R.string.entertainment_popular_tab);
            }
            break;
        case 2:
            result = getString(R.string.entertainment_upcoming_tab);
            break;
        case 3:
            result = getString(R.string.entertainment_concerts_tab);
            break;
        case 4:
            result = getString(R.string.entertainment_festivals_tab);
            break;
        case 5:
            result = getString(R.string.entertainment_sports_tab);
            break;
        default:
            // Valid indexes are 0 to 5.
            throw new IllegalStateException("Invalid tab ID " + tabIndex);

        }
        return result;
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        // Only tabs 0 and 1 are built here, as results fragments over the local or expanded list
        // of the current response. Tabs 2 to 5 return null here, because their fragment class was
        // already passed to sendNlpRequest in addTab.
        Bundle bundle = new Bundle();
        switch (tabIndex) {
        case 0:
            bundle.putInt("EXTRA_WHICH_LIST", 0);
            return DomainActionHandler.createFragment(EntertainmentResultsFragment.class, null, bundle);
        case 1:
            bundle.putInt("EXTRA_WHICH_LIST", 1);
            return DomainActionHandler.createFragment(EntertainmentResultsFragment.class, null, bundle);
        default:
            return null;

        }
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.loader_events;
    }

    @Override
    protected final List<String> getHints() {
        // Builds a new list of fourteen fixed trivia lines on each call.
        List<String> origHints = new ArrayList<String>();
        origHints.add("John Lennon's final concert appearance was in Madison Square Garden, NY.");
        origHints.add("The world's largest carnival festival is held in Salvador and Bahia, Brazil.");
        origHints.add("The first modern Olympic Games were held in Greece in 1896.");
        origHints.add("The world's largest music festival, Summerfest, is hosted in Milwaukee, Wisconsin.");
        origHints.add("The Delhi Expo in India is the world's largest auto show, with over 2 million visitors.");
        origHints.add("Michael Jackson's memorial service cost $1.4 million.");
        origHints.add("Prince William and Kate Middleton's wedding had 25 million attendees.");
        origHints.add("On the Monday following the Super Bowl, 6% of workers called in sick.");
        origHints.add("Disney resorts require those playing Mickey Mouse to be exactly 5'2 tall.");
        origHints.add("There is a Cheese-Rolling Festival in England.");
        origHints.add("Men literally jump over babies in Spain's Baby Jumping Festival.");
        origHints.add("An annual Sandwich Celebration is held in London, England.");
        origHints.add("The World Championship Bathtub Race started in 1967.");
        origHints.add("The BugFest in Raleigh offers waxworm salads.");
        return origHints;
    }
}
