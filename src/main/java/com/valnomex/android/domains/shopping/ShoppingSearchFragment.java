/*
 * Hosts the shopping search box and its five suggestion buttons. onCreateView configures the box
 * for text search and attaches listeners: typed searches go through SearchEditorActionListener,
 * speech results through ShoppingInputListener, and suggestion taps through one shared
 * TextOptionClickListener. submitSearch hides the soft keyboard and hands the query and input mode
 * to the host ShoppingResultsActivity. The remaining setters adjust the views after creation.
 */
package com.valnomex.android.domains.shopping;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import org.valnomex.service.runtime.common.InputMode;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.view.FreeFormAsrField;

public class ShoppingSearchFragment extends DomainFragment {
    /**
     * Assigned in onCreateView; SearchEditorActionListener reads it in this package to get the
     * input mode.
     */
    FreeFormAsrField searchBox;
    private View suggestionsView;

    final void submitSearch(String query, InputMode inputType) {
        ShoppingResultsActivity resultsActivity = (ShoppingResultsActivity) activity;
        ((InputMethodManager) resultsActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        // The keyboard is hidden before the search starts. The host activity must be a
        // ShoppingResultsActivity, otherwise the cast throws.
        resultsActivity.search(query, inputType);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout attributes on the root of this layout are not
        // applied.
        View v = inflater.inflate(R.layout.shopping_search, null);
        searchBox = (FreeFormAsrField) v.findViewById(R.id.shopping_search_box);
        searchBox.setColors(getResources().getColor(R.color.domain_tile_shopping));
        // The IME shows a search key, and pressing it reaches SearchEditorActionListener.
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);

        searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchBox.setOnSpeechResultListener(new ShoppingInputListener(this));
        suggestionsView = v.findViewById(R.id.shopping_search_suggestions);
        TextOptionClickListener textOptionClickListener = new TextOptionClickListener(this);
        v.findViewById(R.id.shopping_search_suggestion_1).setOnClickListener(textOptionClickListener);
        v.findViewById(R.id.shopping_search_suggestion_2).setOnClickListener(textOptionClickListener);
        v.findViewById(R.id.shopping_search_suggestion_3).setOnClickListener(textOptionClickListener);
        v.findViewById(R.id.shopping_search_suggestion_4).setOnClickListener(textOptionClickListener);
        v.findViewById(R.id.shopping_search_suggestion_5).setOnClickListener(textOptionClickListener);

        return v;
    }

    /**
     * Needs onCreateView to have run; suggestionsView is null before that.
     */
    final void setSuggestionsVisible(boolean visible) {
        suggestionsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    final void setSubtitleVisible(boolean visible) {
        // Guarded against a missing view, unlike setSuggestionsVisible and setQuery, which need
        // onCreateView to have run.
        if (getView() != null) {
            getView().findViewById(R.id.shopping_search_box_subtitle).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    final void setQuery(String query) {
        searchBox.setText(query);
    }
}
