package com.valnomex.android.domains.knowledge;

import com.valnomex.android.domains.ActivityDomainHandler;

/**
 * Routes knowledge responses to KnowledgeActivity, checked by KnowledgeResponseValidator.
 */
public final class KnowledgeDomain2 extends ActivityDomainHandler
{
    public KnowledgeDomain2()
    {
        super(KnowledgeActivity.class, new KnowledgeResponseValidator());
    }
}
