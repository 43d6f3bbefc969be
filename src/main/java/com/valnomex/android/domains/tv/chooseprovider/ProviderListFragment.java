/*
 * Lists the TV providers found in the response, lets the user pick one, and offers two postal code
 * fields for searching again: an extra view near the header and a footer. bindView and the postal
 * code views read fields that getItems sets, namely the image loader, the listener and the
 * starting postal code. Picking a provider saves it as JSON in the default shared preferences and
 * requests a sync. Depending on an intent extra, it then either only confirms the save or moves on
 * to another activity. It finishes this activity on both paths.
 */
package com.valnomex.android.domains.tv.chooseprovider;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.tv.episodechooser.TvEpisodeChooserActivity;
import com.valnomex.android.networking.PhoneDataSyncService;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.BaseListFragment;

import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.TvProvidersListSelection;
import org.valnomex.service.context.TVProvider;
import org.valnomex.service.entertain.EntertainmentOutput;

/**
 * Displays a list of providers.
 */
public class ProviderListFragment extends BaseListFragment {
    /**
     * Shared with both editor listeners, which overwrite it with the typed text. It starts as the
     * postal code from the response.
     */
    String postalCode;

    /**
     * Set from the host activity in getItems, so the activity must implement PostalCodeListener or
     * that cast throws.
     */
    PostalCodeListener listener;

    private ImageLoader imageLoader;

    /**
     * These two fields are meant to show the same code: each editor listener copies its text into
     * the other field before submitting.
     */
    EditText postalCodeEdit;
    EditText listHeaderPostalCodeEdit;

    @Override
    protected final ListSelection createSelection(final Object item, final int position) {
        final TVProvider tvProvider = (TVProvider) item;
        // The analytics selection records the list position with the provider's headend id and
        // name.
        return new TvProvidersListSelection(position, tvProvider.getHeadendId(), tvProvider.getHeadendName());
    }

    @Override
    public final void onItemSelected(final int position, final Object item) {
        final TVProvider tvProvider = (TVProvider) item;
        final SharedPreferences controller = PreferenceManager.getDefaultSharedPreferences(getActivity());
        final SharedPreferences.Editor edit = controller.edit();
        final String providerJson = JsonUtils.toJson(tvProvider);

        // The whole provider object is stored as JSON under this key. apply writes it
        // asynchronously.
        edit.putString("com.valnomex.android.CABLE_PROVIDER_JSON", providerJson);
        edit.apply();

        PhoneDataSyncService.requestSync(getActivity());

        // The extra defaults to true, so only an intent that sets it to false takes the save-only
        // path.
        final boolean shouldFollowThrough = getActivity().getIntent().
                getBooleanExtra("TvChooseProviderOverlayActivity.EXTRA_FOLLOW_THROUGH", true);

        if (!shouldFollowThrough) {
            Toast.makeText(getActivity(), "Provider saved.", Toast.LENGTH_SHORT).show();
        } else {
            final EntertainmentOutput platformResponse = JsonUtils.extractPlatformResponse(getResponse(), EntertainmentOutput.class);

            // With no input in the possible-providers block, the episode chooser opens directly.
            // Otherwise the chosen provider is set on that input, and the loader activity starts
            // with getResponse().
            if (platformResponse.tvOutput.possibleProviders.input == null) {
                startActivity(new Intent(getActivity(), TvEpisodeChooserActivity.class));
            } else {
                platformResponse.tvOutput.possibleProviders.input.tvProvider = tvProvider;
                startActivity(DomainActionHandler.createDomainIntent(TvChooserProviderLoaderActivity.class, getActivity(), getResponse()));
            }
            Toast.makeText(getActivity(), "Provider saved. To edit TV provider, go to the Orvella Settings page.", Toast.LENGTH_LONG).show();
        }

        // The activity finishes on both paths, so back navigation does not return to this provider
        // list.
        getActivity().finish();
    }

    @Override
    public final void bindView(final View convertView, final Object item, final int position) {
        final TVProvider tvProvider = (TVProvider) item;
        imageLoader.displayWithResource(tvProvider.imageUrl, (ImageView) convertView.findViewById(R.id.tv_chooser_provider_cell_image), R.drawable.tv_placeholder_provider);
        ((TextView) convertView.findViewById(R.id.tv_chooser_provider_cell_text)).setText(tvProvider.headendName);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.tv_chooser_provider_cell;
    }

    /**
     * Besides returning the providers, this caches the image loader, the listener and the starting
     * postal code. It expects the response to contain TV output with a possible-providers block.
     */
    @Override
    public final List<TVProvider> getItems() {
        imageLoader = ImageLoader.getInstance(getActivity());
        listener = (PostalCodeListener) getActivity();

        final EntertainmentOutput entertainmentOutput = JsonUtils.extractPlatformResponse(getResponse(), EntertainmentOutput.class);
        postalCode = entertainmentOutput.tvOutput.possibleProviders.postalcode;

        return entertainmentOutput.tvOutput.possibleProviders.tvProviders;
    }

    @Override
    public final View getFooterView() {
        // The footer is built from the same layout as the extra view but keeps its header text
        // visible. Its input goes through PostalCodeEditorListener.
        final View v = View.inflate(getActivity(), R.layout.tv_chooser_header_postal_code, null);
        postalCodeEdit = (EditText) v.findViewById(R.id.tv_chooser_header_postal_code);
        postalCodeEdit.setText(postalCode);
        postalCodeEdit.setOnEditorActionListener(new PostalCodeEditorListener(this));
        return v;
    }

    @Override
    protected final View getExtraView() {
        // Reuses the footer layout with the header text hidden. Input from this field goes through
        // ListHeaderEditorListener.
        final View view = View.inflate(getActivity(), R.layout.tv_chooser_header_postal_code, null);
        view.findViewById(R.id.tv_chooser_header_text).setVisibility(View.GONE);

        listHeaderPostalCodeEdit = (EditText) view.findViewById(R.id.tv_chooser_header_postal_code);
        listHeaderPostalCodeEdit.setText(postalCode);
        listHeaderPostalCodeEdit.setOnEditorActionListener(new ListHeaderEditorListener(this));
        return view;
    }

    @Override
    public final View getHeaderView() {
        return View.inflate(getActivity(), R.layout.overscroll_overlay, null);
    }

    @Override
    public final Integer getDividerHeight() {
        return 20;
    }

    @Override
    protected final boolean hasDefaultPadding() {
        return false;
    }

    @Override
    protected final String getEmptyMessage() {
        return getString(R.string.tv_no_providers_found);
    }

    @Override
    protected final int getEmptyImageResource() {
        return R.drawable.confirm_alert;
    }

    @Override
    protected final boolean shouldShowExtraView() {
        return true;
    }

}
