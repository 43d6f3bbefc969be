/*
 * Decides whether a request is answered on the device or sent to the server. A request without a
 * classification is normalized by applying the registry's normalizers until none changes the text,
 * then matched against every intent template, each match becoming a parsed intent with slot
 * values. If exactly one parse gets a handler from DomainHandlerFactory, that handler runs and a
 * matched-parse event is logged; if a second one does, an ambiguity event is logged instead.
 * Classified, unmatched and ambiguous requests all go to the server through the delegate client
 * with a DomainRouter callback.
 */
package com.valnomex.android.domains;

import android.content.Context;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.AmbiguousParseEvent;
import com.valnomex.android.analytics.events.MatchedParseEvent;
import com.valnomex.android.networking.DelegateClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.valnomex.analytics.BabyNlpAmbiguous;
import org.valnomex.analytics.BabyNlpMatched;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.chitchat.ChitChatRules;
import org.valnomex.chitchat.IntentTemplate;
import org.valnomex.chitchat.ParsedIntent;
import org.valnomex.chitchat.TemplateRegistry;
import org.valnomex.understanding.template.normalize.Normalizer;

public final class RequestRouter implements RequestHandler {
    private Context context;
    private DomainHandlerFactory factory;

    public RequestRouter(Context context) {
        this.context = context;
        this.factory = new DomainHandlerFactory();
    }

    @Override
    public final void onRequest(ValnomexRequest request) {
        DomainHandler chosenHandler;
        ParsedIntent chosenIntent;
        String query = request.getUserRequest();
        if (request.getClassification() == null) {
            ChitChatRules rules = ChitChatRules.INSTANCE;
            TemplateRegistry registry = rules.getRegistry();
            String normalized = query;
            while (true) {
                // Apply normalizers one at a time until none of them changes the text any more.
                boolean cont = false;
                // After every change the pass restarts from the first normalizer, so earlier
                // normalizers see the output of later ones; the outer loop moves on only after a
                // full pass that changes nothing.
                Iterator<Normalizer> it = registry.normalizers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String normalized2 = it.next().normalize(normalized);
                    // Compared with equals, so a normalizer that returns an equal string counts as
                    // no change.
                    if (!normalized2.equals(normalized)) {
                        normalized = normalized2;
                        cont = true;
                        break;
                    }
                }
                if (!cont) {
                    List<ParsedIntent> parses = new LinkedList<>();
                    // Every template is tried, so one query can yield several parses.
                    for (IntentTemplate template : registry.templates) {
                        if (template.matcher.matches(normalized)) {
                            Map<String, String> slotValues = new HashMap<>();
                            // Fixed values go in first and extracted slots are put afterwards, so
                            // a slot present in both takes the extracted value.
                            slotValues.putAll(template.matcher.getFixedValues());
                            for (String slot : template.matcher.getGroupIndexes().keySet()) {
                                slotValues.put(slot, template.matcher.extract(normalized, slot));
                            }
                            parses.add(new ParsedIntent(template.intent, slotValues));
                        }
                    }
                    DomainHandler chosenHandler2 = null;
                    ParsedIntent chosenIntent2 = null;
                    Iterator<ParsedIntent> it2 = parses.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            chosenHandler = chosenHandler2;
                            chosenIntent = chosenIntent2;
                            break;
                        }
                        ParsedIntent intent = it2.next();
                        // createHandler returns null both for intents with no local handler and
                        // for handlers that decline through canHandle, so such parses are skipped.
                        DomainHandler handler = DomainHandlerFactory.createHandler(this.context, intent);
                        if (handler != null) {
                            if (chosenHandler2 == null) {
                                chosenIntent2 = intent;
                                chosenHandler2 = handler;
                            } else {
                                // More than one local handler matched: leave it to the server.
                                ParsedIntent otherIntent = chosenIntent2;
                                // Only the first two accepted parses are reported; parses after
                                // the second are not examined.
                                MixpanelTracker.trackEvent(new AmbiguousParseEvent(query, otherIntent, intent));
                                if (AnalyticsState.isEnabled()) {
                                    AnalyticsService.postEvent(this.context, new BabyNlpAmbiguous(query, otherIntent.toString(), String.valueOf(otherIntent.slots), intent.toString(), String.valueOf(intent.slots)));
                                }
                                chosenIntent = chosenIntent2;
                                // A null handler sends control past the local branch to the server
                                // path below.
                                chosenHandler = null;
                                break;
                            }
                        }
                    }
                    // Holds a handler only when exactly one parse was accepted; with none it is
                    // null as well.
                    if (chosenHandler != null) {
                        chosenHandler.handle(this.context);
                        MixpanelTracker.trackEvent(new MatchedParseEvent(query, chosenIntent));
                        if (AnalyticsState.isEnabled()) {
                            AnalyticsService.postEvent(this.context, new BabyNlpMatched(query, chosenIntent.toString(), String.valueOf(chosenIntent.slots)));
                        }
                        // A request handled locally is not sent to the server.
                        return;
                    }
                    // Leaves the normalization loop when nothing was handled locally.
                    break;
                }
            }
        }
        DelegateClient networkClient = DelegateClient.getInstance(this.context);
        // A request without request info gets a newly created one before it is sent.
        if (request.getRequestInfo() == null) {
            request.withRequestInfo(DelegateClient.createRequestInfo());
        }
        // Connect, send and disconnect run in this order for each request, as in DomainActivity.
        networkClient.connectAndLogin();
        networkClient.sendRequest(request, new DomainRouter(this.context, request));
        networkClient.disconnect();
    }
}
