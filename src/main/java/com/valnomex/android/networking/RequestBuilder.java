package com.valnomex.android.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnomex.service.runtime.common.Classification;
import org.valnomex.service.runtime.common.InputMode;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexRequest;
import org.valnomex.service.templatation.NamedEntity;
import org.valnomex.service.templatation.Template;

/**
 * Builds the two kinds of platform request. A query (typed or spoken words) becomes a
 * ValnomexRequest through buildRequest(); a classification with named entities becomes an NLP
 * request through build(), whose body is the Template's JSON.
 */
public final class RequestBuilder {
    public String query;
    public Classification classification;
    /** Sent when no classification is given. */
    public Classification otherClassification;
    public InputMode inputMode;
    public RequestInfo requestInfo;
    public List<NamedEntity> namedEntities = new ArrayList<>();

    public final RequestBuilder addEntity(String type, String value) {
        namedEntities.add(new NamedEntity(type, value));
        return this;
    }

    public final ValnomexNlpRequest build() {
        // classification must be set here. A null domain or subdomain becomes the text "null"
        // through String.valueOf.
        Template template = new Template(String.valueOf(classification.getDomain()), String.valueOf(classification.getSubdomain()),
                new HashMap<String, String>(), namedEntities);
        // Neither the query nor inputMode goes into an NLP request; only the Template's JSON and
        // requestInfo are sent.
        return new ValnomexNlpRequest(template.toString(), null, requestInfo);
    }

    public final ValnomexRequest buildRequest() {
        // A null classification falls back to otherClassification, which may itself be null.
        // namedEntities are not sent.
        return new ValnomexRequest(query, classification != null ? classification : otherClassification, null, inputMode, null, null, requestInfo);
    }
}
