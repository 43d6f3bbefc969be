package com.valnomex.android.activity;

import com.valnomex.android.domains.DomainFragment;

/**
 * Placeholder page for a tab that has no fragment of its own; it shows nothing.
 */
public class EmptyDomainFragment extends DomainFragment {
}
