/*
 * Dispatches one request's results to the DomainActionHandler registered for the response's
 * action. onTemplate first checks, through TileSettings, whether the template's domain and
 * subdomain are enabled. If not, it broadcasts an ASR_ERROR and returns; otherwise it broadcasts
 * UPDATE_RESPONSE_MESSAGE, keeps the template and posts analytics. processResponse and
 * handleResponse look the action up in the handler map. handleResponse forwards the template saved
 * by onTemplate, so it passes null unless an earlier onTemplate got past the checks. onError turns
 * an ErrorMessage into an ASR_ERROR broadcast.
 */
package com.valnomex.android.domains;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.error.ErrorMessage;

import java.util.Map;

import org.valnomex.analytics.NlpResponseReceived;
import org.valnomex.analytics.PlatformResponseReceived;
import org.valnomex.analytics.error.ErrorReceived;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.templatation.NamedEntity;
import org.valnomex.service.templatation.Template;

public final class DomainRouter extends ResponseDispatcher {
    private Context context;
    /**
     * Assigned only at the end of onTemplate, after every country check has passed. A blocked
     * template leaves the previous value, or null, in place.
     */
    private Template currentTemplate;
    private ValnomexRequest request;
    /**
     * Action-to-handler map, fetched once from the provider at construction. processResponse
     * rejects any action without an entry.
     */
    private Map<Action, DomainActionHandler> handlers;

    public DomainRouter(Context context, ValnomexRequest request) {
        // The public constructor always takes its handler map from a new DomainHandlerRegistry.
        this(context, request, new DomainHandlerRegistry());
    }

    private DomainRouter(Context context, ValnomexRequest request, HandlerMapProvider handlerMap) {
        this.context = context;
        this.handlers = handlerMap.getHandlerMap();
        this.request = request;
    }

    @Override
    public final void onTemplate(Template template) {
        Intent updateResponseMsgBroadcast = new Intent("UPDATE_RESPONSE_MESSAGE");
        Map<String, String> templateContextPool = template.getContextPool();
        // The utterance extra is added only when the template has a context pool. If the pool
        // lacks PostASRSentence, the extra is put with a null value.
        if (templateContextPool != null) {
            String updatedUtterance = templateContextPool.get("PostASRSentence");
            updateResponseMsgBroadcast.putExtra("EXTRA_UPDATE_RESPONSE_MESSAGE_UTTERANCE", updatedUtterance);
        }

        boolean sportEntity = false;
        boolean leagueEntity = false;
        // Iterates the entity list only when present, like the ENTERTAINMENT branch. The two
        // flags are not read again in this method.
        if (template.getEntityList() != null) {
        for (NamedEntity entity : template.getEntityList()) {
            String entityType = entity.entityType;
            if ("LEAGUE".equals(entityType)) {
                leagueEntity = true;
            } else if ("SPORT".equals(entityType)) {
                sportEntity = true;
            }
        }
        }

        // Domain and subdomain go out as raw strings, even when they match no enum constant below.
        updateResponseMsgBroadcast.putExtra("EXTRA_UPDATE_RESPONSE_MESSAGE_DOMAIN", template.getDomain());
        updateResponseMsgBroadcast.putExtra("EXTRA_UPDATE_RESPONSE_MESSAGE_SUBDOMAIN", template.getSubdomain());

        Domain domain = null;
        IntentType subdomain = null;
        TileSettings tileSettings = TileSettings.getInstance(context);
        try {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for null, and both are caught. If the domain parses but the subdomain fails, domain
            // stays set while subdomain is null, so the switch below is still skipped.
            domain = Domain.valueOf(template.getDomain());
            subdomain = IntentType.valueOf(template.getSubdomain());
        } catch (Exception e) {
            // unknown domain or subdomain: the country checks are skipped
        }

        if (domain != null && subdomain != null) {
            // Every blocked case calls showAsrError and returns. That return skips the update
            // broadcast, the saving of currentTemplate and the analytics event, so a later
            // handleResponse still sees the previous template.
            switch (domain) {
            case SHOPPING:
                switch (subdomain) {
                // Reservations and restaurants share the Yelp check. Local shopping uses the same
                // setting but with its own message.
                case SHOPPING_RESERVATION:
                case SHOPPING_RESTAURANTS:
                    if (!tileSettings.isYelpEnabled()) {
                        String message = "We currently don't support restaurants in your country";
                        DomainActionHandler.showAsrError(context, message, false);
                        return;
                    }
                    break;
                case SHOPPING_ONLINE_SHOPPING:
                    if (!tileSettings.isShoppingEnabled()) {
                        String message = "We currently don't support shopping in your country";
                        DomainActionHandler.showAsrError(context, message, false);
                        return;
                    }
                    break;
                case SHOPPING_LOCAL_SHOPPING:
                    if (!tileSettings.isYelpEnabled()) {
                        String message = "We currently don't support businesses in your country";
                        DomainActionHandler.showAsrError(context, message, false);
                        return;
                    }
                    break;
                // Any other shopping subdomain passes without a check.
                default:
                    break;
                }
                break;
            case WEATHER:
                // For weather, transit and knowledge the subdomain value is not consulted, but it
                // must still have parsed for the switch to run at all.
                if (!tileSettings.isWeatherEnabled()) {
                    String message = "We currently don't support weather in your country";
                    DomainActionHandler.showAsrError(context, message, false);
                    return;
                }
                break;
            case TRANSIT:
                if (!tileSettings.isNavigationEnabled()) {
                    String message = "We currently don't support navigation in your country";
                    DomainActionHandler.showAsrError(context, message, false);
                    return;
                }
                break;
            case KNOWLEDGE:
                if (!tileSettings.isKnowledgeEnabled()) {
                    String message = "We currently don't support knowledge in your country";
                    DomainActionHandler.showAsrError(context, message, false);
                    return;
                }
                break;
            case ENTERTAINMENT:
                if (template.getEntityList() != null) {
                    int subcount = 0;
                    String sub = null;
                    // Counts SUBDOMAIN entities and keeps the last value seen.
                    for (NamedEntity entity : template.getEntityList()) {
                        if ("SUBDOMAIN".equals(entity.getEntityType())) {
                            subcount++;
                            sub = entity.getValue();
                        }
                    }
                    // The check runs only when there is exactly one SUBDOMAIN entity with a
                    // non-null value. For example, entities SUBDOMAIN=MOVIE and SUBDOMAIN=TV give
                    // subcount 2, so nothing is checked. A single value other than MOVIE, EVENT or
                    // TV also passes.
                    if (sub != null && subcount == 1) {
                        if ("MOVIE".equals(sub) && !tileSettings.isMoviesEnabled()) {
                            String message = "We currently don't support movies in your country";
                            DomainActionHandler.showAsrError(context, message, false);
                            return;
                        } else if ("EVENT".equals(sub) && !tileSettings.isEventsEnabled()) {
                            String message = "We currently don't support events in your country";
                            DomainActionHandler.showAsrError(context, message, false);
                            return;
                        } else if ("TV".equals(sub) && !tileSettings.isTvEnabled()) {
                            String message = "We currently don't support tv in your country";
                            DomainActionHandler.showAsrError(context, message, false);
                            return;
                        }
                    }
                }
                break;
            default:
                // Domains with no case here are not checked.
                break;
            }
        }

        // Reached only when no check returned early, so the update broadcast and an error
        // broadcast never both come from one call.
        context.sendBroadcast(updateResponseMsgBroadcast);

        currentTemplate = template;
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(context, NlpResponseReceived.fromRequestAndTemplate(request, template));
        }
    }

    @Override
    public final void processResponse(ValnomexResponse response) {
        // Each missing link (platform response, action or registered handler) is reported as an
        // IllegalArgumentException naming the gap, before any handler runs.
        if (response.getPlatformResponse() != null) {
            Action action = response.getPlatformResponse().getAction();
            if (action != null) {
                DomainActionHandler domainHandler = handlers.get(action);
                if (domainHandler != null) {
                    domainHandler.handleResponse(response);
                } else {
                    throw new IllegalArgumentException("No handler registered for action " + action);
                }
            } else {
                throw new IllegalArgumentException("null action");
            }
        } else {
            throw new IllegalArgumentException("null PlatformResponse");
        }
    }

    @Override
    public final void handleResponse(ValnomexResponse response) {
        // Unlike processResponse there are no null checks: a null platform response or an action
        // without a handler ends in NullPointerException.
        Action action = response.getPlatformResponse().getAction();
        // currentTemplate is null here if no template arrived or the last one was blocked.
        handlers.get(action).handleActionWithTemplate(context, response, currentTemplate);
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(context, PlatformResponseReceived.fromResponse(response));
        }
    }

    @Override
    public final void onError(ValnomexResponse response, ErrorMessage msg) {
        // Unlike showAsrError, no icon or original request is added, and the Google, retry and
        // redirecting options come from the ErrorMessage flags instead of being fixed.
        String errorMessage = context.getString(msg.stringResId);

        Intent errorBroadcast = new Intent("ASR_ERROR");
        errorBroadcast.putExtra("ASR_ERROR_MESSAGE", errorMessage);
        errorBroadcast.putExtra("ASR_ERROR_SHOW_GOOGLE", msg.isWarning);
        errorBroadcast.putExtra("ASR_ERROR_SHOW_RETRY", msg.isPersistent);
        errorBroadcast.putExtra("ASR_ERROR_SHOW_REDIRECTING", msg.showToast);

        context.sendBroadcast(errorBroadcast);

        if (AnalyticsState.isEnabled()) {
            // Analytics receives the resolved text, not the resource id.
            AnalyticsService.postEvent(context, ErrorReceived.asrError(errorMessage, response));
        }
    }
}
