/*
 * Rejects knowledge responses by throwing IllegalArgumentException; returning normally means the
 * response passed every check.
 */
package com.valnomex.android.domains.knowledge;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.knowledge.KnowledgeOutput;
import org.valnomex.service.knowledge.WolframOutput;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class KnowledgeResponseValidator implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse response) {
        // A request text is required because the search header and the more-sources links both
        // read it.
        if (response.getUserRequest() == null) {
            throw new IllegalArgumentException("UserRequest is null");
        }

        KnowledgeOutput knowledgeOutput = JsonUtils.extractPlatformResponse(response, KnowledgeOutput.class);

        if (knowledgeOutput == null) {
            throw new IllegalArgumentException("Error converting PlatformResponse to KnowledgeOutput");
        }

        // Only Wolfram-action responses must carry a non-empty Wolfram result list; other actions
        // pass once the output parses, even when their parts are empty.
        if (knowledgeOutput.getAction() == Action.KNOWLEDGE_WOLFRAM) {
            WolframOutput wolframOutput = knowledgeOutput.getWolframOutput();

            if (wolframOutput == null) {
                throw new IllegalArgumentException("Wolfram output is null");
            }

            if (wolframOutput.getResults() == null || wolframOutput.getResults().size() == 0) {
                throw new IllegalArgumentException("No results");
            }
        }
    }
}
