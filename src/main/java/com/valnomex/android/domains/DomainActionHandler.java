/*
 * Base class for per-action response handlers, plus static helpers that open DomainActivity
 * screens, fragments and URIs. A response and template reach a new activity by being stored in the
 * shared JsonCache, with the returned entries put into the intent. getResponseExtra and
 * getTemplateExtra read those entries back with the same key strings, so the writing and reading
 * sides must keep those keys in step. DomainRouter calls handleResponse from its processResponse
 * and handleActionWithTemplate from its own handleResponse.
 */
package com.valnomex.android.domains;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valnomex.android.R;
import com.valnomex.android.utils.JsonCache;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.Template;

/**
 * Domain Handlers have access to the response a few times
 * to render their views.
 */
public abstract
class DomainActionHandler {

    /**
     * The single static reference that both the intent-building helpers and the extra readers
     * below use.
     */
    private static JsonCache cache = JsonCache.getInstance();

    /**
     * This function gives you a chance to do something with the
     * response before the handleAction function is called.
     */
    public void handleResponse(ValnomexResponse response) {}

    public void handleAction(Context context, ValnomexResponse response) {}

    /**
     * The default ignores the template and delegates to handleAction, so a subclass that overrides
     * only handleAction still runs when a template is supplied.
     */
    public void handleActionWithTemplate(Context context, ValnomexResponse response, Template template) {
        handleAction(context, response);
    }

    public static
    void startDomainActivity(Class<? extends DomainActivity> activity, Context context, ValnomexResponse response) {
        context.startActivity(createDomainIntent(activity, context, response, null));
    }

    public static
    void startDomainActivity(Class<? extends DomainActivity> activity, Context context, ValnomexResponse response, Template template) {
        context.startActivity(createDomainIntent(activity, context, response, template));
    }

    public static
    void startDomainActivityAtTab(Class<? extends DomainActivity> activity, Context context, ValnomexResponse response, Template t, int tab) {
        Intent intent = createDomainIntent(activity, context, response, t);
        // The tab index travels under EXTRA_ACTIVE_TAB; what the number selects is up to the
        // receiving activity.
        intent.putExtra("EXTRA_ACTIVE_TAB", tab);
        context.startActivity(intent);
    }

    public static
    Intent createDomainIntent(Class<? extends DomainActivity> activity, Context context, ValnomexResponse response) {
        return createDomainIntent(activity, context, response, null);
    }

    public static
    Intent createDomainIntent(Class<? extends DomainActivity> activity, Context context, ValnomexResponse response, Template t) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("com.valnomex.android.VALNOMEX_RESPONSE", cache.put(response));
        // The overloads without a template pass null here, and put is still called with it.
        intent.putExtra("com.valnomex.android.TEMPLATE", cache.put(t));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an Activity,
        // such as an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static
    <T extends DomainFragment> T createFragment(Class<T> fragmentType, ValnomexResponse response) {
        return createFragment(fragmentType, response, new Bundle());
    }

    public static
    <T extends DomainFragment> T createFragment(Class<T> fragmentType, ValnomexResponse response, Bundle bundle) {
        try {
            // newInstance needs an accessible no-argument constructor. A failure is rethrown as
            // the unchecked Fragment.InstantiationException, so callers see no checked exception.
            DomainFragment fragment = fragmentType.newInstance();
            fragment.setArguments(bundle);
            // The response is set on the instance rather than placed in the argument bundle;
            // DomainFragment writes it to saved state as JSON itself.
            fragment.setResponse(response);
            // The cast matches T because the instance was created from fragmentType.
            return (T)fragment;
        } catch (InstantiationException impossible) {
            throw new Fragment.InstantiationException("Error instantiating DomainFragment", impossible);
        } catch (IllegalAccessException impossible) {
            throw new Fragment.InstantiationException("Error instantiating DomainFragment", impossible);
        }
    }

    public static
    void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The new-task flag serves the same purpose as in createDomainIntent, since the context
        // may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static
    ValnomexResponse getResponseExtra(Intent intent) {
        JsonCache.Entry extra = intent.getParcelableExtra("com.valnomex.android.VALNOMEX_RESPONSE");
        return cache.get(extra, ValnomexResponse.class);
    }

    public static
    Template getTemplateExtra(Intent intent) {
        JsonCache.Entry extra = intent.getParcelableExtra("com.valnomex.android.TEMPLATE");
        return cache.get(extra, Template.class);
    }

    public static
    void showAsrError(Context context, String message, boolean showGoogle) {
        // Broadcasts an ASR_ERROR with retry always offered and the mic icon. DomainRouter uses
        // this to reject unsupported domains, passing false so the Google option is hidden.
        Intent intent = new Intent("ASR_ERROR");
        intent.putExtra("ASR_ERROR_MESSAGE", message);
        intent.putExtra("ASR_ERROR_MESSAGE_ICON", R.drawable.asr_error_mic);
        intent.putExtra("ASR_ERROR_ORIGINAL_REQUEST", "");
        intent.putExtra("ASR_ERROR_SHOW_GOOGLE", showGoogle);
        intent.putExtra("ASR_ERROR_SHOW_RETRY", true);
        context.sendBroadcast(intent);
    }
}
