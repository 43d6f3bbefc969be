/*
 * Holds a help entry's title and description as package-visible fields.
 */
package com.valnomex.android.domains.help;

public final class HelpItem {

    String title;
    String description;

    public HelpItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
