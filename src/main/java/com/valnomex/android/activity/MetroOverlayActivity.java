/*
 * Hosts one content fragment inside an overlay. onCreate applies the tinted background and an
 * optional title from getOverlayTab and getOverlayTitle. onBeforeRequest shows the progress bar in
 * place of the content frame, and onResponseReady swaps them back. markLoaded places a new
 * fragment from createContentDomain in the frame. Each of these updates its own views first and
 * then calls the base method.
 */
package com.valnomex.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

public abstract class MetroOverlayActivity extends OverlayActivity {
    private ViewGroup progressBar;
    private FrameLayout contentFrame;

    protected abstract DomainFragment createContentDomain();

    protected abstract String getOverlayTitle();

    protected abstract OverlayTab getOverlayTab();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metro_overlay_activity);
        OverlayTab overlayTab = getOverlayTab();
        // The color field of OverlayTab is used here as a background color.
        findViewById(R.id.metro_overlay_activity_background).setBackgroundColor(overlayTab.color);
        TextView title = (TextView) findViewById(R.id.metro_overlay_activity_title);
        // A null or empty title hides both the title and its separator. getOverlayTitle is read up
        // to three times, so it must return the same value each time.
        if (getOverlayTitle() == null || getOverlayTitle().isEmpty()) {
            title.setVisibility(View.GONE);
            findViewById(R.id.metro_overlay_activity_title_seperator).setVisibility(View.GONE);
        } else {
            title.setText(getOverlayTitle());
            // The tab icon sits left of the title text and is set only when a title is shown.
            title.setCompoundDrawablesWithIntrinsicBounds(overlayTab.icon, null, null, null);
        }
        this.progressBar = (ViewGroup) findViewById(R.id.metro_overlay_activity_progress_bar);
        this.contentFrame = (FrameLayout) findViewById(R.id.metro_overlay_activity_content);
    }

    @Override
    protected final void onBeforeRequest() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.contentFrame.setVisibility(View.GONE);
        super.onBeforeRequest();
    }

    @Override
    public final void onResponseReady() {
        this.progressBar.setVisibility(View.GONE);
        this.contentFrame.setVisibility(View.VISIBLE);
        super.onResponseReady();
    }

    @Override
    public void markLoaded() {
        android.support.v4.app.FragmentManager fragmentManager = ((FragmentActivity) this).getSupportFragmentManager();
        // Every load creates a new fragment, which replaces any earlier one tagged
        // CONTENT_FRAGMENT.
        DomainFragment createContentDomain = createContentDomain();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.metro_overlay_activity_content, createContentDomain, "CONTENT_FRAGMENT");
        // commit only schedules the transaction, so the fragment attaches after super.markLoaded
        // has been called.
        transaction.commit();
        super.markLoaded();
    }

    @Override
    protected WindowManager.LayoutParams getWindowLayoutParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A full-width panel at the top of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
        return params;
    }
}
