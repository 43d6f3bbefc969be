/*
 * Plain holder for a snapshot of the interface: the current action, screen, tab id, item id and
 * request id, all stored as strings. Unlike the event classes here, it does not extend
 * AbstractEvent and so carries none of its inherited state. It exposes public fields along with
 * matching getters and setters.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class UiState {
    public String currentAction;
    public String currentScreen;
    public String currentTabId;
    public String currentItemId;
    public String currentRequestId;

    public String getCurrentAction() {
        return this.currentAction;
    }

    public void setCurrentAction(String currentAction) {
        this.currentAction = currentAction;
    }

    public String getCurrentScreen() {
        return this.currentScreen;
    }

    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
    }

    public String getCurrentTabId() {
        return this.currentTabId;
    }

    public void setCurrentTabId(String currentTabId) {
        this.currentTabId = currentTabId;
    }

    public String getCurrentItemId() {
        return this.currentItemId;
    }

    public void setCurrentItemId(String currentItemId) {
        this.currentItemId = currentItemId;
    }

    public String getCurrentRequestId() {
        return this.currentRequestId;
    }

    public void setCurrentRequestId(String currentRequestId) {
        this.currentRequestId = currentRequestId;
    }
}
