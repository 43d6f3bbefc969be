/*
 * Base for shopping screens that lazily unpacks the platform response into a shopping search
 * output and, for some actions, the umbrella output that wraps it together with places and command
 * data. getSearchOutput and getUmbrellaOutput call loadOutputs on first use after a response
 * exists. Subclasses also call loadOutputs directly in markLoaded, so a newer response is read
 * again even after the getters have stopped loading. The remaining overrides give the
 * MetroActivity base the shopping tab color, title, loader icon and hint strings.
 */
package com.valnomex.android.domains.shopping;

import android.util.Log;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.shopping.SearchShoppingOutput;
import org.valnomex.service.shopping.UmbrellaOutput;

public abstract class ShoppingActivity
    extends MetroActivity
{

    /**
     * While no response is set, loadOutputs leaves the flag unset, so this returns the field's
     * current value (null at first) and the next call tries again.
     */
    protected final SearchShoppingOutput getSearchOutput()
    {
        if ( !outputsLoaded )
        {
            loadOutputs();
        }
        return searchOutput;
    }

    protected final UmbrellaOutput getUmbrellaOutput()
    {
        if ( !outputsLoaded )
        {
            loadOutputs();
        }
        return umbrellaOutput;
    }

    /**
     * Set once a response has been unpacked and never cleared, so later responses reach the fields
     * only through a direct loadOutputs call.
     */
    private boolean outputsLoaded;
    private SearchShoppingOutput searchOutput;
    private UmbrellaOutput umbrellaOutput;

    protected final void loadOutputs()
    {
        if ( response != null )
        {
            final Action action = getAction();
            // SHOPPING_DEFAULT responses carry an umbrella output whose shopping part is the
            // search output. SHOPPING_ONLINE responses are the search output itself and have no
            // umbrella. Any other action leaves both null and still marks the outputs as loaded.
            if ( action == Action.SHOPPING_DEFAULT )
            {
                umbrellaOutput = getResponseOfType( UmbrellaOutput.class );
                searchOutput = umbrellaOutput.getShoppingOutput();
            }
            else if ( action == Action.SHOPPING_ONLINE )
            {
                umbrellaOutput = null;
                searchOutput = getResponseOfType( SearchShoppingOutput.class );
            }
            else
            {
                Log.e( getClass().getSimpleName(), "Platform returned an unexpected action: " + action );
                umbrellaOutput = null;
                searchOutput = null;
            }
            outputsLoaded = true;
        }
    }

    @Override
    protected void onDestroy()
    {
        // outputsLoaded stays true, so after destruction the getters return null instead of
        // reloading.
        umbrellaOutput = null;
        searchOutput = null;
        super.onDestroy();
    }

    @Override
    protected final TabStyle getColorScheme()
    {
        return new TabStyle(this, getResources().getColor( R.color.domain_tile_shopping ));
    }

    @Override
    protected final String getDomainTitle()
    {
        return getResources().getString( R.string.domain_shopping );
    }

    @Override
    protected final int getProgressIcon()
    {
        return R.drawable.loader_shopping;
    }

    @Override
    protected final List<String> getHints()
    {
        final List<String> hints = new ArrayList<String>();
        hints.add( "The average mall shopper stays for 80 minutes and spends $75." );
        hints.add( "The busiest shopping day is the Saturday before Christmas." );
        hints.add( "Jeans, t-shirts and women\u2019s tops are the best-selling items." );
        hints.add( "In 2009, Walmart sold more bananas than any other item." );
        hints.add( "There are 46,990 shopping malls in the United States." );
        return hints;
    }
}
