/*
 * Builds the search tab: a text field, a button that opens a typing panel, a speech-recognition
 * button and an ETS indicator, each wired to a listener object that holds this fragment. The
 * collapse and expand animations loaded here each get a listener that is handed the input method
 * manager. A receiver registered for the fragment's whole life refreshes the ETS indicator on
 * broadcast, and every resume also refreshes it and re-enables the speech button.
 */
package com.valnomex.android.run;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.valnomex.android.R;
import com.valnomex.android.ets.EtsState;
import com.valnomex.android.utils.TypefaceCache;
import com.valnomex.android.view.DetectBackEditText;

/**
 * The Search tab with the text-entry search-field plus an ASR button.
 */
public class SearchFragment extends Fragment {
	DetectBackEditText searchField;
	RelativeLayout searchFieldLayout;
	ImageButton asrButton;
	/**
	 * Package-visible, like the views above, so the separate listener classes can use them.
	 */
	Animation collapseAnimation;
	Animation expandAnimation;
	private View etsLayout;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it spans the whole fragment rather
     * than one view lifecycle.
     */
    private BroadcastReceiver etsUpdateReceiver = new EtsUpdateReceiver(this);

	@Override
	public final View onCreateView(LayoutInflater layoutInflator, ViewGroup container, Bundle savedInstanceState) {
        View textSearch = layoutInflator.inflate(R.layout.main_activity_search, null);

		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		collapseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.expand_right_to_left);
		collapseAnimation.setAnimationListener(new CollapseAnimationListener(this, inputMethodManager));

		expandAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.expand_left_to_right);
		// Unlike the collapse listener, the expand listener is also given the inflated root view.
		expandAnimation.setAnimationListener(new HideKeyboardListener(this, inputMethodManager, textSearch));

		// Set up the search field
		searchFieldLayout = (RelativeLayout) textSearch.findViewById(R.id.main_activity_search_searchfield_layout);
		searchField = (DetectBackEditText) textSearch.findViewById(R.id.main_activity_search_searchfield);
		searchField.setOnBackPressedListener(new BackPressListener(this));
		searchField.setOnEditorActionListener(new TypingEditorListener(this));
		searchField.setTypeface(TypefaceCache.loadTypeface(textSearch.getContext(), "fonts/Roboto-Regular.ttf"));

        Button ticketSearch = (Button) textSearch.findViewById(R.id.main_activity_search_launch_type_button);
        ticketSearch.setOnClickListener(new ShowPanelClickListener(this));

		// Set up the ASR Button
		asrButton = (ImageButton) textSearch.findViewById(R.id.main_activity_search_launch_asr_button);
		asrButton.setOnClickListener(new AsrClickListener(this));

		// Set up the ETS layout listener
		etsLayout = textSearch.findViewById(R.id.main_activity_search_ets_layout);
		etsLayout.setOnClickListener(new EtsClickListener(this));

        return textSearch;
	}

    @Override
    public final void onResume() {
        // The speech button is re-enabled on every resume, and the ETS indicator is refreshed so a
        // change made while paused is shown.
        super.onResume();

        // Enable the Speak Button
        this.asrButton.setEnabled(true);

        // Show or hide the ETS indicator depending on the current ETS state
        updateEtsVisibility();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Receives update broadcasts when the ETS state changes
        // and the UI needs to be refreshed
        IntentFilter filter = new IntentFilter("AsrRequestCounter.ETS_UPDATE_INTENT");
        // Registered before super.onCreate; the filter's action is the literal text
        // AsrRequestCounter.ETS_UPDATE_INTENT, so senders must use exactly that string.
        getActivity().registerReceiver(etsUpdateReceiver, filter);

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Paired with onCreate's registration on the same activity.
        getActivity().unregisterReceiver(etsUpdateReceiver);
        super.onDestroy();
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
     */
    final void updateEtsVisibility() {
        // See if we should display the ETS indicator
        if (EtsState.isEnabled(getActivity())) {
            this.etsLayout.setVisibility(View.VISIBLE);
        } else {
            this.etsLayout.setVisibility(View.GONE);
        }
    }
}
