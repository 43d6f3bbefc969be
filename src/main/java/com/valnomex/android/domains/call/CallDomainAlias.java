package com.valnomex.android.domains.call;

/**
 * Adds nothing and behaves exactly like CallDomain.
 */
public final class CallDomainAlias extends CallDomain {
}
