package org.valnomex.time.model.base;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Transform rule which resolves to an actual time span given a basis time.
 */
public interface TimeRule {

    /**
     * Resolves actual time span given a basis time.
     *
     * @param basis Base time point.
     * @param parameters Parameters for rule.
     * @return Resolved span.
     */
    Interval resolve(DateTime basis, Map<String, String> parameters);

    /**
     * Resolves actual time span given a basis time with no parameters.
     *
     * @param basis Base time point.
     * @return Resolved span.
     */
    Interval resolve(DateTime basis);

}
