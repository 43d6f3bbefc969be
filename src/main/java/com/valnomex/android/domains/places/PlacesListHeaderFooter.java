/*
 * Declares two queries for whether a list's header and its footer are currently shown.
 */
package com.valnomex.android.domains.places;

public interface PlacesListHeaderFooter {

    public boolean isHeaderShown();

    public boolean isFooterShown();

}
