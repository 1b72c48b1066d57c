// Stands in for the Pure2D engine: fetches a JSON object from a URL (run it off the main thread,
// as loaders.a_2 does).
package com.funzio.pure2D.loaders.a;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class j extends f {
    private final String url;
    private JSONObject json;

    public j(String url, byte unused) {
        this.url = url;
    }

    @Override
    protected boolean b() {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (m.j) {
                    Log.d("Pure2D", "GET " + url + " " + connection.getResponseCode());
                }
                json = new JSONObject(d.readText(connection.getInputStream()));
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    // the parsed object, null until fetched
    public JSONObject d() {
        return json;
    }
}
