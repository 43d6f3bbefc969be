/*
 * Hosts the knowledge search screen: a search header plus result tabs built from one knowledge
 * response. markLoaded parses the response into its Wolfram, true-knowledge and wiki parts and
 * records in three flags which of them have content. It also updates the header and, when
 * analytics is on, logs what was shown before handing on to the base class. listTabIndexes and
 * createDomain read those flags, so they rely on markLoaded having run for the current response.
 * Queries from the header go through sendQuery, which tags the request with the knowledge domain
 * and checks replies with KnowledgeResponseValidator.
 */
package com.valnomex.android.domains.knowledge;

import com.valnomex.android.R;
import com.valnomex.android.activity.MetroActivity;
import com.valnomex.android.activity.TabStyle;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.utils.CollectionUtils;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.valnomex.analytics.uidisplayed.KnowledgeDisplayed;
import org.valnomex.service.knowledge.KnowledgeOutput;
import org.valnomex.service.knowledge.Pod;
import org.valnomex.service.knowledge.SubPod;
import org.valnomex.service.knowledge.TrueKnowledgeOutput;
import org.valnomex.service.knowledge.WikiOutput;
import org.valnomex.service.knowledge.WolframOutput;
import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.InputMode;

public class KnowledgeActivity extends MetroActivity {

    /**
     * Set by markLoaded from the current response and read later by the tab methods.
     */
    private KnowledgeOutput knowledgeOutput;
    private WolframOutput wolframOutput;
    private TrueKnowledgeOutput trueKnowledgeOutput;
    private WikiOutput wikiOutput;

    // Whether each source has results to display
    private boolean hasWolframResults;
    private boolean hasTrueKnowledgeResults;
    private boolean hasWikiResult;

    @Override
    protected final void onStartWithoutResponse() {
        // With no fresh response, a cached one is restored, using a new validator just as
        // sendQuery does for fresh requests.
        restoreCachedResult(new KnowledgeResponseValidator());
    }

    @Override
    protected final void markLoaded() {
        knowledgeOutput = JsonUtils.extractPlatformResponse(response, KnowledgeOutput.class);

        wolframOutput = knowledgeOutput.getWolframOutput();
        trueKnowledgeOutput = knowledgeOutput.getTrueKnowledgeOutput();
        wikiOutput = knowledgeOutput.getWikiOutput();

        // Each flag is true only when its part exists and has content; for example, a Wolfram part
        // with an empty result list gives false.
        hasWolframResults = wolframOutput != null && wolframOutput.getResults() != null
                && wolframOutput.getResults().size() > 0;
        hasTrueKnowledgeResults = trueKnowledgeOutput != null && trueKnowledgeOutput.getResultObjects().size() > 0;
        hasWikiResult = wikiOutput != null && !StringUtils.anyEmpty(wikiOutput.getSummary());

        // The header is the fragment that getDefaultHeaderDomain creates, so the cast holds, and
        // its box shows the request that produced this response.
        KnowledgeSearchFragment domain = (KnowledgeSearchFragment) getHeaderDomain();
        domain.setSearchText(response.getUserRequest());
        domain.hideSuggestions();

        if (AnalyticsState.isEnabled()) {
            KnowledgeDisplayed ui = new KnowledgeDisplayed();
            if (wolframOutput != null) {
                ui.setWolframStatus(wolframOutput.getStatus());

                // Take the first sub pod result of the "Input interpretation" pod, if any
                String inputInterpretation = null;
                // The results are null-checked here, as they are for hasWolframResults above.
                Collection<Pod> results = knowledgeOutput.getWolframOutput().getResults();
                if (results != null && !results.isEmpty()) {
                    for (Pod pod : knowledgeOutput.getWolframOutput().getResults()) {
                        // The first pod titled exactly like this that also has a sub pod supplies
                        // the interpretation; later pods are not read.
                        if (StringUtils.allEqual("Input interpretation", pod.getTitle())) {
                            SubPod subPod = CollectionUtils.first(pod.getSubPods());
                            if (subPod != null) {
                                inputInterpretation = subPod.getResult();
                                break;
                            }
                        }
                    }
                }
                ui.setWolframInputInterpretation(inputInterpretation);
            }
            if (wikiOutput != null) {
                String summary = wikiOutput.getSummary();
                // Only a prefix of the summary is logged: a 100-character summary gives its first
                // 32 characters, while a 10-character one is logged whole.
                ui.setWikipediaSummary(summary != null ? summary.substring(0, Math.min(32,
                                                                                       summary.length()))
                                               : null);
            }
            trackEvent(ui);
        }

        // Called last, so the flags and the header are set before the base class finishes loading.
        super.markLoaded();
    }

    /**
     * Hides the suggestion list before any request goes out, then lets the base class continue.
     */
    @Override
    protected final void onBeforeRequest() {
        ((KnowledgeSearchFragment) getHeaderDomain()).hideSuggestions();
        super.onBeforeRequest();
    }

    final void sendQuery(String query, InputMode inputMode) {
        // The same knowledge classification with a null second argument is passed twice, and
        // replies go through the validator.
        sendRequest(query,
                    new Classification(Domain.KNOWLEDGE, null),
                    new Classification(Domain.KNOWLEDGE, null),
                    inputMode,
                    new KnowledgeResponseValidator());
    }

    @Override
    protected final TabStyle getColorScheme() {
        return new TabStyle(this, getResources().getColor(R.color.domain_tile_knowledge));
    }

    @Override
    protected final String getDomainTitle() {
        return getString(R.string.domain_knowledge);
    }

    @Override
    protected final Collection<Integer> listTabIndexes() {
        // Tab 2 is always listed. Tab 0 appears if either answer source has results, and tab 1
        // appears if a wiki summary exists; for example, only a wiki summary yields [1, 2].
        List<Integer> tabs = new ArrayList<Integer>();
        if (hasWolframResults || hasTrueKnowledgeResults) {
            tabs.add(0);
        }
        if (hasWikiResult) {
            tabs.add(1);
        }
        tabs.add(2);
        return tabs;
    }

    @Override
    protected final String getTabId(int tabIndex) {
        // Maps tab indexes 0 to 2 to their localized titles; any other index throws.
        switch(tabIndex) {
            case 0: return getString(R.string.knowledge_answers_tab);
            case 1: return getString(R.string.knowledge_wikipedia_tab);
            case 2: return getString(R.string.knowledge_more_sources_tab);
            default: throw new IllegalArgumentException("Unknown tab ID " + tabIndex);
        }
    }

    @Override
    protected final DomainFragment createDomain(int tabIndex) {
        // Tab 0 prefers the Wolfram fragment over the true-knowledge one when both have results.
        switch(tabIndex) {
            case 0:
                if (hasWolframResults) {
                    return createFromExtras(WolframFragment.class);
                } else if (hasTrueKnowledgeResults) {
                    return createFromExtras(TrueKnowledgeFragment.class);
                }
            case 1:
                return createFromExtras(WikipediaFragment.class);
            case 2:
                return createFromExtras(MoreSourcesFragment.class);
            default:
                throw new IllegalArgumentException("Unknown tab ID " + tabIndex);
        }
    }

    @Override
    protected final DomainFragment getDefaultHeaderDomain() {
        // The header is always the search fragment, which markLoaded and onBeforeRequest cast to.
        return createFromExtras(KnowledgeSearchFragment.class);
    }

    @Override
    protected final int getProgressIcon() {
        return R.drawable.loader_knowledge;
    }

    @Override
    protected final List<String> getHints() {
        return null;
    }
}
