/*
 * Extractor of TimeRule values that declares no members of its own.
 */
package org.valnomex.time;

import org.valnomex.core.Extractor;
import org.valnomex.time.model.base.TimeRule;

public final class TimeContext extends Extractor<TimeRule> {
}
