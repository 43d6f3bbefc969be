/*
 * Shows the details of one ticket chosen from the results list. markLoaded reads the list-selector
 * and position extras, takes that ticket out of the platform response, sends an interlink request
 * for the item, builds share data and then lets the superclass finish loading. getSubtitle and
 * listTabIndexes dereference the ticket field that markLoaded sets. Tab 0 is the overview
 * fragment, and tab 1 exists only when the ticket has both coordinates. Transit-direction
 * interlinks are routed to tab 1.
 */
package com.valnomex.android.domains.entertainment;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.run.ValnomexMapActivity;
import com.valnomex.android.domains.share.ShareData;
import com.valnomex.android.domains.share.ShareTextSanitizer;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.EntertainmentTicket;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class EntertainmentDetailsActivity extends ValnomexMapActivity {
    private EntertainmentTicket ticket;

    @Override
    protected final void markLoaded() {
        // Both extras default to 0, so missing extras select the first local ticket.
        int selectedEvent = getIntent().getIntExtra("EXTRA_SELECTED_EVENT", 0);

        int whichList = getIntent().getIntExtra("EXTRA_WHICH_LIST", 0);

        EntertainmentOutput eo = JsonUtils.extractPlatformResponse(response, EntertainmentOutput.class);
        String itemId;

        // Any whichList other than 0 selects the expanded list, and the item id records which list
        // was used. For example, position 3 of the expanded list gives "expanded-3".
        if (whichList == 0) {
            ticket = eo.getEventOutput().getLocalEntertainment().get(selectedEvent);

            itemId = "local-" + selectedEvent;
        } else {
            ticket = eo.getEventOutput().getExpandedEntertainment().get(selectedEvent);

            itemId = "expanded-" + selectedEvent;
        }

        sendInterlinkRequest(itemId);

        final String itemType = getString(R.string.entertainment_share_item_type);
        final String requestId = response.getRequestInfo().getRequestId();
        ShareData shareData = null;

        // A share path is built only when both raw fields are non-empty and still non-empty after
        // sanitizing. For a 25-character sanitized name, the path is "event/" plus its first 20
        // characters, "/" and the venue. The full sanitized name becomes the share title.
        if (!StringUtils.anyEmpty(ticket.eventName, ticket.venue)) {
            String name = ShareTextSanitizer.sanitize(ticket.eventName);
            String venue = ShareTextSanitizer.sanitize(ticket.venue);
            if (!StringUtils.anyEmpty(name, venue)) {
                // the share path keeps at most 20 characters of the event name
                String path = "event/" + (name.length() > 20 ? name.substring(0, 20) : name) + "/" + venue;
                shareData = new ShareData(this, itemType, itemId, requestId, path,
                        ShareTextSanitizer.sanitize(ticket.eventName));
            }
        }

        // In the fallback case the path is a random UUID and the title is empty, so showShareBar
        // never receives null.
        if (shareData == null) {
            shareData = new ShareData(this, itemType,
                    itemId, requestId,
                    "event/" + UUID.randomUUID().toString(), "");
        }

        showShareBar(shareData);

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
    protected final String getSubtitle() {
        return ticket.getEventName();
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        Collection<Integer> result = new ArrayList<Integer>();
        result.add(0);

        // Tab 1 is listed only when both the latitude and the longitude strings are non-empty.
        if (!StringUtils.anyEmpty(ticket.getLocationLat(), ticket.getLocationLong()))
            result.add(1);
        return result;
    }

    @Override
    protected final String getTabId(int index) {
        String result;
        switch (index) {

        case 0:
            result = getString(R.string.entertainment_overview_tab);
            break;
        case 1:
            result = getString(R.string.entertainment_directions_tab);
            break;
        default:
            // Only indexes 0 and 1 are valid here. Any other index throws.
            throw new IllegalStateException("Invalid tab ID " + index);

        }
        return result;
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        DomainFragment result;
        // Only tab 0 gets a fragment here, built from this activity's extras. Tab 1 and every
        // other index return null.
        switch (tabIndex) {
        case 0:
            result = createFromExtras(EntertainmentDetailsFragment.class);
            break;
        default:
            result = null;
        }
        return result;
    }

    @Override
    public final int handleInterlink(ValnomexResponse response) {
        int result;
        switch (response.getPlatformResponse().getAction()) {
        // Transit-direction responses select tab 1, and every other action defers to the
        // superclass.
        case TRANSIT_DIRECTIONS:
            result = 1;
            break;
        default:
            result = super.handleInterlink(response);
        }
        return result;
    }

    @Override
    protected final String getCurrentItemId() {
        // Returns null until markLoaded has set ticket.
        return ticket != null ? ticket.getId() : null;
    }
}
