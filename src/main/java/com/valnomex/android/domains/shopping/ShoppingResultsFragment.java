/*
 * Shows one provider's shopping results as a list and lets the user narrow them by brand, price
 * and category facets. The data lives in the host ShoppingResultsActivity's search output, keyed
 * by the provider code in the fragment arguments. getItems reads that data and sorts a copy in the
 * activity's price order. runFacetedSearch marks the fragment as searching, shows a refining
 * overlay and starts a FacetedSearchTask, whose callback onFacetedSearchResult merges the new
 * facets and results into the shared ProviderData, rebuilds the list and hides the overlay. The
 * host activity must be a ShoppingResultsActivity, because every path casts to it.
 */
package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.ShoppingListSelection;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.shopping.FacetedSearchInput;
import org.valnomex.service.shopping.FacetedSearchOutput;
import org.valnomex.service.shopping.PriceSortOrder;
import org.valnomex.service.shopping.Provider;
import org.valnomex.service.shopping.ProviderData;
import org.valnomex.service.shopping.SearchShoppingOutput;
import org.valnomex.service.shopping.ShoppingItem;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.BaseListFragment;

public class ShoppingResultsFragment extends BaseListFragment {
    protected static final String logTag = ShoppingResultsFragment.class.getSimpleName();

    /**
     * True from runFacetedSearch until onFacetedSearchResult runs. If the task skips its callback
     * because the fragment has detached, the flag stays true.
     */
    boolean searching;
    /**
     * Both views are created in onCreateView and shown or hidden together by setRefining; they are
     * null before onCreateView has run.
     */
    private View overlay;
    private View refiningView;

    /**
     * Called on the UI thread by FacetedSearchTask. A null response, output or data only logs an
     * error. The facet buttons are still refreshed and the overlay hidden on every path, so the
     * list is never left disabled.
     */
    final void onFacetedSearchResult(ValnomexResponse response) {
        searching = false;

        if (response != null) {
            // The request id may be null when the reply carries no request info; it is still
            // recorded against each item.
            String requestId = (response.getRequestInfo() != null) ? response.getRequestInfo().getRequestId() : null;
            FacetedSearchOutput facetOutput = JsonUtils.extractPlatformResponse(response, FacetedSearchOutput.class);

            if (facetOutput != null) {
                ProviderData updatedPdata = facetOutput.getData();

                if (updatedPdata != null) {
                    // A facet from the reply replaces the stored one only when it is non-null and
                    // hasEnabledFacet reports false for it. Otherwise the stored facet, with the
                    // user's selection, is kept.
                    if (!ShoppingUtils.hasEnabledFacet(updatedPdata.getBrandFacet()) && (updatedPdata.getBrandFacet() != null)) {
                        getProviderData().setBrandFacet(updatedPdata.getBrandFacet());
                    }

                    if (!ShoppingUtils.hasEnabledFacet(updatedPdata.getPriceFacet()) && (updatedPdata.getPriceFacet() != null)) {
                        getProviderData().setPriceFacet(updatedPdata.getPriceFacet());
                    }

                    if (!ShoppingUtils.hasEnabledFacet(updatedPdata.getCategoryFacet()) && (updatedPdata.getCategoryFacet() != null)) {
                        getProviderData().setCategoryFacet(updatedPdata.getCategoryFacet());
                    }

                    // Results are replaced outright, even by null; getItems treats null as an
                    // empty list.
                    getProviderData().setResults(updatedPdata.getResults());

                    if (updatedPdata.getResults() != null) {
                        // Each new item is tagged with this reply's request id so that
                        // onItemSelected can later pass it on to the product screen.
                        for (ShoppingItem item : updatedPdata.getResults()) {
                            ((ShoppingResultsActivity) activity).setRequestId(getProviderId(), item, requestId);
                        }
                    }

                    // Rebuilt through getItems so the activity's current price order is applied to
                    // the new results.
                    setItems(getItems());
                    listView.scrollTo(0, 0);
                } else {
                    Log.e(logTag, "null facet search FacetedSearchOutput.data");
                }
            } else {
                Log.e(logTag, "null facet search FacetedSearchOutput");
            }
        } else {
            Log.e(logTag, "null facet search ValnomexResponse");
        }

        ((ShoppingResultsActivity) activity).refreshFacetButtons();
        // Runs after every branch and re-enables the list that runFacetedSearch disabled.
        setRefining(false);
    }

    @Override
    protected final ListSelection createSelection(Object object, int idx) {
        ShoppingItem item = (ShoppingItem) object;
        return new ShoppingListSelection(idx, item.getName(), item.getProductId(), item.getBrand(),
                getProviderId() != null ? getProviderId().toString() : null,
                item.getOrigPrice(), item.getSalePrice(), item.getMerchant() != null ? item.getMerchant().getName() : null);
    }

    @Override
    public final void onItemSelected(int position, Object object) {
        ShoppingItem product = (ShoppingItem) object;

        // The position is the row's index in the list as displayed, which is the sorted copy when
        // a price order is active.
        Intent intent = DomainActionHandler.createDomainIntent(ShoppingProductActivity.class, activity, getResponse());
        intent.putExtra("ShoppingProductActivity.EXTRA_PROVIDER_ID", getArguments().getInt("ShoppingResultsShoppingItemFragment.EXTRA_PROVIDER_ID"));
        intent.putExtra("ShoppingProductActivity.EXTRA_PRODUCT_INDEX", position);
        intent.putExtra("ShoppingProductActivity.EXTRA_PRODUCT_REQUEST_ID", ((ShoppingResultsActivity) activity).getRequestId(getProviderId(), product));
        startActivity(intent);
    }

    @Override
    public final void bindView(View cellView, Object object, int position) {
        ShoppingItem item = (ShoppingItem) object;

        ImageLoader loader = ImageLoader.getInstance(activity);
        ImageView iv = (ImageView) cellView.findViewById(R.id.shopping_store_results_cell_image);

        String imageUrl = item.getThumbnailUrl();
        // anyEmpty is given a one-element array, so it tests just this URL.
        if (StringUtils.anyEmpty(new String[]{imageUrl})) {
            // fall back to the first full-size image when there is no thumbnail
            if (item.getImageUrls() != null && !item.getImageUrls().isEmpty()) {
                imageUrl = item.getImageUrls().get(0);
            }
        }

        // With a URL, the image loads with a placeholder showing meanwhile. Without one, any load
        // still tied to this ImageView is cancelled before the no-image drawable is set.
        if (!StringUtils.anyEmpty(new String[]{imageUrl})) {
            loader.displayWithResource(imageUrl, iv, R.drawable.shopping_placeholder);
        } else {
            loader.cancel(iv);
            iv.setImageResource(R.drawable.shopping_noimage);
        }

        TextView title = (TextView) cellView.findViewById(R.id.shopping_store_results_cell_title);
        // Product names may contain HTML markup, so they are rendered through Html.fromHtml.
        title.setText(Html.fromHtml(item.getName()));

        ShoppingUtils.bindPrice((TextView) cellView.findViewById(R.id.shopping_store_results_cell_price), item);

        // The regular-price line is made visible or hidden in both branches, so a rebound cell
        // keeps no state from the item it showed before.
        if (ShoppingUtils.hasSaleDiscount(item)) {
            String regularPrice = ShoppingUtils.getPriceText(item.getOrigPrice());
            cellView.findViewById(R.id.shopping_store_results_cell_regprice).setVisibility(View.VISIBLE);
            ((TextView) cellView.findViewById(R.id.shopping_store_results_cell_regprice)).setText(String.format("%s: %s",
                    getResources().getString(R.string.shopping_regular_price), regularPrice));
        } else {
            cellView.findViewById(R.id.shopping_store_results_cell_regprice).setVisibility(View.GONE);
        }

        if (item.getPurchaseOptions() != null) {
            item.getPurchaseOptions().isEmpty();
        }
        ((TextView) cellView.findViewById(R.id.shopping_store_results_cell_sellers)).setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base layout must be a RelativeLayout, otherwise this cast throws.
        RelativeLayout v = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);

        // The overlay fills the layout and is added after the base content, so it draws above the
        // list. refiningView is added last and sits on top of both. The colour mask keeps the
        // tint's RGB and ANDs its alpha with 0xcc, so an opaque tint becomes alpha 0xcc, which is
        // 204 of 255 or about 80%.
        overlay = new View(container.getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(lp);

        // translucent shopping tint laid over the list while refining
        overlay.setBackgroundColor(getResources().getColor(R.color.domain_tile_shopping) & 0xccffffff);
        overlay.setVisibility(View.GONE);
        v.addView(overlay);

        // Inflated against v without attaching, so the RelativeLayout params from the XML apply;
        // the view is then added explicitly.
        refiningView = inflater.inflate(R.layout.shopping_refining, v, false);
        refiningView.setVisibility(View.GONE);
        v.addView(refiningView);

        return v;
    }

    /**
     * Needs onCreateView to have run, because overlay and refiningView are dereferenced without a
     * check.
     */
    private void setRefining(boolean refining) {
        overlay.setVisibility(refining ? View.VISIBLE : View.GONE);
        refiningView.setVisibility(refining ? View.VISIBLE : View.GONE);
        // Disabling the list blocks taps on the old results while the request is running.
        listView.setEnabled(!refining);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.shopping_store_results_cell;
    }

    public final Provider getProviderId() {
        // Reads the same argument key that onItemSelected forwards to the product screen.
        return Provider.fromCode(getArguments().getInt("ShoppingResultsShoppingItemFragment.EXTRA_PROVIDER_ID"));
    }

    final ProviderData getProviderData() {
        // getItems, runFacetedSearch and resetFacets dereference this entry directly, so the
        // result map must contain this provider.
        return getSearchOutput().getResultMap().get(getProviderId());
    }

    private SearchShoppingOutput getSearchOutput() {
        return ((ShoppingResultsActivity) activity).getSearchOutput();
    }

    /**
     * Returns the results in the activity's chosen price order. Sorting happens on a copy so the
     * stored order is never changed; with no price order the stored list itself is returned, or an
     * empty list when none is stored.
     */
    @Override
    public final List<ShoppingItem> getItems() {
        ProviderData providerData = getProviderData();
        List<ShoppingItem> rawItems = providerData.getResults();
        if (rawItems == null) {
            rawItems = new ArrayList<ShoppingItem>();
        }

        // Sorting happens only for the two price orders; any other value, including null, keeps
        // the stored order.
        PriceSortOrder sortOrder = ((ShoppingResultsActivity) activity).getShoppingCommand();
        List<ShoppingItem> sortedItems;
        if ((sortOrder == PriceSortOrder.SORT_PRICE_ASCENDING) || (sortOrder == PriceSortOrder.SORT_PRICE_DESCENDING)) {
            Comparator<ShoppingItem> comparator = new PriceComparator();

            // Descending order is the exact reverse of whatever order PriceComparator gives.
            if (sortOrder == PriceSortOrder.SORT_PRICE_DESCENDING) {
                comparator = Collections.reverseOrder(comparator);
            }

            sortedItems = new ArrayList<ShoppingItem>(rawItems);
            Collections.sort(sortedItems, comparator);
        } else {
            sortedItems = rawItems;
        }

        for (ShoppingItem item : sortedItems) {
            String s = "noCategories";
            if (item.getCategory() != null) {
                s = StringUtils.join(item.getCategory(), ",");
            }

            String.format("%s, categories: (%s)", item.getName(), s);
        }

        return sortedItems;
    }

    @Override
    public final View getFooterView() {
        // The footer is built for this fragment's provider.
        return ShoppingUtils.createStoreFooter(getProviderId(), activity);
    }

    @Override
    public final View getHeaderView() {
        return null;
    }

    final boolean isSearching() {
        return searching;
    }

    /**
     * The input combines the saved search state, the provider, and at most one enabled facet from
     * each of the price, brand and category groups.
     */
    final void runFacetedSearch() {
        ProviderData providerData = getProviderData();
        FacetedSearchInput input = new FacetedSearchInput(getSearchOutput().getSearchState(),
                ShoppingUtils.findEnabledFacet(providerData.getPriceFacet()),
                ShoppingUtils.findEnabledFacet(providerData.getBrandFacet()),
                ShoppingUtils.findEnabledFacet(providerData.getCategoryFacet()),
                getProviderId());

        // The flag is set before the task starts and before the facet buttons are refreshed, so
        // the refresh runs with searching already true.
        searching = true;
        FacetedSearchTask task = new FacetedSearchTask(this, DelegateClient.getInstance(activity));
        task.execute(input);
        setRefining(true);
        ((ShoppingResultsActivity) activity).refreshFacetButtons();
    }

    /**
     * Disables the enabled facet in each of the three groups. A search starts only if at least one
     * facet was enabled, and the return value says whether one started. For example, if only a
     * brand facet is enabled, it is disabled, one search runs and the method returns true. If none
     * is enabled, nothing is sent and it returns false.
     */
    public final boolean resetFacets() {
        boolean needsRequery = false;
        ProviderData providerData = getProviderData();

        if (ShoppingUtils.hasEnabledFacet(providerData.getBrandFacet())) {
            ShoppingUtils.findEnabledFacet(providerData.getBrandFacet()).setEnabled(false);
            needsRequery = true;
        }

        if (ShoppingUtils.hasEnabledFacet(providerData.getPriceFacet())) {
            ShoppingUtils.findEnabledFacet(providerData.getPriceFacet()).setEnabled(false);
            needsRequery = true;
        }

        if (ShoppingUtils.hasEnabledFacet(providerData.getCategoryFacet())) {
            ShoppingUtils.findEnabledFacet(providerData.getCategoryFacet()).setEnabled(false);
            needsRequery = true;
        }

        if (needsRequery) {
            runFacetedSearch();
        }

        return needsRequery;
    }
}
