package com.valnomex.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

public class LoadingFragment extends DomainFragment {
    private static final String TAG = LoadingFragment.class.getSimpleName();
    /**
     * the class name
     */
    private static final String CLASS_NAME = LoadingFragment.class.getCanonicalName();
    /**
     * the extra identifiers
     */
    public static final String PROGRESS_HINT_EXTRA = LoadingFragment.CLASS_NAME + ".PROGRESS_HINT";
    public static final String PROGRESS_DRAWABLE_EXTRA = LoadingFragment.CLASS_NAME + ".PROGRESS_DRAWABLE";
    /**
     * the hint view
     */
    TextView hintView;
    /**
     * the did you know view
     */
    TextView didYouKnowView;
    /**
     * the hint
     */
    private String hint;
    /**
     * the icon resource id
     */
    private int iconResId;
    /**
     * the view flipper view
     */
    ViewFlipper viewFlipper;
    /**
     * the icon view
     */
    ImageView iconView;
    /**
     * the timeout view
     */
    TextView timeoutView;
    /**
     * the timeout in milliseconds
     */
    private int timeoutMillis = 15000;
    /**
     * the handler
     */
    private Handler loadingHandler = new Handler();
    /**
     * shows the timeout text once the timeout has passed
     */
    private Runnable loadingRunnable = new LoadingTimeoutRunnable(this);

    /**
     * reads the hint and icon from the arguments and starts the timeout
     * @param bundle a bundle
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Assumes the arguments bundle is set, since the hint and icon are read from it.
        final Bundle q = this.getArguments();
        this.hint = q.getString(PROGRESS_HINT_EXTRA);
        if (this.hint == null) {
            // A missing hint becomes empty so the view code can call isEmpty on it.
            this.hint = "";
        }
        // A missing icon gives resource 0, which leaves the icon view without an image.
        this.iconResId = q.getInt(PROGRESS_DRAWABLE_EXTRA, 0);
        // The timeout starts when the fragment is created, not when its view exists, so the
        // runnable checks each view for null.
        this.loadingHandler.postDelayed(this.loadingRunnable, this.timeoutMillis);
    }

    /**
     * creates the loading view
     * @param layoutInflater the layout inflater
     * @param viewGroup the view group
     * @param bundle the saved instance bundle
     * @return the view
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated without a parent, so the container's layout params do not apply.
        final View inflate = layoutInflater.inflate(R.layout.metro_loading, null);
        this.didYouKnowView = (TextView)inflate.findViewById(R.id.metro_loading_progress_bar_did_you_know);
        this.timeoutView = (TextView)inflate.findViewById(R.id.metro_loading_progress_timeout);
        this.viewFlipper = (ViewFlipper)inflate.findViewById(R.id.metro_loading_progress_view_flipper);
        this.iconView = (ImageView)inflate.findViewById(R.id.metro_loading_progress_icon);
        this.iconView.setImageResource(this.iconResId);
        if (this.hint.isEmpty()) {
            this.hintView = (TextView)inflate.findViewById(R.id.metro_loading_hint);
            // The views are made invisible rather than gone, so they keep their space in the
            // layout when there is no hint.
            this.hintView.setVisibility(View.INVISIBLE);
            this.didYouKnowView.setVisibility(View.INVISIBLE);
        }
        else {
            this.hintView = (TextView)inflate.findViewById(R.id.metro_loading_hint);
            this.hintView.setText(this.hint);
        }
        return inflate;
    }
}
