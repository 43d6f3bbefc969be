/*
 * Like DomainResponseCallback, but nothing is fixed in advance. FragmentRegistry picks the
 * fragment class from the response, and activity.handleInterlink supplies the tab index. The
 * fragment is then swapped in the same way, by clearing the tab, registering the new fragment and
 * notifying the pager.
 */
package com.valnomex.android.activity;

import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.FragmentRegistry;
import com.valnomex.android.domains.ResponseDispatcher;
import com.valnomex.android.domains.error.ErrorMessage;

import org.valnomex.service.runtime.common.ValnomexResponse;

final class DomainResultCallback extends ResponseDispatcher {
    final MetroActivity activity;
    /**
     * Set in processResponse and read in handleResponse. handleResponse therefore relies on
     * processResponse having already run for the same response, or it builds from a stale or null
     * class.
     */
    private Class<? extends DomainFragment> responseClass;
    private FragmentRegistry resolver;

    DomainResultCallback(final MetroActivity activity) {
        this.resolver = FragmentRegistry.getInstance();
        this.activity = activity;
    }

    @Override
    public final void processResponse(final ValnomexResponse response) {
        responseClass = this.resolver.resolveFragment(response);
    }

    @Override
    public final void handleResponse(final ValnomexResponse response) {
        final DomainFragment instance = DomainActionHandler.createFragment(this.responseClass, response);
        // The returned tab index decides which tab is cleared and given the new fragment.
        final int handleInterlink = this.activity.handleInterlink(response);
        this.activity.pagerAdapter.removeTab(handleInterlink);
        this.activity.domainsByIndex.put(handleInterlink, instance);
        this.activity.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(final ValnomexResponse response, final ErrorMessage errorCode) {
    }
}
