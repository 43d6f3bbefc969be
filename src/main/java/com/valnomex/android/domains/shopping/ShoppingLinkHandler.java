/*
 * Opens the website link carried in a shopping UmbrellaOutput. Every failure ends in
 * IllegalArgumentException: a null response or platform response, a failed extraction, or an
 * exception while parsing or opening the link.
 */
package com.valnomex.android.domains.shopping;

import android.content.Context;
import android.net.Uri;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.shopping.UmbrellaOutput;

public final class ShoppingLinkHandler extends DomainActionHandler {
  @Override
  public final void handleAction(Context context, ValnomexResponse valnomexResponse) {
    if (valnomexResponse == null || valnomexResponse.getPlatformResponse() == null) {
      throw new IllegalArgumentException();
    }
    UmbrellaOutput umbrellaOutput = JsonUtils.extractPlatformResponse(valnomexResponse, UmbrellaOutput.class);
    if (umbrellaOutput != null) {
      String websiteLink = umbrellaOutput.getWebsiteLink();
      // Exceptions from parsing or opening the link are rethrown as IllegalArgumentException, so
      // callers handle one exception type.
      try {
        openUri(context, Uri.parse(websiteLink));
        return;
      } catch (Exception e) {
        throw new IllegalArgumentException();
      }
    }
    throw new IllegalArgumentException();
  }
}
