/*
 * Lists every theatre showing one movie, with a map button, name, address and a grid of showtimes
 * per day. onCreate picks the ticket from the platform response by the index in
 * EXTRA_SELECTED_EVENT; onCreateView inflates one cell per theatre and one day cell per showtimes
 * entry. A theatre with no showtimes gets a placeholder with a web search button instead. The
 * ticket field is read by that search listener when clicked.
 */
package com.valnomex.android.domains.movies;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.CustomTypefaceTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.MoviePerformance;
import org.valnomex.service.entertain.MovieShowtimes;
import org.valnomex.service.entertain.MovieTicket;
import org.valnomex.service.entertain.Theatre;

public class MoviesShowtimesFragment extends DomainFragment {

    MovieTicket ticket;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int movieIndex = getArguments().getInt("EXTRA_SELECTED_EVENT");
        EntertainmentOutput eventOutput = JsonUtils.extractPlatformResponse(getResponse(), EntertainmentOutput.class);
        ticket = eventOutput.getMovieOutput().getMovies().get(movieIndex);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movies_showtimes, null);

        LinearLayout theatersList = (LinearLayout) view.findViewById(R.id.movies_showtimes_list);
        for (Theatre theatre : ticket.getTheatreList()) {
            // Inflated without attaching so the cell gets layout params from the list, then added
            // once filled.
            View cell = inflater.inflate(R.layout.movies_showtimes_cell, theatersList, false);

            View locationButton = cell.findViewById(R.id.movies_showtimes_cell_location);
            // The map query holds the theatre's coordinates and name. %f uses Locale.US, so the
            // decimal separator is always a dot.
            String address = String.format(Locale.US, "(%f,%f) (%s)", theatre.getLocation().getGpsLat(), theatre.getLocation().getGpsLong(), theatre.getName());
            // The whole query is percent-encoded, so its spaces, commas and parentheses stay
            // inside one parameter.
            Uri uri = Uri.parse(String.format("http://maps.google.ca/maps?q=%s", Uri.encode(address)));
            locationButton.setOnClickListener(new MapClickListener(this, uri));

            // Theater
            TextView theaterView = (TextView) cell.findViewById(R.id.movies_showtimes_cell_theater);
            theaterView.setText(theatre.getName());

            // Address
            TextView addressView = (TextView) cell.findViewById(R.id.movies_showtimes_cell_address);
            addressView.setText(theatre.getLocation().getAddress() + ", " + theatre.getLocation().getCity());

            // Add a layout view for each day and its showtimes
            LinearLayout daysView = (LinearLayout) cell.findViewById(R.id.movies_showtimes_cell_days);
            int timeColor = getActivity().getResources().getColor(R.color.grey);
            SimpleDateFormat formatDay = new SimpleDateFormat("EEEE");
            // tempDay is shared by every day and time of this theatre: each day resets its month
            // and day, and each time then sets hour and minute on that date, keeping the current
            // year.
            Calendar today = Calendar.getInstance();
            Calendar tempDay = Calendar.getInstance();

            for (MovieShowtimes dayShowtimes : theatre.getShowtimes()) {
                View dayCell = inflater.inflate(R.layout.movies_showtimes_day_cell, daysView, false);
                TextView dayView = (TextView) dayCell.findViewById(R.id.movies_showtimes_day_cell_day);
                try {
                    // Dates are read as month-day, such as "3-14"; Calendar months count from
                    // zero, hence the minus one. A day matching today's day of year reads TODAY,
                    // others show the upper-cased weekday name, and an unparsable date shows the
                    // raw string.
                    String[] dateParts = dayShowtimes.getDate().split("-");
                    tempDay.set(Calendar.MONTH, Integer.parseInt(dateParts[0]) - 1);
                    tempDay.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[1]));
                    if (today.get(Calendar.DAY_OF_YEAR) == tempDay.get(Calendar.DAY_OF_YEAR)) {
                        dayView.setText("TODAY");
                    } else {
                        dayView.setText(formatDay.format(tempDay.getTime()).toUpperCase());
                    }
                } catch (Exception e) {
                    dayView.setText(dayShowtimes.getDate());
                }

                TableLayout table = (TableLayout) dayCell.findViewById(R.id.movies_showtimes_day_cell_table);
                TableRow row = null;
                int count = 0;
                // Width 0 with weight 1 gives each of the four cells in a row an equal share of
                // the width.
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
                Context context = view.getContext();
                for (MoviePerformance moviePerformance : dayShowtimes.getPerformances()) {
                    // Times are grouped four to a row: when count wraps to 0 the filled row is
                    // added and a new one started. Six times give one full row, then a row of two.
                    if (count == 4) {
                        count = 0;
                    }

                    if (count == 0) {
                        if (row != null) {
                            table.addView(row);
                        }
                        row = new TableRow(context);
                    }

                    CustomTypefaceTextView time = new CustomTypefaceTextView(view.getContext());
                    try {
                        // Each time is placed on tempDay's current date before formatting; an
                        // unparsable time is shown as received.
                        MovieHelper.setTimeOfDay(tempDay, moviePerformance.getTime());
                        time.setText(DateTimeFormats.formatTime(context, tempDay.getTimeInMillis()));
                    } catch (Exception skip) {
                        time.setText(moviePerformance.getTime());
                    }
                    time.setTextColor(timeColor);
                    time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                    time.setLayoutParams(params);
                    row.addView(time);
                    count++;
                }

                // The last row is padded with empty weighted views up to four cells so its times
                // line up with the columns above; six times get two spacers. A day without
                // performances adds no row.
                if (row != null) {
                    while (count < 4) {
                        View v = new View(view.getContext());
                        v.setLayoutParams(params);
                        row.addView(v);
                        count++;
                    }
                    table.addView(row);
                }

                daysView.addView(dayCell);
            }

            // situation where there are absolutely no showtimes
            if (theatre.getShowtimes().size() == 0) {
                // Inflating with a root attaches the layout to daysView and returns daysView, so
                // the search button is found inside it.
                View noShowTimesView = inflater.inflate(R.layout.movies_no_showtimes, daysView);
                View searchButton = noShowTimesView.findViewById(R.id.movies_no_showtimes_search);
                searchButton.setOnClickListener(new TheatreSearchClickListener(this, theatre));
            }

            theatersList.addView(cell);
        }

        return view;
    }
}
