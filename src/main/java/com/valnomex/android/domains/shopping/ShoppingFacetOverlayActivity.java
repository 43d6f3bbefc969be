/*
 * Overlay that shows a chooser of shopping facet labels passed in through intent extras and
 * returns the tapped index to the caller. onCreate fills the title, the optional title icon and
 * the subtitle, then inflates one toggle button per label. The button whose position equals the
 * preselected index starts checked, and each button gets a FacetClickListener built with this
 * activity and its position. selectFacet puts the index under EXTRA_SELECTED_FACET_INDEX with
 * RESULT_OK and finishes; the results screen reads it in onActivityResult.
 */
package com.valnomex.android.domains.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;

public class ShoppingFacetOverlayActivity
    extends OverlayActivity
{
    public static final String EXTRA_FACET_CHOOSER_TITLE = "ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE";
    public static final String EXTRA_FACET_CHOOSER_TITLE_ICON = "ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE_ICON";
    public static final String EXTRA_FACET_CHOOSER_SUBTITLE = "ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_SUBTITLE";
    public static final String EXTRA_FACET_LABELS = "ShoppingFacetOverlayActivity.EXTRA_FACET_LABELS";
    public static final String EXTRA_SELECTED_FACET_INDEX = "ShoppingFacetOverlayActivity.EXTRA_SELECTED_FACET_INDEX";

    // Returns the chosen facet index to the caller and closes the chooser
    static void selectFacet( ShoppingFacetOverlayActivity activity, int index )
    {
        Intent intent = new Intent();
        intent.putExtra( EXTRA_SELECTED_FACET_INDEX, index );
        activity.setResult( RESULT_OK, intent );
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = getLayoutInflater();
        setContentView( R.layout.shopping_facets );

        LinearLayout layout = (LinearLayout) findViewById( R.id.shopping_facets_layout );

        ((TextView) findViewById( R.id.shopping_facets_title )).setText( 
            getIntent().getStringExtra( EXTRA_FACET_CHOOSER_TITLE ) );

        ((TextView) findViewById( R.id.shopping_facets_title )).setCompoundDrawablesWithIntrinsicBounds( 
            getIntent().getIntExtra( EXTRA_FACET_CHOOSER_TITLE_ICON, 0 ), 0, 0, 0 );
        
        ((TextView) findViewById( R.id.shopping_facets_subtitle )).setText( 
            getIntent().getStringExtra( EXTRA_FACET_CHOOSER_SUBTITLE ) );

        final String[] labels = getIntent().getStringArrayExtra( EXTRA_FACET_LABELS );
        // Defaults to -1, so when no index is passed no button starts checked.
        final int selectedIndex = getIntent().getIntExtra( EXTRA_SELECTED_FACET_INDEX, -1 );

        for ( int x = 0; x < labels.length; x++ )
        {
            // The button is inflated with the layout as parent but not attached, so the parent's
            // layout params apply before addView.
            ToggleButton button = (ToggleButton) inflater.inflate( R.layout.shopping_facets_button, layout, false );
            // Setting the same text for on and off keeps the label unchanged when the button is
            // toggled.
            button.setTextOn( labels[ x ] );
            button.setTextOff( labels[ x ] );
            button.setChecked( x == selectedIndex );
            button.setOnClickListener( new FacetClickListener( this, x ) );
            layout.addView( button );
        }
    }
}
