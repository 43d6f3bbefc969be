/*
 * Hands KnowledgeActivity and a new KnowledgeResponseValidator to the ActivityDomainHandler base
 * constructor.
 */
package com.valnomex.android.domains.knowledge;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class WolframKnowledgeDomain extends ActivityDomainHandler
{
    public WolframKnowledgeDomain()
    {
        super(KnowledgeActivity.class, new KnowledgeResponseValidator());
    }
}
