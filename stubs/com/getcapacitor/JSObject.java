// Stand-in for Capacitor's Android runtime (com.getcapacitor): a JSON object without checked exceptions.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    @Override
    public JSObject put(String key, boolean value) {
        try {
            super.put(key, value);
        } catch (JSONException ignored) {
            // Only a null key fails, and no caller passes one.
        }
        return this;
    }

    @Override
    public JSObject put(String key, long value) {
        try {
            super.put(key, value);
        } catch (JSONException ignored) {
            // Only a null key fails, and no caller passes one.
        }
        return this;
    }

    /** A null value removes the key, as with {@link JSONObject#put(String, Object)}. */
    public JSObject put(String key, String value) {
        try {
            super.put(key, value);
        } catch (JSONException ignored) {
            // Only a null key fails, and no caller passes one.
        }
        return this;
    }
}
