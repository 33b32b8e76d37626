/*
 * Parses the response body as JSON and writes access_token and an absolute expiry time into
 * VipManager.prefs, then applies the edit asynchronously. A failed request is only logged.
 */
package network;

import android.content.SharedPreferences;
import android.util.Log;

import app.ui.VipManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Callback of the access token request App makes on start: stores the token and when it
 * expires, in epoch seconds.
 */
public final class AccessTokenCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("AccessToken", "token request failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject json = new JSONObject(response.body().string());
            long now = System.currentTimeMillis() / 1000;
            SharedPreferences.Editor editor = VipManager.prefs.edit();
            editor.putString("access_token", json.getString("access_token"));
            // The expiry is turned into an absolute time: for example, now = 1000 and expires_in =
            // 7200 store 8200.
            editor.putLong("expire_time", now + json.getLong("expires_in"));
            editor.apply();
        } catch (org.json.JSONException e) {
            // A missing key or malformed JSON is raised before apply is called, so neither value
            // is saved.
            throw new IOException(e);
        }
    }
}
