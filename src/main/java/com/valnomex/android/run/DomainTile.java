package com.valnomex.android.run;

/**
 * One tile of the home screen's grid: its label, which also names the screen it opens, and its
 * colour.
 */
final class DomainTile {
    /**
     * String resource of the label; getItemId also uses it as the tile's id.
     */
    final int labelRes;
    final int colorRes;

    DomainTile(int labelRes, int colorRes) {
        this.labelRes = labelRes;
        this.colorRes = colorRes;
    }
}
