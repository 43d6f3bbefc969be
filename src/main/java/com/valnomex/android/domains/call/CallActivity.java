/*
 * Shows a choice of whom to call in a paged overlay. It has a contacts tab and, when the response
 * holds businesses, a businesses tab. markLoaded decides whether businesses exist before the base
 * class builds the tabs from getTabIds. It then opens the businesses tab if there are no contacts,
 * and records what was displayed as an analytics event. Contacts come from the intent extra that
 * CallContactHandler fills.
 */
package com.valnomex.android.domains.call;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.contacts.PhoneEntry;
import com.valnomex.android.domains.places.PlacesGpsUtils;
import com.valnomex.android.utils.CollectionUtils;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.valnomex.analytics.uidisplayed.CallListDisplayed;
import org.valnomex.service.phone.CallPhoneOutput;
import org.valnomex.service.places.PlacesBusiness;
import org.valnomex.service.runtime.common.GpsData;

public class CallActivity extends MetroViewPagerOverlayActivity {

    /**
     * Cached list of contacts to offer. It stays null until getContacts first reads it.
     */
    private ArrayList<Contact> contacts;

    @Override
    protected final CallTabColors createStyle() {
        return new CallTabColors(this, getResources().getColor(R.color.domain_tile_call));
    }

    /**
     * Set in each markLoaded call and read by getTabIds during the base markLoaded.
     */
    private boolean hasBusinesses;

    @Override
    protected final void markLoaded() {
        CallPhoneOutput output = JsonUtils.extractPlatformResponse(response, CallPhoneOutput.class);

        // This must be set before super.markLoaded(), because that call reads getTabIds(), which
        // depends on hasBusinesses.
        hasBusinesses = false;
        // A business counts only if one of the lists is non-null and non-empty. Either source
        // alone is enough.
        if ((output.businesses != null && output.businesses.size() > 0)
                || (output.googleOutput != null && output.googleOutput.results != null && output.googleOutput.results.size() > 0)) {
            hasBusinesses = true;
        }

        super.markLoaded();

        // tabPositions maps tab id 1 to its pager index. That index is 1 here, because tab 0
        // always comes first.
        if(hasBusinesses && this.getContacts().size() == 0) {
            super.pager.setCurrentItem(super.tabPositions.get(1));
        }

        CallListDisplayed analyticsDisplayed = new CallListDisplayed();

        List<String> personNames = new ArrayList<String>();
        List<String> personPhoneNumbers = new ArrayList<String>();
        List<String> personIds = new ArrayList<String>();
        List<String> businessNames = new ArrayList<String>();
        List<String> businessPhoneNumbers = new ArrayList<String>();
        List<String> businessIds = new ArrayList<String>();
        List<Double> businessRatings = new ArrayList<Double>();
        List<GpsData> businessGps = new ArrayList<GpsData>();

        for(Contact contact : getContacts()) {
            personNames.add(contact.getDisplayName());
            // An entry is added even when a contact has no phone (null), so the person lists stay
            // aligned index by index.
            PhoneEntry topPhone = CollectionUtils.first(contact.getPhones());
            personPhoneNumbers.add(topPhone != null ? topPhone.number : null);

            personIds.add(contact.getContactId());
        }

        // If we get points of interest
        if(output.getBusinesses() != null) {
            for (PlacesBusiness business : output.getBusinesses()) {
                businessNames.add(business.getName());
                businessPhoneNumbers.add(business.getPhone());
                businessIds.add(business.getId());
                businessRatings.add(business.getRating());
                businessGps.add(PlacesGpsUtils.toGpsData(business));
            }
        }

        analyticsDisplayed.setPersonNames(personNames);
        analyticsDisplayed.setPersonNumbers(personPhoneNumbers);
        analyticsDisplayed.setPersonIds(personIds);
        analyticsDisplayed.setPlaceNames(businessNames);
        analyticsDisplayed.setPlaceNumbers(businessPhoneNumbers);
        analyticsDisplayed.setPlaceIds(businessIds);
        analyticsDisplayed.setPlaceRatings(businessRatings);
        analyticsDisplayed.setPlaceGps(businessGps);

        // The event is built in every case but sent only when analytics is enabled.
        if (AnalyticsState.isEnabled()) {
            trackEvent(analyticsDisplayed);
        }
    }

    @Override
    protected final Collection<Integer> getTabIds() {
        // Tab 0, contacts, is always present. Tab 1 is added only when the last markLoaded found
        // businesses.
        Collection<Integer> tabIds = new ArrayList();
        tabIds.add(0);
        if (hasBusinesses) {
            tabIds.add(1);
        }
        return tabIds;
    }

    @Override
    protected final String getTabTitle(int position) {
        switch (position) {
            case 0:
                return getString(R.string.call_contacts_tab);
            case 1:
                return getString(R.string.call_businesses_tab);
        }
        // Only ids 0 and 1 come from getTabIds, so any other value reaching here is a caller
        // error.
        throw new IllegalStateException("Invalid tab ID " + position);
    }

    @Override
    protected final DomainFragment createTabFragment(int position) {
        switch (position) {
            case 0:
                return createFromExtras(CallContactsFragment.class);
            case 1:
                return createFromExtras(BusinessesFragment.class);
        }
        throw new IllegalStateException("Invalid tab ID " + position);
    }

    @Override
    protected final String getSubtitle() {
        return getString(R.string.call_which_contact);
    }

    /**
     * Read lazily from the intent extra that CallContactHandler fills, then cached for later calls.
     */
    public final ArrayList<Contact> getContacts() {
        if (contacts == null) {
            contacts = getIntent().getParcelableArrayListExtra("EXTRA_CONTACTS");
        }
        return contacts;
    }

}
