/*
 * Three display states for a text chooser: normal, with a more button, or text entry.
 */
package com.valnomex.android.view;

enum TextChooserMode {
    NORMAL,
    MORE_BUTTON,
    TEXT_ENTRY,
}
