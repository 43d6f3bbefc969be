/*
 * Starts TwitterLoginActivity with a trends list intent stored in SOCIAL_AFTER_LOGIN_INTENT; the
 * login screen launches that intent only when a session exists.
 */
package com.valnomex.android.domains.social.twitter;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Shows Twitter's trends, after the Twitter sign-in step.
 */
public final class TwitterTrendingHandler extends DomainActionHandler {

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        // No followers extra is set, so TwitterListActivity loads trends.
        Intent listIntent = new Intent(context, TwitterListActivity.class);
        listIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent loginIntent = new Intent(context, TwitterLoginActivity.class);
        loginIntent.putExtra("SOCIAL_AFTER_LOGIN_INTENT", listIntent);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }
}
