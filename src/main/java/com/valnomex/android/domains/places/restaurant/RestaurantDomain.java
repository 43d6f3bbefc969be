/*
 * Routes restaurant requests to the restaurant result list, validating responses with the business
 * validator. This happens only when Yelp is enabled in the tile settings; otherwise it shows an
 * error saying restaurants are not supported in the user's country.
 */
package com.valnomex.android.domains.places.restaurant;

import android.content.Context;

import com.valnomex.android.domains.ActivityDomainHandler;
import com.valnomex.android.domains.TileSettings;
import com.valnomex.android.domains.places.BusinessResponseValidator;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

public final class RestaurantDomain extends ActivityDomainHandler {
    public RestaurantDomain() {
        super(RestaurantResultListActivity.class, new BusinessResponseValidator());
    }

    @Override
    public final void handleActionWithTemplate(Context context, ValnomexResponse response, Template template) {
        // Without Yelp, no result list is opened at all.
        if (TileSettings.getInstance(context).isYelpEnabled()) {
            super.handleActionWithTemplate(context, response, template);
        } else {
            showAsrError(context, "We currently don't support restaurants in your country", false);
        }
    }
}
