/*
 * Overlay that requests the TV provider list and shows it in a ProviderListFragment. It is also
 * the PostalCodeListener that the fragment submits new postal codes to. Each submission starts a
 * new ProvidersLoaderTask with the current location and the code. The paused flag is cleared in
 * onStart and set in onStop, and it lets the task drop results that arrive while the activity is
 * stopped.
 */
package com.valnomex.android.domains.tv.chooseprovider;

import android.content.res.Resources;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroOverlayActivity;
import com.valnomex.android.activity.OverlayTab;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.location.LocationHelper;
import com.valnomex.android.networking.DelegateClient;

import org.valnomex.service.entertain.TVProvidersInput;

/**
 * Overlay that lets the user choose a TV provider for a postal code.
 */
public class TvChooseProviderOverlayActivity extends MetroOverlayActivity implements PostalCodeListener {

    protected static final String TAG = TvChooseProviderOverlayActivity.class.getSimpleName();

    /**
     * Read by ProvidersLoaderTask.onResult on arrival of each reply; true only between onStop and
     * the next onStart.
     */
    boolean paused = false;

    @Override
    protected final OverlayTab getOverlayTab() {
        final Resources res = getResources();
        return new OverlayTab(this, res.getColor(R.color.entertainment_background), res.getDrawable(R.drawable.tv_icon));
    }

    @Override
    protected final String getOverlayTitle() {
        return getString(R.string.tv_choose_provider_title);
    }

    @Override
    protected final void onStartWithoutResponse() {
        // With no response yet, the first request goes out with a null postal code, so the input
        // holds only the current location.
        submitPostalCode(null);
        super.onStartWithoutResponse();
    }

    @Override
    protected final DomainFragment createContentDomain() {
        return createFromExtras(ProviderListFragment.class);
    }

    @Override
    protected void onStart() {
        paused = false;
        super.onStart();
    }

    @Override
    protected void onStop() {
        paused = true;
        super.onStop();
    }

    @Override
    public final void submitPostalCode(final String postalCode) {
        onBeforeRequest();

        final DelegateClient networkClient = DelegateClient.getInstance(this);
        new ProvidersLoaderTask(this, networkClient).execute(new TVProvidersInput[]{new TVProvidersInput(LocationHelper.getLocation(), postalCode)});
    }
}
