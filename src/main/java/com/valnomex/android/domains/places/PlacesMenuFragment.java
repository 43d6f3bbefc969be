/*
 * Shows a place's menu as one list. onCreate reads place details from the fragment's response and
 * picks a website URL, falling back to the hosting activity's business URL when the details have
 * none. onCreateView then hands the normalized menus, the URL and the fallback flag to
 * PlacesMenuAdapter. normalizeMenus rewrites the response in place, so the adapter gets a single
 * menu whose sections have content.
 */
package com.valnomex.android.domains.places;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.DomainScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnomex.service.places.GetPlaceDetailsResponse;
import org.valnomex.service.places.Menu;
import org.valnomex.service.places.MenuContent;
import org.valnomex.service.places.Section;

public class PlacesMenuFragment extends DomainFragment {
    
    private GetPlaceDetailsResponse placeDetails;
    private String websiteUrl;
    /**
     * True only when websiteUrl came from the activity instead of the place details.
     */
    private boolean usingFallbackUrl = false;
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);        
        placeDetails = JsonUtils.extractPlatformResponse(getResponse(), GetPlaceDetailsResponse.class);
        
        if (placeDetails.website_url == null || placeDetails.website_url.isEmpty()) {
            // The cast requires a PlacesSingleResultActivity host, whose getBusinessUrl gives an
            // empty string when no business is selected.
            websiteUrl = ((PlacesSingleResultActivity) activity).getBusinessUrl();
            usingFallbackUrl = true;
        } else {
            websiteUrl = placeDetails.website_url;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.places_menu, null);
        final ListView menuListView = (ListView) rootView.findViewById(R.id.places_menu_list);
        menuListView.setOnScrollListener(new DomainScrollListener((DomainActivity) activity));
        menuListView.setAdapter(new PlacesMenuAdapter(activity, inflater, normalizeMenus(placeDetails), websiteUrl, usingFallbackUrl));
        menuListView.setCacheColorHint(Color.TRANSPARENT);
        return rootView;
    }
    
    /**
     * Example: a menu "Dinner" with sections [unnamed, "Desserts"] and a menu "Drinks" with null
     * sections become one menu with sections ["Dinner", "Desserts"]. Each of these is then dropped
     * if its first subsection has no named or described item. The Section objects themselves are
     * renamed.
     */
    private static GetPlaceDetailsResponse normalizeMenus(final GetPlaceDetailsResponse response) {
    //Merge all menus into one, naming unnamed sections after their menu, then drop empty sections
        if (response.menus == null || response.menus.size() == 0) {
            return response;
        }
        if (response.getMenus() != null) {
            final Menu compositeMenu = new Menu();
            compositeMenu.sections = new ArrayList<Section>();
            for (final Menu menu : response.getMenus()) {
                if (menu.sections == null) {
                    continue;
                }
                for (final Section section : menu.sections) {
                    if (StringUtils.anyEmpty(new String[]{section.getSection_name()})) {
                        section.setSection_name(menu.getMenu_name());
                    }
                    compositeMenu.sections.add(section);
                }
            }
            // From here on response.menus holds exactly one menu, which the code below reads as
            // index 0.
            response.setMenus(Collections.singletonList(compositeMenu));
        }

        final Menu menu = response.menus.get(0);
        if (menu.sections == null || menu.sections.size() == 0) {
            return response;
        }

        List<Section> noEmptySections = new ArrayList<Section>();
        for (int i = 0; i < menu.sections.size(); i++) {
            final Section section = menu.sections.get(i);


            if (!isSectionEmpty(section)) {
                noEmptySections.add(section);
            }
        }

        // The section list is replaced only when at least one section was removed.
        if (noEmptySections.size() < response.menus.get(0).sections.size()) {
            response.menus.get(0).sections = noEmptySections;
        }
        return response;
    }

    /**
     * Only the first subsection is inspected, and the section counts as non-empty as soon as one
     * content has a non-empty name or description.
     */
    private static boolean isSectionEmpty(Section section) {
        if (section == null || section.subsections == null || section.subsections.size() == 0) {
            return true;
        }

        for (MenuContent content : section.subsections.get(0).contents) {
            if (!(StringUtils.anyEmpty(new String[]{content.name}) && StringUtils.anyEmpty(new String[]{content.description}))) {
                return false;
            }
        }
        return true;
    }
}
