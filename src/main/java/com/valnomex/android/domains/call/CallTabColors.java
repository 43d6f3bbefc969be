/*
 * Bundles a tab color, a semi-transparent highlight derived from it and a tint color for the call
 * activity's tabs. The public constructor starts from white and chains through the private ones.
 */
package com.valnomex.android.domains.call;

/**
 * Holds the Call android tab colors scheme.
 */
public final class CallTabColors {
    int color;
    final MetroViewPagerOverlayActivity activity;
    int highlightColor;
    int tintColor;

    public CallTabColors(MetroViewPagerOverlayActivity metroviewpageroverlayactivity, int tintColour) {
        this(metroviewpageroverlayactivity, metroviewpageroverlayactivity.getResources().getColor(android.R.color.white), tintColour);
    }
    private CallTabColors(MetroViewPagerOverlayActivity metroviewpageroverlayactivity, int colour, int tintColour) {
        // The & binds before the |, keeping the RGB bits and forcing alpha to 0x80; white
        // 0xFFFFFFFF gives 0x80FFFFFF, about half opaque.
        this(metroviewpageroverlayactivity, colour, colour & 0xffffff | 0x80000000, tintColour);
    }

    private CallTabColors(MetroViewPagerOverlayActivity metroviewpageroverlayactivity, int normal, int highlight, int tintColour)
    {
        activity = metroviewpageroverlayactivity;
        color = normal;
        highlightColor = highlight;
        tintColor = tintColour;
    }
}
