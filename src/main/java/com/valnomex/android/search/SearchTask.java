package com.valnomex.android.search;

import android.net.Uri;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;

/**
 * Looks up the page that a web search for the utterance finds first on the domain's
 * authoritative site (the search's redirect to its first result); the result is that page's URL,
 * or null.
 */
public class SearchTask extends AsyncTask<String, Void, String> {
    private final Domain domain;
    private final ResultListener listener;
    private String resultUrl;

    /**
     * intentType is not stored.
     */
    public SearchTask(Domain domain, IntentType intentType, ResultListener listener) {
        this.domain = domain;
        this.listener = listener;
    }

    /**
     * Only domains with an authoritative site are searched.
     */
    public boolean isSupportedDomain() {
        return getSite() != null;
    }

    private String getSite() {
        // Only KNOWLEDGE has a site; every other domain gets null.
        switch (domain) {
            case KNOWLEDGE:
                return "wolframalpha.com";
            default:
                return null;
        }
    }

    /**
     * The search's own URL, set once the task runs.
     */
    public String getResultUrl() {
        return resultUrl;
    }

    @Override
    protected String doInBackground(String... utterance) {
        // btnI=1 asks for a redirect to the first result instead of a result page. Uri.encode
        // escapes the whole query, spaces included. Only the first utterance is used.
        resultUrl = "https://www.google.com/search?btnI=1&q=" + Uri.encode("site:" + getSite() + " " + utterance[0]);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resultUrl).openConnection();
            // Redirects are not followed, so Location holds the first result's URL. It is null
            // when the response is not a redirect.
            connection.setInstanceFollowRedirects(false);
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String url) {
        // The URL is not handed on; listeners get only the call.
        listener.onSearchFinished();
    }
}
