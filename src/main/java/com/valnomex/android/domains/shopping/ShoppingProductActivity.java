/*
 * Product detail screen for one shopping item, chosen by the provider code and result index passed
 * in intent extras and looked up in the current response's search output. When loading ends,
 * markLoaded builds the share bar data from that item and then lets the base finish. The tab
 * methods decide which detail tabs exist from what the item carries. listTabIndexes, getTabId and
 * createDomain share one numbering: 0 overview, 1 reviews, 2 stores, 3 specifications.
 */
package com.valnomex.android.domains.shopping;

import android.util.Log;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.share.ShareData;
import com.valnomex.android.domains.share.ShareTextSanitizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.valnomex.service.shopping.Provider;
import org.valnomex.service.shopping.ProviderData;
import org.valnomex.service.shopping.ShoppingItem;

public class ShoppingProductActivity
    extends ShoppingActivity
{
    private String productRequestId;
    private static final String TAG8 = ShoppingProductActivity.class.getSimpleName();

    public static final String EXTRA_PRODUCT_REQUEST_ID = "ShoppingProductActivity.EXTRA_PRODUCT_REQUEST_ID";
    
    public static final String EXTRA_PROVIDER_ID = "ShoppingProductActivity.EXTRA_PROVIDER_ID";
    public static final String EXTRA_PRODUCT_INDEX = "ShoppingProductActivity.EXTRA_PRODUCT_INDEX";

    @Override
    protected final void markLoaded()
    {
        final Provider provider = getProvider();
        final int productIndex = getIntent().getIntExtra( EXTRA_PRODUCT_INDEX, 0 );
        productRequestId = getIntent().getStringExtra( EXTRA_PRODUCT_REQUEST_ID );
        // Called directly so the response is read again, because the lazy getters skip loading
        // once outputs are marked loaded.
        loadOutputs();
        final ShoppingItem currentItem = getCurrentItem();
        // The share id joins the provider and the result index; for example, index 3 gives
        // "shopping-<provider>-3".
        final String sid = String.format( "shopping-%s-%d", provider.toString(), productIndex );
        final String type = getString( R.string.shopping_share_item_type );
        final StringBuilder shareUrl = new StringBuilder();
        shareUrl.append( "shop/" );
        // Locale.US keeps the lowercased provider segment the same whatever the device locale is.
        shareUrl.append( provider.toString().toLowerCase( Locale.US ) );
        // The merchant and name segments are added only when present, giving a path such as
        // shop/<provider>/<merchant>/<name>/<sku>, with each free-text part passed through the
        // sanitizer.
        if ( currentItem.getMerchant() != null )
        {
            shareUrl.append( "/" );
            shareUrl.append( ShareTextSanitizer.sanitize(currentItem.getMerchant().getName()) );
        }
        if ( currentItem.getName() != null )
        {
            shareUrl.append( "/" );
            shareUrl.append( ShareTextSanitizer.sanitize(currentItem.getName()) );
        }
        if ( currentItem.getSku() != null )
        {
            shareUrl.append( "/" );
            shareUrl.append( ShareTextSanitizer.sanitize(currentItem.getSku()) );
        }
        else
        {
            shareUrl.append( "/" );
            shareUrl.append( UUID.randomUUID().toString() );
        }
        // A missing request id is only logged, and the share data is still built with null.
        if ( productRequestId == null )
        {
            Log.e( TAG8, "no request id for product!" );
        }
        showShareBar( new ShareData( this, type, sid, productRequestId, shareUrl.toString(), currentItem.getName() ) );
        super.markLoaded();
    }

    protected final Provider getProvider()
    {
        // If the extra is missing, the lookup falls back to provider code 0.
        return Provider.fromCode( getIntent().getIntExtra( EXTRA_PROVIDER_ID, 0 ) );
    }

    protected final ShoppingItem getCurrentItem()
    {
        // Looks up the provider's data in the result map, then takes the result at the intent's
        // index, which defaults to 0.
        ProviderData pdata = getSearchOutput().getResultMap().get( getProvider() );
        int index = getIntent().getIntExtra( EXTRA_PRODUCT_INDEX, 0 );
        return pdata.getResults().get( index );
    }

    @Override
    protected final Collection<Integer> listTabIndexes()
    {
        // Overview is always first. The other tabs follow in the order stores, reviews, specs,
        // each only when its list is non-null and non-empty.
        final List<Integer> tabs = new ArrayList<Integer>();
        tabs.add( 0 );

        if ( getCurrentItem().getPurchaseOptions() != null && !getCurrentItem().getPurchaseOptions().isEmpty() )
        {
            tabs.add( 2 );
        }
        if ( getCurrentItem().getReviews() != null && !getCurrentItem().getReviews().isEmpty() )
        {
            tabs.add( 1 );
        }
        if ( getCurrentItem().getSpecifications() != null && !getCurrentItem().getSpecifications().isEmpty() )
        {
            tabs.add( 3 );
        }

        return tabs;
    }

    @Override
    protected final String getTabId( final int index )
    {
        switch ( index )
        {
        case 0:
            return getString( R.string.shopping_overview_tab );
        case 1:
            return getString( R.string.shopping_reviews_tab );
        case 2:
            return getString( R.string.shopping_stores_tab );
        case 3:
            return getString( R.string.shopping_specs_tab );
        default:
            throw new IllegalStateException( "Invalid tab ID " + index );
        }
    }

    @Override
    protected final DomainFragment createDomain(final int index)
    {
        switch ( index )
        {

        case 0:
            return createFromExtras( ShoppingProductFragment.class );

        case 1:
            return createFromExtras( ShoppingReviewsAdapter.class );

        case 2:
            return createFromExtras( ShoppingStoresAdapter.class );

        case 3:
            return createFromExtras( ShoppingSpecsFragment.class );

        default:
            throw new IllegalStateException( "Invalid tab ID " + index );
        }
    }

    @Override
    protected final String getCurrentItemId()
    {
        ShoppingItem item = getCurrentItem();
        Provider provider = getProvider();
        // Gives "<provider>_<productId>", or null when the item or the provider is null.
        return item != null && provider != null ? String.format( "%s_%s", provider.toString(), item.getProductId() )
                                                : null;
    }
}
