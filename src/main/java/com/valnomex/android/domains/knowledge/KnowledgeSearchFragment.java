/*
 * Builds the knowledge search header: a free-form text and speech box plus six suggestion views.
 * Typed searches, speech results and suggestion taps each reach search through their own listener
 * class. search hides the keyboard and passes the query to the host KnowledgeActivity. The
 * activity calls hideSuggestions and setSearchText, so both need onCreateView to have run first.
 */
package com.valnomex.android.domains.knowledge;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.view.FreeFormAsrField;

import org.valnomex.service.runtime.common.InputMode;

public class KnowledgeSearchFragment extends DomainFragment {

    /**
     * Package-visible so the listener classes can read its text and input type.
     */
    FreeFormAsrField searchBox;
    private View suggestionsView;

    // Hides the keyboard and sends the query to the activity
    final void search(String query, InputMode inputMode) {
        // The host must be a KnowledgeActivity, or this cast throws.
        KnowledgeActivity knowledgeActivity = (KnowledgeActivity) activity;

        InputMethodManager inputMethodManager = (InputMethodManager) knowledgeActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the soft keyboard with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
        knowledgeActivity.sendQuery(query, inputMode);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.knowledge_search, null);

        searchBox = (FreeFormAsrField) v.findViewById(R.id.knowledge_search_box);
        suggestionsView = v.findViewById(R.id.knowledge_search_suggestions);

        searchBox.setColors(getResources().getColor(R.color.domain_tile_knowledge));
        searchBox.setHint(getString(R.string.knowledge_search_hint));
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Plain text with autocorrect; the search action key fires SearchEditorActionListener.
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchBox.setOnSpeechResultListener(new SpeechResultHandler(this));

        // One listener serves all six suggestions and reads the query from whichever view was
        // tapped.
        SuggestionClickListener listener = new SuggestionClickListener(this);
        v.findViewById(R.id.knowledge_search_suggestion_1).setOnClickListener(listener);
        v.findViewById(R.id.knowledge_search_suggestion_2).setOnClickListener(listener);
        v.findViewById(R.id.knowledge_search_suggestion_3).setOnClickListener(listener);
        v.findViewById(R.id.knowledge_search_suggestion_4).setOnClickListener(listener);
        v.findViewById(R.id.knowledge_search_suggestion_5).setOnClickListener(listener);
        v.findViewById(R.id.knowledge_search_suggestion_6).setOnClickListener(listener);

        return v;
    }

    final void hideSuggestions() {
        suggestionsView.setVisibility(View.GONE);
    }

    final void setSearchText(String text) {
        searchBox.setText(text);
    }
}
