/*
 * Dispatches responses for one fixed tab. processResponse hands each response to the supplied
 * ResponseHandler, and handleResponse builds a fragment of the fixed class from the response and
 * puts it at the fixed tab index, replacing whatever fragment was there. Errors are ignored.
 */
package com.valnomex.android.activity;

import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.domains.error.ErrorMessage;

import org.valnomex.service.runtime.common.ValnomexResponse;

final class DomainResponseCallback extends ResponseDispatcher {
    final MetroActivity activity;
    private final ResponseHandler callback;
    private final Class<? extends DomainFragment> fragmentClass;
    private final int tabId;

    public DomainResponseCallback(final MetroActivity activity, final int tabId, final Class<? extends DomainFragment> fragmentClass, final ResponseHandler callback) {
        this.activity = activity;
        this.tabId = tabId;
        this.fragmentClass = fragmentClass;
        this.callback = callback;
    }

    @Override
    public final void processResponse(final ValnomexResponse valnomexResponse) {
        this.callback.onResponse(valnomexResponse);
    }

    @Override
    public final void handleResponse(final ValnomexResponse valnomexResponse) {
        final DomainFragment instance = DomainActionHandler.createFragment(this.fragmentClass, valnomexResponse);
        // removeTab drops the old fragment from both of the activity's maps, so getItemPosition
        // then returns -2 for it and the pager discards it.
        this.activity.pagerAdapter.removeTab(this.tabId);
        // The new fragment is registered only by tab index here.
        // MetroPagerAdapter.instantiateDomainFragment adds the reverse mapping once the pager
        // instantiates the page.
        this.activity.domainsByIndex.put(this.tabId, instance);
        // Notifying after the maps are updated makes the pager re-query positions and see the old
        // fragment as gone.
        this.activity.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(final ValnomexResponse valnomexResponse, final ErrorMessage errorCode) {
    }
}
