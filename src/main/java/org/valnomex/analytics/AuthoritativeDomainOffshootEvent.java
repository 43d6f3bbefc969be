/*
 * Event recording a query together with its RequestInfo, its Domain, a subdomain and an offshoot
 * string, on top of the common fields. The subdomain is typed as IntentType rather than as a
 * second Domain.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class AuthoritativeDomainOffshootEvent extends AbstractEvent {

    public RequestInfo requestInfo;
    public Domain domain;
    public IntentType subdomain;
    public String query;
    public String offshoot;

    /**
     * Fills all five fields in one step. Null arguments are stored as null without any check.
     */
    public AuthoritativeDomainOffshootEvent(RequestInfo requestInfo,
                                         Domain domain, IntentType subdomain, String query,
                                         String offshoot) {
        this.requestInfo = requestInfo;
        this.domain = domain;
        this.subdomain = subdomain;
        this.query = query;
        this.offshoot = offshoot;
    }

    /**
     * Jackson needs this no-argument constructor to create the event when reading JSON, because
     * the five-argument constructor removes the implicit one.
     */
    public AuthoritativeDomainOffshootEvent() {
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public IntentType getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(IntentType subdomain) {
        this.subdomain = subdomain;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getOffshoot() {
        return offshoot;
    }

    public void setOffshoot(String offshoot) {
        this.offshoot = offshoot;
    }
}
