/*
 * Opens the results link from a YouTube search response through the inherited URI-opening helper.
 * It throws IllegalArgumentException instead when StringUtils.anyEmpty reports the link as empty.
 */
package com.valnomex.android.domains.search;

import android.content.Context;
import android.net.Uri;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.websearch.YoutubeSearchOutput;

public final class YoutubeSearchHandler extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        YoutubeSearchOutput output = JsonUtils.extractPlatformResponse(response, YoutubeSearchOutput.class);
        // The link is checked as a one-element array because anyEmpty takes an array of strings.
        if (!StringUtils.anyEmpty(new String[]{output.resultsLink})) {
            openUri(context, Uri.parse(output.resultsLink));
        } else {
            throw new IllegalArgumentException("Invalid YouTube search response");
        }
    }
}
