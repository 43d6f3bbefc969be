/*
 * Inflates one fixed layout as the fragment's whole view, adding no behaviour beyond what
 * DomainFragment supplies.
 */
package com.valnomex.android.run;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainFragment;

/**
 * The content of LanguageInfoActivity: which languages Valnomex understands.
 */
public class LanguageInfoFragment extends DomainFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves attaching to the fragment manager, which adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.language_info_fragment, container, false);
    }
}
