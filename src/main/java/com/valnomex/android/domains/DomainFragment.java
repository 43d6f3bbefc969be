package com.valnomex.android.domains;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Base fragment for domain views. It keeps its own response across saved
 * state and otherwise falls back to the response of its {@link DomainActivity}.
 * You can directly construct a Fragment instance using
 * {@link DomainActionHandler#createFragment} and then pass the instance to an
 * {@link android.support.v4.app.FragmentManager} to create it.
 */
public abstract
class DomainFragment extends Fragment {

    /**
     * Keys are prefixed with the class name so they don't clash with other saved-state entries.
     */
    private static final String CLASS_KEY_PREFIX = DomainFragment.class.getCanonicalName();
    private static final String RESPONSE_KEY = CLASS_KEY_PREFIX + ".VALNOMEX_RESPONSE";
    private ValnomexResponse response;
    /**
     * The host, for subclasses that read it as a field; set in onAttach.
     */
    protected FragmentActivity activity;
    protected Context context;

    @Override
    public
    void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        // A stored response that fails to parse leaves response null, so getResponse falls back to
        // the activity's.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null
                && savedInstanceState.containsKey(RESPONSE_KEY)) {
            response = JsonUtils.parseOrNull(savedInstanceState.getString(RESPONSE_KEY),
                    ValnomexResponse.class);
        }
    }

    @Override
    public final
    void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only an own response is saved; a fragment using the activity's response saves nothing.
        if (response != null) {
            outState.putString(RESPONSE_KEY, JsonUtils.toJson(response));
        }
    }

    public final
    DomainActivity getDomainActivity() {
        // judicious casting seems to be a necessary evil in Java.
        return (DomainActivity) getActivity();
    }

    public final
    ValnomexResponse getResponse() {
        // The fragment's own response takes precedence; null means the activity's is used.
        return response == null ? ((DomainActivity)(getActivity())).getResponse() : response;
    }

    final
    void setResponse(ValnomexResponse newResponse) {
        response = newResponse;
    }
}
