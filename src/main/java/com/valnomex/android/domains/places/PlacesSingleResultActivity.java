/*
 * Drives the single-business screen opened from a business list. markLoaded parses the list from
 * the activity's response, selects the business at the index given in the intent, decides whether
 * a deals tab exists and builds the share bar before the base class finishes loading. The tab
 * methods then read that selected business. Tabs use fixed indexes (0 overview, 1 menu, 2
 * directions, 3 deals, 4 nearby events), which handleInterlink and createDomain rely on as well.
 */
package com.valnomex.android.domains.places;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.share.ShareData;
import com.valnomex.android.domains.share.ShareTextSanitizer;
import com.valnomex.android.run.ValnomexMapActivity;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Single-result screen for one business out of a business list response; subclasses choose
 * restaurant or generic share wording through isRestaurant.
 */
public abstract class PlacesSingleResultActivity extends ValnomexMapActivity {

    /**
     * Set in markLoaded; getSubtitle reads it without a null check.
     */
    private GetBusinessListOutput businessListOutput;
    private PlacesBusiness selectedBusiness;
    /**
     * Position of the selected business in the list, taken from the EXTRA_ITEM_ID intent extra and
     * defaulting to 0.
     */
    private int itemIndex = 0;
    private boolean hasDeals = false;

    public abstract boolean isRestaurant();

    @Override
    protected final String getSubtitle() {
        return businessListOutput.listOfBusinesses.get(itemIndex).name;
    }

    @Override
    protected final String getCurrentItemId() {
        return selectedBusiness != null ? selectedBusiness.getId() : null;
    }

    public final int getItemIndex() {
        return itemIndex;
    }

    @Override
    protected final void markLoaded() {
        businessListOutput = JsonUtils.extractPlatformResponse(((DomainActivity) this).response, GetBusinessListOutput.class);
        itemIndex = getIntent().getIntExtra("EXTRA_ITEM_ID", 0);
        selectedBusiness = businessListOutput.listOfBusinesses.get(itemIndex);
        // Deals may be absent; only a non-null deal id turns on the deals tab.
        hasDeals = selectedBusiness.deals != null && selectedBusiness.deals.id != null;
        // The item id is the list position as text, not the business id that getCurrentItemId
        // returns.
        setItemId(String.valueOf(itemIndex));

        final String itemId = String.valueOf(itemIndex);
        final PlacesBusiness business = selectedBusiness;
        // The subclass's isRestaurant answer only selects the share item type string.
        final int shareSubjectId = isRestaurant() ? R.string.places_restaurant_share_item_type : R.string.places_business_share_item_type;
        final String itemType = getString(shareSubjectId);
        final String requestId = ((DomainActivity) this).response.getRequestInfo().getRequestId();
        String address = "";
        String city = "";
        if (business.location != null) {
            // The first address line is used only if no address line is empty
            if (business.location.address != null && !business.location.address.isEmpty()) {
                boolean containsEmpty = false;
                for (final String addressItem : business.location.address) {
                    if (StringUtils.anyEmpty(new String[]{addressItem})) {
                        containsEmpty = true;
                        break;
                    }
                }
                if (!containsEmpty) {
                    address = business.location.address.get(0);
                }
            }
            if (!StringUtils.anyEmpty(new String[]{business.location.city})) {
                city = business.location.city;
            }
        }
        final String name = business.name != null ? business.name : "";
        final ShareData shareData;
        // Without a name, a usable address and a city, the share path falls back to a random UUID
        // and the share text is empty.
        if (StringUtils.anyEmpty(new String[]{name, address, city})) {
            final String path = "place/" + UUID.randomUUID().toString();
            shareData = new ShareData(this, itemType, itemId, requestId, path, "");
        } else {
            final String sanitizedName = ShareTextSanitizer.sanitize(name);
            final String sanitizedAddress = ShareTextSanitizer.sanitize(address);
            final String sanitizedCity = ShareTextSanitizer.sanitize(city);
            // Only the sanitized name is cut, to 20 characters: a 25-character name keeps its
            // first 20. Address and city are used whole and joined by a plus sign, giving
            // place/name/address+city.
            final String path = "place" + "/" + (sanitizedName.length() > 20 ? sanitizedName.substring(0, 20) : sanitizedName) + "/" + sanitizedAddress + "+" + sanitizedCity;
            shareData = new ShareData(this, itemType, itemId, requestId, path, ShareTextSanitizer.sanitize(business.name));
        }
        showShareBar(shareData);

        // The base markLoaded runs only after the fields and share bar above are set.
        super.markLoaded();
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Overview and directions are always listed. The menu needs menuAvailable and deals need
        // hasDeals, so a business with both gives [0, 1, 2, 3]. Index 4 has a tab label but is
        // never listed here.
        final List<Integer> tabIndexes = new ArrayList<Integer>();
        tabIndexes.add(0);
        if (selectedBusiness != null && selectedBusiness.menuAvailable) {
            tabIndexes.add(1);
        }
        tabIndexes.add(2);
        if (hasDeals) {
            tabIndexes.add(3);
        }
        return tabIndexes;
    }

    @Override
    protected final String getTabId(final int index) {
        switch (index) {
        case 0:
            return getString(R.string.places_overview_tab);
        case 1:
            return getString(R.string.places_menu_tab);
        case 2:
            return getString(R.string.places_directions_tab);
        case 3:
            return getString(R.string.places_deal_tab);
        case 4:
            return getString(R.string.places_nearby_events_tab);
        default:
            throw new IllegalArgumentException("Unrecognized tab ID " + index);
        }
    }

    @Override
    public final int handleInterlink(final ValnomexResponse response) {
        // An interlink is routed to a tab index: business details go to the menu tab and transit
        // directions go to the directions tab. Any other action throws.
        switch (response.getPlatformResponse().getAction()) {
        case PLACES_BUSINESSFINDER_DETAILS:
            return 1;
        case TRANSIT_DIRECTIONS:
            return 2;
        default:
            throw new IllegalArgumentException("Unexpected interlink: " + response.getPlatformResponse().getAction());
        }
    }

    @Override
    protected final DomainFragment createDomain(final int index) {
        // Only the overview and deals tabs are built here; every other index returns null.
        DomainFragment domain = null;
        switch (index) {
            case 0:
                domain = createFromExtras(PlacesOverviewFragment.class);
                break;
            case 3:
                domain = createFromExtras(PlacesDealsFragment.class);
                break;
        }
        return domain;
    }

    public final String getBusinessUrl() {

        // Returns an empty string instead of null, which PlacesMenuFragment uses as its fallback
        // website URL.
        return selectedBusiness != null && selectedBusiness.url != null? selectedBusiness.url : "";
    }
}
