/*
 * Holds a request name together with its classification and a timestamp. All fields are public and
 * can be reassigned after construction.
 */
package com.valnomex.android.activity;

import org.valnomex.service.runtime.common.Classification;

final class ClassifiedRequest {
    public Classification classification;
    public String name;
    public long timestamp;

    public ClassifiedRequest(final String name, final Classification classification, final long timestamp) {
        this.name = name;
        this.classification = classification;
        this.timestamp = timestamp;
    }
}
