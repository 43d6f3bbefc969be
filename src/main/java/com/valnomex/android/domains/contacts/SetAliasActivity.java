/*
 * A contacts overlay screen whose content is a SetAliasFragment built from the activity's extras.
 */
package com.valnomex.android.domains.contacts;

import com.valnomex.android.domains.DomainFragment;

public class SetAliasActivity extends ContactsOverlayActivity {

    @Override
    protected final DomainFragment createContentDomain() {
        return createFromExtras(SetAliasFragment.class);
    }
}
