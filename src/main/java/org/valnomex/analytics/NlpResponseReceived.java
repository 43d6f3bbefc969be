/*
 * Analytics event for a processed request, combining the user's text and RequestInfo with the
 * domain, subdomain and entities taken from a Template. fromRequestAndTemplate builds it by
 * filling the request part and the template part independently. Either argument may be null, and
 * the fields belonging to that side then stay null.
 */
package org.valnomex.analytics;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.templatation.NamedEntity;
import org.valnomex.service.templatation.Template;

@JsonAutoDetect
public class NlpResponseReceived extends AbstractEvent {
    public String text;
    public String domain;
    public String subdomain;
    /**
     * Maps entity type to entity value, so it holds one value per type; a later entity of the same
     * type replaces an earlier one.
     */
    public Map<String, String> entitiesExtracted;
    public RequestInfo requestInfo;

    public RequestInfo getRequestInfo() {
        return this.requestInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDomain() {
        return this.domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSubdomain() {
        return this.subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    public Map<String, String> getEntitiesExtracted() {
        return this.entitiesExtracted;
    }

    public void setEntitiesExtracted(Map<String, String> entitiesExtracted) {
        this.entitiesExtracted = entitiesExtracted;
    }

    /**
     * Example: for entities (city, Paris), (date, empty) and (city, Lyon), visited in that order,
     * the result is {city=Lyon}. The empty date is skipped, and the second city overwrites the
     * first in the HashMap.
     */
    public static NlpResponseReceived fromRequestAndTemplate(ValnomexRequest request, Template template){
        NlpResponseReceived response = new NlpResponseReceived();

        if(request != null) {
            response.setRequestInfo(request.getRequestInfo());
            response.setText(request.getUserRequest());
        }
        if(template != null) {
            response.setDomain(template.getDomain());
            response.setSubdomain(template.getSubdomain());
            // A new map is set whenever a template is given, so entitiesExtracted ends up empty
            // rather than null when the template has no usable entities.
            Map<String, String> newEntitiesExtracted = new HashMap<String, String>();
            if (template != null && template.getEntityList() != null) {
                for (NamedEntity entity : template.getEntityList()) {
                    // Entities with a value or type that StringUtils.isEmpty rejects are skipped.
                    if (!StringUtils.isEmpty(entity.getValue()) && !StringUtils.isEmpty(entity.getEntityType())) {
                        newEntitiesExtracted.put(entity.getEntityType(), entity.getValue());
                    }
                }
            }
            response.setEntitiesExtracted(newEntitiesExtracted);
        }
        return response;
    }
}
