// Stand-in for the Facebook SDK's GraphRequest, for the score calls: POST me/scores (parameter "score")
// publishes the token's user's score, GET {app-id}/scores answers {"data":[{"user":{"id","name"},"score"}]}
// with the scores published in this process, best first. It answers on the main looper; with no token or
// another path the body is null.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GraphRequest {
    private static final Map<String, Integer> scores = new HashMap<>();
    private final AccessToken token;
    private final String graphPath;
    private final Bundle parameters;
    private final String httpMethod;
    private final ae callback;

    public GraphRequest(AccessToken token, String graphPath, Bundle parameters, String httpMethod, ae callback) {
        this.token = token;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public final void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            an response;
            try {
                response = new an(execute());
            } catch (JSONException e) {
                response = new an(null);
            }
            if (callback != null) {
                callback.a(response);
            }
        });
    }

    private JSONObject execute() throws JSONException {
        if (token == null) {
            return null;
        }
        if ("POST".equals(httpMethod) && "me/scores".equals(graphPath)) {
            scores.put(token.h, Integer.parseInt(parameters.getString("score")));
            return new JSONObject().put("success", true);
        }
        if ("GET".equals(httpMethod) && graphPath.endsWith("/scores")) {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(scores.entrySet());
            entries.sort((x, y) -> y.getValue() - x.getValue());
            JSONArray data = new JSONArray();
            for (Map.Entry<String, Integer> entry : entries) {
                JSONObject user = new JSONObject().put("id", entry.getKey()).put("name", LoginManager.USER_NAME);
                data.put(new JSONObject().put("user", user).put("score", entry.getValue()));
            }
            return new JSONObject().put("data", data);
        }
        return null;
    }
}
