/*
 * One choice in the language spinner, which applies itself to a context when picked.
 */
package com.valnomex.android.domains.settings;

import android.content.Context;

interface LanguageOption {
    void apply(Context context);
}
