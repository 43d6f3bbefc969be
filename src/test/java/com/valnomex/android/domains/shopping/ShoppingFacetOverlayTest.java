package com.valnomex.android.domains.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.valnomex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The facet chooser lists the facets, marks the current one and returns the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingFacetOverlayTest {

    @Test
    public void aTappedFacetIsReturnedToTheResults() {
        Intent intent = new Intent()
                .putExtra(ShoppingFacetOverlayActivity.EXTRA_FACET_CHOOSER_TITLE, "brand")
                .putExtra(ShoppingFacetOverlayActivity.EXTRA_FACET_LABELS, new String[]{"Brewline", "Enamelco"})
                .putExtra(ShoppingFacetOverlayActivity.EXTRA_SELECTED_FACET_INDEX, 0);
        ShoppingFacetOverlayActivity chooser = Robolectric.buildActivity(ShoppingFacetOverlayActivity.class, intent).setup().get();
        ViewGroup facets = (ViewGroup) chooser.findViewById(R.id.shopping_facets_layout);
        assertEquals(2, facets.getChildCount());
        assertTrue(((ToggleButton) facets.getChildAt(0)).isChecked());

        facets.getChildAt(1).performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(1, shadowOf(chooser).getResultIntent().getIntExtra(ShoppingFacetOverlayActivity.EXTRA_SELECTED_FACET_INDEX, -1));
    }
}
