/*
 * Builds a place-detail list from one details response: an optional open-hours row first, then one
 * row per section of the first menu, or a single error row when there is no usable menu, and a
 * logo row last. Expanded state for the hours row and each section lives in hoursExpanded and
 * sectionExpanded, which the two toggle listeners flip on click and getView reads when binding.
 * getCount caches its result, so the constructor fixes the row layout; getItemViewType, getSection
 * and getView all derive each row's meaning from that count. Section rows are rebuilt from scratch
 * on every bind.
 */
package com.valnomex.android.domains.places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.analytics.events.UiClickEvent;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.OpenLinkOnClickListener;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;
import org.valnomex.service.places.GetPlaceDetailsResponse;
import org.valnomex.service.places.Menu;
import org.valnomex.service.places.MenuContent;
import org.valnomex.service.places.MenuContentOption;
import org.valnomex.service.places.MenuContentType;
import org.valnomex.service.places.NormalizedOpenHour;
import org.valnomex.service.places.NormalizedOpenHours;
import org.valnomex.service.places.NormalizedTime;
import org.valnomex.service.places.OptionGroup;
import org.valnomex.service.places.Section;

public class PlacesMenuAdapter extends BaseAdapter {
    private static final String TAG = PlacesMenuAdapter.class.getSimpleName();

    /**
     * One flag per section of the first menu, indexed from 0 without the hours row; the first
     * starts expanded and the rest collapsed. Null when there is no menu.
     */
    List<Boolean> sectionExpanded;
    /**
     * Shared with the open-hours click listener; starts collapsed.
     */
    boolean hoursExpanded = false;

    private LayoutInflater inflater;
    private GetPlaceDetailsResponse response;
    private Menu menu;
    private String websiteUrl;
    private boolean hasOpenHours = false;
    private boolean hasMenu = false;
    private Context context;

    /**
     * -1 marks the count as not yet computed; after the first call the cached value is returned
     * every time.
     */
    private int cachedCount = -1;
    private boolean isYelp = false;

    @Override
    public Object getItem(int position) {
        return getSection(position);
    }

    public PlacesMenuAdapter(Context context, LayoutInflater inflater, GetPlaceDetailsResponse response, String websiteUrl, boolean isYelp) {
        this.inflater = inflater;
        this.response = response;
        this.websiteUrl = websiteUrl;
        this.isYelp = isYelp;

        NormalizedOpenHours hours = this.response.normalizedHours;

        // Open hours count as present when at least one weekday has a non-null, non-empty interval
        // list; a response with all seven days empty gets no hours row.
        hasOpenHours = hours != null && (
                hasHours(hours.getSunday()) ||
                hasHours(hours.getMonday()) ||
                hasHours(hours.getTuesday()) ||
                hasHours(hours.getWednesday()) ||
                hasHours(hours.getThursday()) ||
                hasHours(hours.getFriday()) ||
                hasHours(hours.getSaturday()));

        hasMenu = this.response.menus != null && this.response.menus.size() > 0;

        // Only the first menu is used. A menu whose section list is null or empty counts as no
        // menu at all, so the error row is shown instead.
        if (hasMenu) {
            menu = this.response.menus.get(0);
            if (menu.sections != null && menu.sections.size() > 0) {
                sectionExpanded = new ArrayList<Boolean>(menu.sections.size());
                // The first section starts expanded and every later one collapsed; for 3 sections
                // the list is true, false, false.
                sectionExpanded.add(true);

                for (int i = 1; i < menu.sections.size(); i++) {
                    sectionExpanded.add(false);
                }
            } else {
                hasMenu = false;
            }
        }

        this.context = context;
    }

    private static boolean hasHours(List<NormalizedOpenHour> hours) {
        return hours != null && !hours.isEmpty();
    }

    @Override
    public int getCount() {
        if (cachedCount != -1) {
            return cachedCount;
        } else {
            // Example: hours plus 3 sections gives 1 + 1 + 3 = 5 rows: hours at 0, sections at 1
            // to 3, logo at 4; with neither hours nor menu it gives 2 rows, the error row and then
            // the logo.
            cachedCount = 1; // For the image
            if (hasOpenHours) {
                cachedCount++;
            }
            if (hasMenu) {
                cachedCount += menu.sections.size();
            } else { // Error cell
                cachedCount++;
            }
            return cachedCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Section rows and the error row share type 1; getView tells them apart with hasMenu, so
        // both later return paths give the same value.
        if (position == getCount() - 1) { // Image
            return 0;
        } else if (hasOpenHours && position == 0) {
            return 2;
        } else if (!hasMenu && position == getCount() - 2) { // Error
            return 1;
        }
        return 1; // Section
    }

    @Override
    public int getViewTypeCount() {
        // Without an hours row only types 0 and 1 occur, so two types are enough; the count must
        // exceed every value getItemViewType returns.
        return hasOpenHours ? 3 : 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // The locu logo is not clickable
        int itemViewType = getItemViewType(position);
        // Hours, section and error rows are clickable; only the logo row is not.
        return itemViewType == 1 || itemViewType == 2;
    }

    /**
     * Type-1 rows are sections only when hasMenu is true, which is the only case in which getView
     * calls this; the hours row shifts section indexes by one, so with hours present position 1
     * maps to section 0.
     */
    private Section getSection(int position) {
        return getItemViewType(position) == 1 ?
            (hasOpenHours ? menu.sections.get(position-1) : menu.sections.get(position))
            : null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int itemViewType = getItemViewType(position);
        if (itemViewType == 2) {
            if (convertView == null) {
                // Inflated with a null parent, so the list's layout parameters are not applied to
                // the root view.
                convertView = inflater.inflate(R.layout.places_menu_open_hours_cell, null);
            }

            final View monToSunView = convertView.findViewById(R.id.places_menu_open_hours_monday_to_sunday);
            final View openedMarker = convertView.findViewById(R.id.places_menu_open_hours_marker_image_closed);
            final View closedMarker = convertView.findViewById(R.id.places_menu_open_hours_marker_image_opened);

            NormalizedOpenHours allDayHours = response.normalizedHours;
            TextView today = (TextView)convertView.findViewById(R.id.places_menu_open_hours_today_times);

            // Day of week: 1 = Monday ... 7 = Sunday
            List<NormalizedOpenHour> hours;
            // Today's row follows the device's current date in the default time zone.
            switch (DateTime.now().getDayOfWeek()) {
                case 1:
                    hours = allDayHours.getMonday();
                    break;
                case 2:
                    hours = allDayHours.getTuesday();
                    break;
                case 3:
                    hours = allDayHours.getWednesday();
                    break;
                case 4:
                    hours = allDayHours.getThursday();
                    break;
                case 5:
                    hours = allDayHours.getFriday();
                    break;
                case 6:
                    hours = allDayHours.getSaturday();
                    break;
                case 7:
                    hours = allDayHours.getSunday();
                    break;
                default:
                    hours = allDayHours.getMonday();
                    break;
            }

            // Today's summary and all seven weekday lines are refilled on every bind, so a
            // recycled row never shows another place's hours.
            today.setText(formatHours(hours));

            ((TextView)convertView.findViewById(R.id.places_menu_open_hours_monday_times)).setText(
                    formatHours(response.getNormalizedHours().getMonday()));
            ((TextView)convertView.findViewById(R.id.places_menu_open_hours_tuesday_times)).setText(
                    formatHours(response.getNormalizedHours().getTuesday()));
            ((TextView)convertView.findViewById(R.id.places_menu_open_hours_wednesday_times)).setText(
                    formatHours(response.getNormalizedHours().getWednesday()));
            ((TextView)convertView.findViewById(R.id.places_menu_open_hours_thursday_times)).setText(
                    formatHours(response.getNormalizedHours().getThursday()));
            ((TextView)convertView.findViewById(R.id.places_menu_open_hours_friday_times)).setText(
                    formatHours(response.getNormalizedHours().getFriday()));
            ((TextView)convertView.findViewById(R.id.places_menu_open_hours_saturday_times)).setText(
                    formatHours(response.getNormalizedHours().getSaturday()));
            ((TextView)convertView.findViewById(R.id.places_menu_open_hours_sunday_times)).setText(
                    formatHours(response.getNormalizedHours().getSunday()));

            // Visibility is restored from hoursExpanded so the row matches the state the toggle
            // listener last left it in.
            if (hoursExpanded) {
                monToSunView.setVisibility(View.VISIBLE);
                openedMarker.setVisibility(View.GONE);
                closedMarker.setVisibility(View.VISIBLE);
            } else {
                monToSunView.setVisibility(View.GONE);
                openedMarker.setVisibility(View.VISIBLE);
                closedMarker.setVisibility(View.GONE);
            }

            // A fresh listener replaces any earlier one on each bind; on collapse it shows the
            // first marker passed and hides the second, matching the collapsed state set just
            // above.
            convertView.setOnClickListener(new OpenHoursToggleListener(this, monToSunView, openedMarker, closedMarker));
        }
        else if (itemViewType == 1 && !hasMenu) {
            if (convertView == null) {
                convertView = (ViewGroup) inflater.inflate(R.layout.places_menu_error_cell, null);
            }

            View button = convertView.findViewById(R.id.places_menu_error_cell_website_button_layout);
            // With no website the button is hidden; otherwise it opens websiteUrl, with a Yelp
            // label and a different analytics event name when isYelp is set.
            if (websiteUrl.isEmpty()) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);

                if (isYelp) {
                    TextView buttonText = (TextView) convertView.findViewById(R.id.places_menu_error_cell_website_static_text);
                    buttonText.setText("visit Yelp page");

                    button.setOnClickListener(new OpenLinkOnClickListener(inflater.getContext(), websiteUrl,
                        new UiClickEvent("Places.VisitYelpPage")));
                } else {
                    button.setOnClickListener(new OpenLinkOnClickListener(inflater.getContext(), websiteUrl,
                            new UiClickEvent("Places.VisitWebsite")));
                }
            }
        }
        else if (itemViewType == 0) {
            if (convertView == null) {
                // The logo row only needs inflating; it has no data to bind.
                convertView = (ViewGroup) inflater.inflate(R.layout.locu_logo, null);
            }
        }
        else if (itemViewType == 1 && hasMenu) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.places_menu_cell, null);
            }

            LinearLayout subMenu = (LinearLayout) convertView.findViewById(R.id.places_menu_cell_items_menu_layout);
            Section menuSection = getSection(position);

            // Blank or whitespace-only names fall back to a fixed label so the title is never
            // empty.
            if (menuSection.section_name.trim().isEmpty()) {
                ((TextView)convertView.findViewById(R.id.places_menu_cell_title)).setText("Section");
            } else {
                ((TextView)convertView.findViewById(R.id.places_menu_cell_title)).setText(menuSection.section_name);
            }

            TextView description = (TextView)convertView.findViewById(R.id.places_menu_cell_description);
            description.setText("");
            description.setVisibility(View.GONE);
            // A recycled section row still holds the previous section's item views, so they are
            // removed before the bar and the new items are added.
            subMenu.removeAllViews();

            subMenu.addView(inflater.inflate(R.layout.places_menu_cell_bar, null));

            // Only the first subsection's contents are listed, and only entries of type ITEM
            // become rows; other content types are skipped.
            for (MenuContent item : menuSection.subsections.get(0).contents) {
                if (item.type.equals(MenuContentType.ITEM)) {
                    ViewGroup submenuItemView = (ViewGroup) inflater.inflate(R.layout.places_menu_cell_submenu_item, null);

                    if (item.name.trim().isEmpty()) {
                        ((TextView)submenuItemView.findViewById(R.id.places_menu_cell_submenu_item_title)).setText("Item");
                    } else {
                        ((TextView)submenuItemView.findViewById(R.id.places_menu_cell_submenu_item_title)).setText(item.name);
                    }

                    TextView descriptionView = (TextView)submenuItemView.findViewById(R.id.places_menu_cell_submenu_item_description);

                    // Each item view is freshly inflated, so hiding an empty description or price
                    // cannot leak into another item; prices get a dollar prefix, so "12" shows as
                    // $12.
                    if (item.description.isEmpty()) {
                        descriptionView.setVisibility(View.GONE);
                    } else {
                        descriptionView.setVisibility(View.VISIBLE);
                        descriptionView.setText(item.description);
                    }

                    if (item.price.isEmpty()) {
                        submenuItemView.findViewById(R.id.places_menu_cell_submenu_item_cost).setVisibility(View.GONE);
                    } else {
                        ((TextView)submenuItemView.findViewById(R.id.places_menu_cell_submenu_item_cost)).setText("$" + item.price);
                    }

                    // Option groups are appended inside the item view in order: the group label in
                    // upper case when anyEmpty is false for it, then, for each option with a name,
                    // its name and, if it has one, its price with a dollar prefix; an option
                    // without a name is skipped together with its price.
                    if (item.getOption_groups() != null) {
                        for (OptionGroup optionGroup : item.getOption_groups()) {
                            if (!StringUtils.anyEmpty(optionGroup.getText())) {
                                TextView optGroupView = (TextView)
                                        inflater.inflate(R.layout.places_menu_cell_submenu_item_optiongroup_name, null);
                                optGroupView.setText(optionGroup.getText().toUpperCase());
                                submenuItemView.addView(optGroupView);
                            }

                            if (optionGroup.getOptions() != null) {
                                for (MenuContentOption option : optionGroup.getOptions()) {
                                    if (!StringUtils.anyEmpty(option.getName())) {
                                        TextView optionName = (TextView)
                                                inflater.inflate(R.layout.places_menu_cell_submenu_item_option_name, null);
                                        optionName.setText(option.getName());
                                        submenuItemView.addView(optionName);

                                        if (!StringUtils.anyEmpty(option.getPrice())) {
                                            TextView optionPrice = (TextView)
                                                    inflater.inflate(R.layout.places_menu_cell_submenu_item_option_price, null);
                                            optionPrice.setText("$" + option.getPrice());
                                            submenuItemView.addView(optionPrice);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    subMenu.addView(submenuItemView);
                }
            }

            if (hasOpenHours) {
                position--; // adjust for the hours header
            }

            View openedMarker = convertView.findViewById(R.id.places_menu_cell_marker_image_currently_closed);
            View closedMarker = convertView.findViewById(R.id.places_menu_cell_marker_image_currently_opened);

            // sectionExpanded is indexed without the hours row: with hours present, row 1 becomes
            // index 0, the first section, which starts expanded.
            if (sectionExpanded.get(position)) {
                subMenu.setVisibility(View.VISIBLE);
                openedMarker.setVisibility(View.GONE);
                closedMarker.setVisibility(View.VISIBLE);
            } else {
                subMenu.setVisibility(View.GONE);
                openedMarker.setVisibility(View.VISIBLE);
                closedMarker.setVisibility(View.GONE);
            }

            // The listener gets the adjusted index and the two markers in the order it shows and
            // hides them on collapse, matching the states set just above.
            convertView.setOnClickListener(new MenuSectionToggleListener(this, position, subMenu, openedMarker, closedMarker));
        }

        return convertView;
    }

    private String formatHours(List<NormalizedOpenHour> hours) {
        // A null or empty list means the place is closed that day.
        if (hours == null || hours.size() == 0) {
            return "Closed";
        }

        StringBuilder sb = new StringBuilder();
        // Each interval goes on its own line: open and close times when both exist, otherwise the
        // raw text, otherwise "Closed"; two intervals therefore give two lines.
        for (NormalizedOpenHour hour : hours) {
            if (sb.length() != 0) sb.append("\n");
            if (hour.openTime != null && hour.closeTime != null) {
                sb.append(String.format("%s - %s",
                        formatTime(hour.openTime),
                        formatTime(hour.closeTime)));
            } else if (hour.rawData != null) {
                sb.append(hour.rawData);
            } else {
                sb.append("Closed");
            }
        }
        return sb.toString();
    }

    private String formatTime(NormalizedTime time) {
        // A missing hour defaults to 1 and a missing minute to 0, so a time with neither becomes
        // 01:00; values outside 0–23 and 0–59 make the Joda LocalTime constructor throw.
        int hours = time.getHours() == null ? 1 : time.getHours();
        int minutes = time.getMinutes() == null ? 0 : time.getMinutes();
        LocalTime localTime = new LocalTime(hours, minutes);

        return DateTimeFormats.formatTime(context, localTime);
    }
}
