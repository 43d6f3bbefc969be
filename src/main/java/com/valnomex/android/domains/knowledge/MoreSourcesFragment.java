/*
 * Offers three external search sites for the current request. Each button opens a browser view
 * whose URL carries the request text, percent-encoded.
 */
package com.valnomex.android.domains.knowledge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

public class MoreSourcesFragment extends DomainFragment implements View.OnClickListener {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.knowledge_more_sources, null);
        v.findViewById(R.id.knowledge_more_sources_google).setOnClickListener(this);
        v.findViewById(R.id.knowledge_more_sources_yahoo_answers).setOnClickListener(this);
        v.findViewById(R.id.knowledge_more_sources_answers_com).setOnClickListener(this);
        return v;
    }



    @Override
    public void onClick(View v) {
        // Uses the request text of the response this fragment was created with.
        String query = getResponse().getUserRequest();
        Uri uri;
        switch (v.getId()) {
            // Uri.encode escapes spaces and reserved characters, so "a & b" becomes "a%20%26%20b"
            // and cannot break the query string.
            case R.id.knowledge_more_sources_google: uri = Uri.parse("https://google.com/search?q=" + Uri.encode(query)); break;
            case R.id.knowledge_more_sources_yahoo_answers: uri = Uri.parse("http://answers.yahoo.com/search/search_result?p=" + Uri.encode(query)); break;
            case R.id.knowledge_more_sources_answers_com: uri = Uri.parse("http://www.answers.com/search?q=" + Uri.encode(query)); break;
            // Clicks from any other view are ignored.
            default: return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }
}
