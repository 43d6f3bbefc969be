/*
 * Overlay that installs FormDismissPolicy after super.onCreate, because the base onCreate assigns
 * the default policy.
 */
package com.valnomex.android.activity;

import android.os.Bundle;

public abstract class FormOverlayActivity extends OverlayActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dismissPolicy = new FormDismissPolicy(this);
    }
}
