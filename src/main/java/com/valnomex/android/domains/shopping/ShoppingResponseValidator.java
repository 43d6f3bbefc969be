/*
 * Checks a shopping response before display and reports rejection only by throwing
 * IllegalArgumentException; a normal return means the response is accepted. The action decides
 * which parts are read: an UmbrellaOutput gives shopping, places and command output, while an
 * online search gives shopping output alone. A response carrying command output is accepted
 * without result checks. Otherwise the results must be ones that the device's shopping support can
 * display.
 */
package com.valnomex.android.domains.shopping;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

import java.util.List;

import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.shopping.ProviderData;
import org.valnomex.service.shopping.Provider;
import org.valnomex.service.shopping.SearchShoppingOutput;
import org.valnomex.service.shopping.ShoppingCommandOutput;
import org.valnomex.service.shopping.ShoppingItem;
import org.valnomex.service.shopping.UmbrellaOutput;

import com.valnomex.android.networking.PhoneDataSyncService;

public final class ShoppingResponseValidator implements ResponseHandler {
  @Override
  public final void onResponse(ValnomexResponse valnomexResponse) {
    // Becomes true once any ranked provider has a non-empty result list.
    boolean hasShoppingResults = false;
    if (valnomexResponse == null) {
      throw new IllegalArgumentException("ValnomexResponse is null.");
    } else if (valnomexResponse.getPlatformResponse() == null) {
      throw new IllegalArgumentException("PlatformResponse is null.");
    } else {
      Action action = valnomexResponse.getPlatformResponse().getAction();
      SearchShoppingOutput searchShoppingOutput;
      GetBusinessListOutput placesOutput;
      ShoppingCommandOutput shoppingCommandOutput;
      // Only the two shopping actions are accepted; any other action is rejected.
      if (action == Action.SHOPPING_DEFAULT) {
        UmbrellaOutput umbrellaOutput = JsonUtils.extractPlatformResponse(valnomexResponse, UmbrellaOutput.class);
        if (umbrellaOutput == null) {
          throw new IllegalArgumentException("Error converting PlatformResponse to UmbrellaOutput.");
        }
        searchShoppingOutput = umbrellaOutput.getShoppingOutput();
        placesOutput = umbrellaOutput.getPlacesOutput();
        shoppingCommandOutput = umbrellaOutput.getShoppingCommandOutput();
      } else if (action == Action.SHOPPING_ONLINE) {
        searchShoppingOutput = JsonUtils.extractPlatformResponse(valnomexResponse, SearchShoppingOutput.class);
        if (searchShoppingOutput == null) {
          throw new IllegalArgumentException("Error converting PlatformResponse to SearchShoppingOutput.");
        }
        placesOutput = null;
        shoppingCommandOutput = null;
      } else {
        throw new IllegalArgumentException("Unrecognized action");
      }
      // A command output skips all result checks, so such responses pass once extraction succeeds.
      if (shoppingCommandOutput == null) {
        boolean hasBusinesses = placesOutput != null && placesOutput.getListOfBusinesses() != null && !placesOutput.getListOfBusinesses().isEmpty();
        // Google place results count only when shopping is unsupported; the supported branch looks
        // only at businesses.
        boolean hasGooglePlaces = placesOutput != null && placesOutput.getGoogleOutput() != null && placesOutput.getGoogleOutput().getResults() != null && !placesOutput.getGoogleOutput().getResults().isEmpty();
        boolean shoppingUnsupported = !PhoneDataSyncService.isShoppingSupported();
        // When not every provider is supported, only Google shopping results count toward
        // acceptance.
        boolean onlyGoogleShopping = !PhoneDataSyncService.areAllShoppingProvidersSupported();
        if (shoppingUnsupported) {
          // Without shopping support only place results can be shown.
          if (!hasBusinesses && !hasGooglePlaces) {
            throw new IllegalArgumentException("needs places");
          }
        } else {
          boolean hasGoogleShoppingResults = false;
          // A ranking with no result map is rejected. Each ranked provider must have data and a
          // non-null result list, even an empty one.
          if (searchShoppingOutput != null && searchShoppingOutput.getProviderRanking() != null) {
            if (searchShoppingOutput.getResultMap() == null) {
              throw new IllegalArgumentException();
            }
            for (Provider provider : searchShoppingOutput.getProviderRanking()) {
              ProviderData providerData = searchShoppingOutput.getResultMap().get(provider);
              if (providerData == null) {
                throw new IllegalArgumentException("null ShoppingData for a provider listed in the providerRanking");
              }
              List<ShoppingItem> results = providerData.getResults();
              if (results == null) {
                throw new IllegalArgumentException("null list of ShoppingItem for a provider listed in the providerRanking");
              } else if (!results.isEmpty()) {
                if (provider == Provider.GOOGLE) {
                  hasShoppingResults = true;
                  hasGoogleShoppingResults = true;
                } else {
                  hasShoppingResults = true;
                }
              }
            }
          }
          // Example: with only Google supported, a response with Walmart items but no Google items
          // and no businesses is rejected as "needs places".
          if (onlyGoogleShopping) {
            if (!hasGoogleShoppingResults && !hasBusinesses) {
              throw new IllegalArgumentException("needs places");
            }
          } else if (!hasBusinesses && !hasShoppingResults) {
            throw new IllegalArgumentException("No results found");
          }
        }
      }
    }
  }
}
