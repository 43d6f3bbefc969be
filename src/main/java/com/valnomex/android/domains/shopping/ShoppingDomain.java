/*
 * Routes a validated shopping response to a screen chosen by the device's tile settings. When
 * shopping is enabled it opens the shopping results activity. Otherwise, when the Yelp setting is
 * enabled, it opens the business list with the places part of the response. With neither setting
 * it shows an error message.
 */
package com.valnomex.android.domains.shopping;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.domains.TileSettings;
import com.valnomex.android.domains.places.business.BusinessResultListActivity;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.shopping.UmbrellaOutput;
import org.valnomex.service.templatation.Template;

public final class ShoppingDomain extends DomainActionHandler {
  /**
   * handleResponse hands every response to this validator, which throws IllegalArgumentException
   * when the data cannot be shown.
   */
  ResponseHandler responseHandler = new ShoppingResponseValidator();

  @Override
  public final void handleResponse(ValnomexResponse valnomexResponse) {
    this.responseHandler.onResponse(valnomexResponse);
  }

  @Override
  public final void handleActionWithTemplate(Context context, ValnomexResponse valnomexResponse, Template template) {
    TileSettings instance = TileSettings.getInstance(context);
    // The cast runs before any branch, so a platform response that is not an UmbrellaOutput fails
    // here even on the shopping path.
    UmbrellaOutput umbrellaOutput = (UmbrellaOutput) valnomexResponse.getPlatformResponse();
    if (instance.isShoppingEnabled()) {
      startDomainActivity(ShoppingResultsActivity.class, context, valnomexResponse, template);
    } else if (instance.isYelpEnabled()) {
      // The copy keeps every field of the original response except the platform response, which
      // becomes the places output that the business list expects.
      startDomainActivity(BusinessResultListActivity.class, context, new ValnomexResponse(valnomexResponse.getUserRequest(), valnomexResponse.getClassificaiton(), valnomexResponse.getStatus(), valnomexResponse.getException(), umbrellaOutput.getPlacesOutput(), valnomexResponse.getRequestInfo()), template);
    } else {
      showAsrError(context, "We currently don't support shopping in your country", false);
    }
  }
}
