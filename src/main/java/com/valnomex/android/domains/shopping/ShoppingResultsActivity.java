/*
 * Shopping results screen that sends shopping searches and turns each response into one tab per
 * provider that returned data, plus an optional local-businesses tab. It also manages the facet
 * filter buttons shown for the selected provider tab. onStartWithoutResponse either restores a
 * cached result or starts a background search, and search sends a user query. Both lead to
 * markLoaded, which unpacks the outputs, records a request id per product, updates the header
 * search fragment, selects the default tab and reports analytics. Tab indexes 0 to 3 are the four
 * fixed providers, 4 is local places and 5 is the empty-results tab; listTabIndexes, getTabId,
 * createDomain and onTabSelected all rely on this numbering. Facet buttons open choosers whose
 * results come back through onActivityResult, which toggles the chosen facet and reruns the
 * faceted search on the current fragment.
 */
package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.PhoneDataSyncService;
import com.valnomex.android.utils.CollectionUtils;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valnomex.analytics.uidisplayed.ShoppingListDisplayed;
import org.valnomex.service.places.GetBusinessListOutput;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.shopping.PriceSortOrder;
import org.valnomex.service.shopping.Provider;
import org.valnomex.service.shopping.ProviderData;
import org.valnomex.service.shopping.SearchShoppingInput;
import org.valnomex.service.shopping.ShoppingFacet;
import org.valnomex.service.shopping.ShoppingItem;
import org.valnomex.service.shopping.UmbrellaOutput;

public class ShoppingResultsActivity
    extends ShoppingActivity
{
    static final String TAG9 = ShoppingResultsActivity.class.getSimpleName();

    /**
     * loading and refreshing together decide whether markLoaded shows the header subtitle. A
     * startup background search sets both, and a user search clears both.
     */
    private boolean loading;
    /**
     * Tab to select after loading. Only the first provider with results, in ranking order, sets
     * it.
     */
    private Integer defaultTab;
    /**
     * Price sort command from the umbrella output. It keeps its value from the last response that
     * carried a command.
     */
    private PriceSortOrder shoppingCommand;
    private boolean refreshing;

    ShoppingFacet[] facets;
    /**
     * Maps a provider-and-product key to the request id of the response that delivered that
     * product.
     */
    private Map<String, String> productRequestIds = new HashMap<String, String>();

    private void setDefaultTab(final int defaultTab)
    {
        // The first caller wins, so providers later in the ranking cannot replace the default.
        if ( this.defaultTab == null )
        {
            this.defaultTab = defaultTab;
        }
    }

    @Override
    protected final Collection<Integer> listTabIndexes()
    {
        final List<Integer> tabs;
        // With no search output, only the empty-results tab 5 is listed.
        if ( getSearchOutput() == null )
        {
            tabs = Arrays.asList( 5 );
        }
        else
        {

            tabs = new ArrayList<Integer>();
            // The local tab comes first, and only when the umbrella output carries a non-empty
            // list of businesses.
            final boolean hasLocalSucceeded = getUmbrellaOutput() != null
                                              && getPlacesOutput() != null
                                              && getPlacesOutput().getListOfBusinesses() != null
                                              && getPlacesOutput().getListOfBusinesses().size() > 0;

            if ( hasLocalSucceeded )
            {
                tabs.add( 4 );
            }

            List<Provider> providerRanking = getSearchOutput().getProviderRanking();
            if ( providerRanking == null )
            {
                Log.w( TAG9, "Warning, platform returned a null shopping provider ranking" );
                // When the platform gives no ranking, this fixed provider order is used so the
                // tabs still follow a known sequence.
                providerRanking = Arrays.asList( new Provider[] { Provider.BESTBUY, Provider.WALMART, Provider.GOOGLE,
                    Provider.NEXTAG } );
            }
            // Cleared before the loop so each response recomputes the default. For example, if the
            // first two ranked providers lack data and the third has it, the third provider's tab
            // becomes the default.
            defaultTab = null;
            for ( final Provider provider : providerRanking )
            {
                final Map<Provider, ProviderData> resultMap = getSearchOutput().getResultMap();
                final boolean hasSucceeded;
                // A provider counts only when the result map holds a non-null entry for it;
                // providers missing from the map get no tab.
                if ( resultMap != null && resultMap.containsKey( provider ) && resultMap.get( provider ) != null )
                {
                    hasSucceeded = true;
                }
                else
                {
                    hasSucceeded = false;

                }
                if ( hasSucceeded )
                {
                    // Each provider maps to its fixed tab index, and tabs are appended in ranking
                    // order, so the tab bar follows the platform's ranking rather than the index
                    // order.
                    if ( provider == Provider.BESTBUY )
                    {
                        setDefaultTab( 1 );
                        tabs.add( 1 );
                    }
                    else if ( provider == Provider.WALMART )
                    {
                        setDefaultTab( 0 );
                        tabs.add( 0 );
                    }
                    else if ( provider == Provider.GOOGLE )
                    {
                        setDefaultTab( 2 );
                        tabs.add( 2 );
                    }
                    else if ( provider == Provider.NEXTAG )
                    {
                        setDefaultTab( 3 );
                        tabs.add( 3 );
                    }
                }
            }
        }

        return tabs;
    }

    @Override
    protected final String getTabId( final int index )
    {
        switch ( index )
        {

        case 0:
            return getString( R.string.shopping_walmart_header );
        case 1:
            return getString( R.string.shopping_best_buy_header );
        case 2:
            return getString( R.string.shopping_google_header );
        case 3:
            return getString( R.string.shopping_nextag_header );
        case 4:
            return getString( R.string.shopping_local_header );
        case 5:
            // The empty-results tab has no title.
            return "";

        default:
            throw new IllegalStateException( "Invalid tab ID " + index );
        }
    }

    @Override
    protected final DomainFragment createDomain( final int index )
    {
        final DomainFragment result;

        switch ( index )
        {

        case 0:
        {
            final Bundle extras = new Bundle();
            // Every provider tab is the same results fragment, told which provider to show by the
            // provider code under this extra key.
            extras.putInt( "ShoppingResultsShoppingItemFragment.EXTRA_PROVIDER_ID", Provider.WALMART.getCode() );
            result = DomainActionHandler.createFragment( ShoppingResultsFragment.class, null, extras );
            break;
        }

        case 1:
        {
            final Bundle extras = new Bundle();
            extras.putInt( "ShoppingResultsShoppingItemFragment.EXTRA_PROVIDER_ID", Provider.BESTBUY.getCode() );
            result = DomainActionHandler.createFragment( ShoppingResultsFragment.class, null, extras );
            break;
        }

        case 2:
        {
            final Bundle extras = new Bundle();
            extras.putInt( "ShoppingResultsShoppingItemFragment.EXTRA_PROVIDER_ID", Provider.GOOGLE.getCode() );
            result = DomainActionHandler.createFragment( ShoppingResultsFragment.class, null, extras );
            break;
        }

        case 3:
        {
            final Bundle extras = new Bundle();
            extras.putInt( "ShoppingResultsShoppingItemFragment.EXTRA_PROVIDER_ID", Provider.NEXTAG.getCode() );
            result = DomainActionHandler.createFragment( ShoppingResultsFragment.class, null, extras );
            break;
        }

        case 4:
            result = createFromExtras( ShoppingLocalAdapter.class );
            break;
        case 5:
            result = createFromExtras( ShoppingNoResultsFragment.class );
            break;
        default:
            throw new IllegalStateException( "Invalid tab ID " + index );
        }

        return result;
    }

    @Override
    protected final DomainFragment getDefaultHeaderDomain()
    {
        return createFromExtras( ShoppingSearchFragment.class );
    }

    final void search( final String query, final InputMode inputMode )
    {
        // A user search clears both flags, so the next markLoaded hides the subtitle.
        refreshing = loading = false;

        ((ShoppingSearchFragment) super.getHeaderDomain()).setSubtitleVisible( false );
        // Sends two classifications, one carrying the SHOPPING_DEFAULT intent type and one with
        // the domain only. Responses are checked by ShoppingResponseValidator.
        sendRequest( query, new Classification( Domain.SHOPPING, IntentType.SHOPPING_DEFAULT ), new Classification(
            Domain.SHOPPING, null ), inputMode, new ShoppingResponseValidator() );
    }

    @Override
    protected final void showError( final ErrorMessage error )
    {
        // Errors are not drawn here; the response is cleared instead.
        setResponse( (ValnomexResponse) null );
    }

    @Override
    protected final boolean shouldShowTabBar()
    {
        return true;
    }

    private GetBusinessListOutput getPlacesOutput()
    {
        // Places data exists only inside the umbrella output, so this is null for SHOPPING_ONLINE
        // responses.
        return (getUmbrellaOutput() != null) ? getUmbrellaOutput().getPlacesOutput() : null;
    }

    final PriceSortOrder getShoppingCommand()
    {
        return shoppingCommand;
    }

    public static GetBusinessListOutput extractPlacesOutput( ValnomexResponse resp )
    {
        // Static variant for callers holding only a raw response. It returns null unless the
        // action is SHOPPING_DEFAULT and an umbrella output can be extracted.
        if ( resp == null || resp.getPlatformResponse() == null )
        {
            return null;
        }
        else
        {
            if ( resp.getPlatformResponse().getAction() == Action.SHOPPING_DEFAULT )
            {
                UmbrellaOutput output = JsonUtils.extractPlatformResponse( resp, UmbrellaOutput.class );
                return output == null ? null : output.getPlacesOutput();
            }
            else
            {
                return null;
            }
        }
    }

    @Override
    protected final void onStartWithoutResponse()
    {
        // A cached result that passes the validator takes the place of the startup search.
        final boolean hasCache = restoreCachedResult( new ShoppingResponseValidator() );

        final ShoppingSearchFragment searchFragment = (ShoppingSearchFragment) super.getHeaderDomain();

        if ( hasCache )
        {
            searchFragment.setSubtitleVisible( false );
        }
        else
        {
            // Marks this as an automatic load, so the first markLoaded afterwards shows the
            // subtitle.
            refreshing = loading = true;

            // Without synced phone data, no request is sent, and the header shows suggestions
            // instead of the subtitle.
            if ( PhoneDataSyncService.isSynced() )
            {
                onBeforeRequest();

                final DelegateClient client = DelegateClient.getInstance( this );
                // The background search is sent with a default-constructed input.
                new ShoppingSearchTask( this, client ).execute( new SearchShoppingInput() );
            }
            else
            {
                searchFragment.setSubtitleVisible( false );
                searchFragment.setSuggestionsVisible( true );
            }
        }
    }

    @Override
    protected final void markLoaded()
    {
        // Trace: after a startup search, loading is true, so refreshing becomes true and loading
        // false, and the subtitle shows. A later markLoaded without a new startup search sets
        // refreshing false and hides the subtitle.
        if ( loading )
        {
            refreshing = true;
            loading = false;
        }
        else
        {
            refreshing = false;
        }
        final ShoppingSearchFragment searchFragment = (ShoppingSearchFragment) super.getHeaderDomain();
        if ( response != null )
        {
            if ( searchFragment != null )
            {
                searchFragment.setQuery( response.getUserRequest() );
            }
            // Called directly so a newer response is read again even though earlier outputs were
            // marked loaded.
            loadOutputs();
            if ( getUmbrellaOutput() != null && getUmbrellaOutput().getShoppingCommandOutput() != null )
            {
                // shoppingCommand keeps its previous value when the response carries no command
                // output.
                shoppingCommand = getUmbrellaOutput().getShoppingCommandOutput().getCommand();
            }

            // Every product in every provider's results is tagged with this response's request id,
            // which overwrites ids stored for the same key by earlier responses.
            final String requestId = response.getRequestInfo().getRequestId();

            if ( getSearchOutput() != null && getSearchOutput().getResultMap() != null )
            {
                for ( Provider provider : getSearchOutput().getResultMap().keySet() )
                {
                    ProviderData pdata = getSearchOutput().getResultMap().get( provider );
                    if ( pdata != null && pdata.getResults() != null )
                    {
                        for ( ShoppingItem item : pdata.getResults() )
                        {
                            setRequestId( provider, item, requestId );
                        }
                    }

                }
            }
        }
        if ( searchFragment != null )
        {
            searchFragment.setSubtitleVisible( refreshing );
            searchFragment.setSuggestionsVisible( false );
        }

        super.markLoaded();
        // defaultTab stays null when no ranked provider had results, and then no tab is forced
        // here.
        if ( defaultTab != null )
        {
            selectTab( defaultTab );
        }
        if ( AnalyticsState.isEnabled() )
        {
            // In the analytics map, place ids go under LOCAL and product ids under each provider's
            // string; providers without a result list are left out.
            final Map<String, List<String>> map = new HashMap<String, List<String>>();
            if ( getPlacesOutput() != null )
            {
                final List businesses = getPlacesOutput().getListOfBusinesses();
                map.put( "LOCAL", businesses == null ? null : CollectionUtils.transform( businesses, new PlaceIdKeyFunction( this ) ) );
            }
            if ( getSearchOutput() != null && getSearchOutput().getResultMap() != null )
            {
                addProviderAnalytics( map, Provider.BESTBUY );
                addProviderAnalytics( map, Provider.GOOGLE );
                addProviderAnalytics( map, Provider.NEXTAG );
                addProviderAnalytics( map, Provider.WALMART );
            }

            trackEvent( new ShoppingListDisplayed( map ) );
        }
    }

    private void addProviderAnalytics( final Map<String, List<String>> map, Provider provider )
    {
        // Null when there is no search output, no result map or no entry for this provider.
        ProviderData providerdata = getSearchOutput() != null
                                    && getSearchOutput().getResultMap() != null
                                    && getSearchOutput().getResultMap().get( provider ) != null ? getSearchOutput()
            .getResultMap().get( provider ) : null;
        List<String> productIds = providerdata == null || providerdata.getResults() == null ? null
                                                                                           : CollectionUtils.transform(
                                                                                               providerdata.getResults(),
                                                                                               new ProductIdKeyFunction( this ) );
        // A provider with no result list adds no key, unlike LOCAL, which is put even with a null
        // list.
        if ( productIds != null )
        {
            map.put( provider.toString(), productIds );
        }
    }

    private static String productKey( Provider provider, ShoppingItem item )
    {
        // The key joins the provider string and the product id with a hyphen.
        return String.format( "%s-%s", provider.toString(), item.getProductId() );
    }

    final String getRequestId( Provider provider, ShoppingItem item )
    {
        // Returns null for a product not seen in any loaded response.
        return productRequestIds.get( productKey( provider, item ) );
    }

    final void setRequestId( Provider provider, ShoppingItem item, String requestId )
    {
        productRequestIds.put( productKey( provider, item ), requestId );
    }

    final ProviderData getCurrentProviderData()
    {
        // Null unless the current tab is a provider results fragment; the local and empty-results
        // tabs give null.
        ProviderData result = null;
        final DomainFragment currentFrag = getCurrentDomain();
        if ( currentFrag instanceof ShoppingResultsFragment )
        {
            Provider p = ((ShoppingResultsFragment) currentFrag).getProviderId();
            result = getSearchOutput().getResultMap().get( p );
        }
        return result;
    }

    /**
     * Created once per activity and reused each time the facet buttons are rebuilt.
     */
    private View.OnClickListener brandClickListener = new BrandFilterClickListener( this );
    private View.OnClickListener priceClickListener = new PriceFilterClickListener( this );
    private View.OnClickListener categoryClickListener = new CategoryFilterClickListener( this );

    private void addFacetButton( ShoppingResultsFragment resultsFragment, List<ShoppingItem> items,
                                 List<ShoppingFacet> facet, ViewGroup viewGroup, int idDrawable,
                                 View.OnClickListener clickHandler )
    {
        // A null facet list adds no button for that kind of facet.
        if ( facet != null )
        {
            ImageView iv = new ImageView( this );
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
            // 8dp converted to pixels for the current screen density.
            int px = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 8,
                                                      getResources().getDisplayMetrics() );
            // The first button gets no top margin, so the space appears only between buttons and
            // below each one.
            layoutParams.setMargins( 0, viewGroup.getChildCount() == 0 ? 0 : px, 0, px );
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams( layoutParams );
            iv.setImageResource( idDrawable );
            viewGroup.addView( iv );
            iv.setOnClickListener( clickHandler );
            // Shown as selected while any facet of this kind is enabled.
            iv.setSelected( ShoppingUtils.hasEnabledFacet( facet ) );
            // Dimmed and disabled while the fragment is searching.
            if ( resultsFragment.isSearching() )
            {
                iv.setEnabled( false );
                iv.setAlpha( 0x33 );
            }
            // The button stays enabled only if there are more than one facet and at least 10
            // items, or if a facet is already enabled. For example, 2 facets over 8 items with
            // none enabled disables it.
            if ( (facet.size() > 1 && items != null && items.size() >= 10) || ShoppingUtils.hasEnabledFacet( facet ) )
            {

            }
            else
            {
                iv.setEnabled( false );
            }
        }
    }

    final void refreshFacetButtons()
    {
        // Cast to a results fragment; onTabSelected calls this for tabs other than local, and only
        // when search output exists.
        ShoppingResultsFragment resultsFragment = (ShoppingResultsFragment) getCurrentDomain();
        if ( resultsFragment == null )
        {
            Log.e( TAG9, "Leaving facet buttons disable because we couldn't read the current fragment" );
            return;
        }
        // The share bar is reused as the container for the facet buttons, and its old children are
        // removed first.
        ViewGroup viewGroup = shareBar;
        viewGroup.setVisibility( View.VISIBLE );
        viewGroup.removeAllViews();

        ProviderData providerData = getCurrentProviderData();

        // Buttons are added in the order brand, price, category.
        addFacetButton( resultsFragment, providerData.getResults(), providerData.getBrandFacet(), viewGroup,
                        R.drawable.shopping_facet_brand, brandClickListener );
        addFacetButton( resultsFragment, providerData.getResults(), providerData.getPriceFacet(), viewGroup,
                        R.drawable.shopping_facet_price, priceClickListener );
        addFacetButton( resultsFragment, providerData.getResults(), providerData.getCategoryFacet(), viewGroup,
                        R.drawable.shopping_facet_category, categoryClickListener );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // request codes 1, 2 and 3 come from the brand, price and category facet choosers
        if ( resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2 || requestCode == 3) )
        {

            ProviderData providerData = getCurrentProviderData();

            int selectedFacetIndex = data.getIntExtra(
                ShoppingFacetOverlayActivity.EXTRA_SELECTED_FACET_INDEX, -1 );
            // -1 means the chooser returned no index; the facets then stay unchanged, but the
            // search still reruns below.
            if ( selectedFacetIndex != -1 )
            {
                List<ShoppingFacet> facets = null;
                switch ( requestCode )
                {
                case 1:
                    facets = providerData.getBrandFacet();
                    break;

                case 2:
                    facets = providerData.getPriceFacet();
                    break;

                case 3:
                    facets = providerData.getCategoryFacet();
                    break;
                }
                if ( facets != null && facets.get( selectedFacetIndex ) != null )
                {
                    ShoppingFacet selectedFacet = facets.get( selectedFacetIndex );
                    final boolean wasAlreadySelected1 = (selectedFacet.getEnabled() != null && selectedFacet
                        .getEnabled().booleanValue());
                    // Every enabled facet of this kind is cleared, then the chosen one is set to
                    // the opposite of its earlier state. Picking an unselected facet leaves only
                    // it enabled, and picking the enabled one leaves none enabled.
                    if ( facets != null )
                    {
                        for ( ShoppingFacet facet : facets )
                        {
                            if ( facet.getEnabled() != null && facet.getEnabled().booleanValue() )
                            {
                                facet.setEnabled( false );
                            }
                        }
                    }

                    selectedFacet.setEnabled( !wasAlreadySelected1 );
                }
            }

            // Reruns the faceted search on the current fragment for every OK result from these
            // choosers.
            final ShoppingResultsFragment resultsFragment = (ShoppingResultsFragment) getCurrentDomain();
            resultsFragment.runFacetedSearch();
        }
        else
        {
            super.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    public void onBackPressed()
    {
        final DomainFragment currentFrag = getCurrentDomain();
        if ( currentFrag instanceof ShoppingResultsFragment )
        {
            // On a results tab, back first resets the facets; when resetFacets returns true the
            // press is consumed, and otherwise the activity handles back normally.
            if ( ((ShoppingResultsFragment) currentFrag).resetFacets() )
            {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected final void onTabSelected( int tab )
    {
        // The local tab has no facets, so the bar is emptied. Other tabs rebuild the buttons only
        // when search output exists.
        if ( tab == 4 )
        {
            shareBar.removeAllViews();
        }
        else if ( getSearchOutput() != null )
        {
            refreshFacetButtons();
        }
    }
}
