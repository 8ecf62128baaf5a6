// Stand-in for Capacitor's Android runtime (com.getcapacitor): one call from the web side to a plugin method.
package com.getcapacitor;

import java.util.ArrayList;
import java.util.List;

public class PluginCall {

    private final JSObject data;
    private final List<JSObject> results = new ArrayList<>();
    private String errorMessage;

    public PluginCall(JSObject data) {
        this.data = data;
    }

    /** The call's string argument, or null when it is missing or not a string. */
    public String getString(String name) {
        Object value = data.opt(name);
        return value instanceof String ? (String) value : null;
    }

    /** Hands a result to the web side; a listener's call is resolved once for each event. */
    public void resolve(JSObject result) {
        results.add(result);
    }

    public void reject(String message) {
        errorMessage = message;
    }

    /** What the call resolved, in order; empty until it resolves. */
    public List<JSObject> getResults() {
        return results;
    }

    /** The message the call was rejected with, or null. */
    public String getErrorMessage() {
        return errorMessage;
    }
}
