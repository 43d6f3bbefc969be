/*
 * A response with no fields of its own, tagged with the help action through its parent
 * constructor.
 */
package org.valnomex.service.runtime.common.help;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class HelpOutput extends PlatformResponse {

    public HelpOutput() {
        super(Action.HELP_HELP);
    }
}
