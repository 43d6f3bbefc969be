/*
 * Shows the wiki part of a knowledge response: its title, a summary cut to at most 400 characters,
 * a key-value table and a button that opens the full article. onCreate extracts the wiki part and
 * onCreateView reads it, so the view depends on onCreate having run.
 */
package com.valnomex.android.domains.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.knowledge.KeyValuePair;
import org.valnomex.service.knowledge.KnowledgeOutput;
import org.valnomex.service.knowledge.WikiOutput;

public class WikipediaFragment extends DomainFragment {
    /**
     * Package-visible so WikipediaClickListener can read the article title.
     */
    WikiOutput wikiOutput;
    private KnowledgeOutput knowledgeOutput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        knowledgeOutput = JsonUtils.extractPlatformResponse(getResponse(), KnowledgeOutput.class);
        wikiOutput = knowledgeOutput.getWikiOutput();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.knowledge_wikipedia, null);


        TextView title = (TextView) v.findViewById(R.id.knowledge_wikipedia_title);
        title.setText(wikiOutput.getTitle());

        TextView summary = (TextView) v.findViewById(R.id.knowledge_wikipedia_summary);
        String summaryText = wikiOutput.getSummary();
        // Longer summaries keep 397 characters plus three dots, exactly 400 in all; for example, a
        // 500-character summary shows characters 0 to 396 then "...". A summary of exactly 400
        // characters is shown whole.
        if (summaryText.length() > 400) {
            summary.setText(summaryText.substring(0, 397) + "...");
        } else {
            summary.setText(summaryText);
        }

        LinearLayout table = (LinearLayout) v.findViewById(R.id.knowledge_wikipedia_table);
        for (KeyValuePair kv : wikiOutput.getTable()) {
            // Each pair gets its own inflated row, appended in table order.
            View tableCell = inflater.inflate(R.layout.knowledge_wikipedia_table_cell, null);
            TextView key = (TextView) tableCell.findViewById(R.id.knowledge_wikipedia_table_cell_key);
            key.setText(kv.getKey());
            TextView val = (TextView) tableCell.findViewById(R.id.knowledge_wikipedia_table_cell_value);
            val.setText(kv.getValue());
            table.addView(tableCell);
        }
        // An empty table hides its container so no blank block shows.
        if (wikiOutput.getTable().size() == 0) {
            table.setVisibility(View.GONE);
        }

        v.findViewById(R.id.knowledge_wikipedia_button).setOnClickListener(new WikipediaClickListener(this));

        return v;
    }
}
