package org.valnomex.time.model.base;

import java.util.Map;

import org.d.a.d_2;
import org.d.a.u;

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
    u resolve(d_2 basis, Map<String, String> parameters);

    /**
     * Resolves actual time span given a basis time with no parameters.
     *
     * @param basis Base time point.
     * @return Resolved span.
     */
    u resolve(d_2 basis);

}
