/*
 * Chooses which movies the results list shows and wires the list to the adapter. onCreate turns
 * the fragment arguments into indices into the response's full movie list, either one tab's list
 * or all three tab lists joined, and builds the adapter from them. onCreateView attaches that
 * adapter with a scroll listener and a row click listener. The click listener reads ticketIndices
 * and adapter, so both must be set before rows can be tapped.
 */
package com.valnomex.android.domains.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.DomainScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.service.entertain.EntertainmentOutput;
import org.valnomex.service.entertain.MovieFilters;
import org.valnomex.service.entertain.MovieListType;
import org.valnomex.service.entertain.MovieOutput;

public class MoviesResultsFragment extends DomainFragment {

    MoviesResultsAdapter adapter;
    /**
     * Row position to index in the full movie list; shared with the adapter and the click
     * listener.
     */
    List<Integer> ticketIndices;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle fragmentArgs = getArguments();
        MovieOutput movieOutput = JsonUtils.extractPlatformResponse(getResponse(), EntertainmentOutput.class).getMovieOutput();
        boolean allMovies = fragmentArgs.getBoolean("MoviesResultsFragment.EXTRA_SHOW_ALL_MOVIES", false);

        if (movieOutput == null) {
            ticketIndices = new ArrayList<Integer>();
        } else if (allMovies) {
            MovieFilters filters = movieOutput.getMovieFilters();
            ticketIndices = new ArrayList<Integer>();
            appendIds(ticketIndices , filters.tabFilter.get(MovieListType.RESULTS));
            appendIds(ticketIndices , filters.tabFilter.get(MovieListType.NOW_PLAYING));
            appendIds(ticketIndices , filters.tabFilter.get(MovieListType.OPENING_SOON));
        } else {
            int activeTab = fragmentArgs.getInt("EXTRA_ACTIVE_TAB", 0);

            // Tabs 0, 1 and 2 map to results, now playing and opening soon; any other value keeps
            // results.
            MovieListType listType = MovieListType.RESULTS;
            switch (activeTab) {
                case 0: listType = MovieListType.RESULTS; break;
                case 1: listType = MovieListType.NOW_PLAYING; break;
                case 2: listType = MovieListType.OPENING_SOON; break;
            }

            // Here the tab filter's own list is used rather than a copy.
            ticketIndices = movieOutput.getMovieFilters().getTabFilter().get(listType);
        }
        adapter = new MoviesResultsAdapter(getActivity(), movieOutput, ticketIndices);
    }

    private static void appendIds(List<Integer> target, List<Integer> source) {
        if (source != null && target != null) {
            for (int integer : source) {
                target.add(integer);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movies_results, container, false);

        ListView resultsList = (ListView) view.findViewById(R.id.movies_results_list);
        resultsList.setOnScrollListener(new DomainScrollListener((DomainActivity) getActivity()));
        // An empty footer adds a trailing row after the results. It is not selectable, since its
        // position is past ticketIndices.
        resultsList.addFooterView(new View(view.getContext()), null, false);
        resultsList.setAdapter(adapter);
        resultsList.setOnItemClickListener(new ResultClickListener(this));
        return view;
    }
}
