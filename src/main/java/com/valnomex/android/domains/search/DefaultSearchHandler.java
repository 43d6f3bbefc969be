/*
 * Opens a web search with whichever engine the user chose in the default shared preferences,
 * taking that engine's URL from the response's map of search URLs. It throws
 * IllegalArgumentException when the output or its URL map is missing, or when the chosen URL is
 * empty.
 */
package com.valnomex.android.domains.search;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.websearch.DefaultSearchOutput;
import org.valnomex.service.websearch.SearchProvider;

public final class DefaultSearchHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        DefaultSearchOutput output = JsonUtils.extractPlatformResponse(response, DefaultSearchOutput.class);
        if (output == null || output.getSearchUrls() == null) {
            throw new IllegalArgumentException("Invalid default search response");
        }
        String url;
        // The preference defaults to "Google" when unset. Only a value equal to "bing", ignoring
        // case, selects the Bing URL, and any other value, including unknown engine names, falls
        // back to the Google URL.
        if ("bing".equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("com.valnomex.android.SEARCH_ENGINE", "Google"))) {
            url = output.getSearchUrls().get(SearchProvider.BING);
        } else {
            url = output.getSearchUrls().get(SearchProvider.GOOGLE);
        }
        // The URL taken from the map is checked with StringUtils.anyEmpty before opening, so a
        // provider with no usable URL ends in the same error as a missing map.
        if (!StringUtils.anyEmpty(new String[]{url})) {
            openUri(context, Uri.parse(url));
        } else {
            throw new IllegalArgumentException("Invalid default search response");
        }
    }
}
