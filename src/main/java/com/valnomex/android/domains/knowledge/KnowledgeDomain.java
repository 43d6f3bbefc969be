/*
 * Registers KnowledgeActivity as the screen for knowledge responses, paired with
 * KnowledgeResponseValidator.
 */
package com.valnomex.android.domains.knowledge;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class KnowledgeDomain extends ActivityDomainHandler {
    public KnowledgeDomain() {
        super(KnowledgeActivity.class, new KnowledgeResponseValidator());
    }
}
