// Stand-in for Capacitor's Android runtime (com.getcapacitor): the app's capacitor.config.json.
package com.getcapacitor;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class CapConfig {

    private static final String FILE = "capacitor.config.json";

    private final JSONObject json;

    private CapConfig(JSONObject json) {
        this.json = json;
    }

    /** The packaged config, from the app's assets. */
    public static CapConfig loadDefault(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            return parse(in);
        } catch (IOException | JSONException e) {
            // A missing or unparsable packaged file throws here, unlike Capacitor's CapConfig,
            // which logs the error and does not throw.
            throw new IllegalStateException("can't read the packaged " + FILE, e);
        }
    }

    /** The config in {@code path}/capacitor.config.json. */
    public static CapConfig loadFromFile(Context context, String path) {
        try (InputStream in = new FileInputStream(new File(path, FILE))) {
            return parse(in);
        } catch (IOException | JSONException e) {
            // As with the packaged file, this stub throws where Capacitor only logs.
            throw new IllegalStateException("can't read " + FILE + " in " + path, e);
        }
    }

    /** {@code server.url}, or null when the app loads its packaged web assets. */
    public String getServerUrl() {
        JSONObject server = json.optJSONObject("server");
        return server == null || !server.has("url") ? null : server.optString("url");
    }

    private static CapConfig parse(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return new CapConfig(new JSONObject(out.toString(StandardCharsets.UTF_8.name())));
    }
}
