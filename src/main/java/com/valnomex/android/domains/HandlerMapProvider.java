/*
 * Supplies the table that routes each Action to its DomainActionHandler.
 */
package com.valnomex.android.domains;

import java.util.Map;

import org.valnomex.service.runtime.common.Action;

public interface HandlerMapProvider {
    Map<Action, DomainActionHandler> getHandlerMap();
}
