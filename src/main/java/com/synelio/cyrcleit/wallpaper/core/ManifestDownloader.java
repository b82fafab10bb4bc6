/*
 * download starts a named worker thread that runs fetch and then parse. It posts the finished list
 * through a Handler on the context's main looper, so the network work never runs on the main
 * thread. Parsing is all or nothing: a single malformed entry throws, so the listener never gets a
 * partial list.
 */
package com.synelio.cyrcleit.wallpaper.core;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the wallpaper manifest on a background thread. The manifest is a JSON array of
 * objects, each {"wallpapers":[{"name":..,"thumbnail":..,"image":..}, ..]}; the listener gets
 * one WallpaperManifest per object, on the main thread. A failed download is logged and
 * reported, and the listener is not called.
 */
public final class ManifestDownloader {

    private static final String TAG = "ManifestDownloader";

    public static void download(Context context, final String url, final ManifestListener listener) {
        // The Handler is bound to the main looper before the thread starts, so the post below
        // always runs the listener on the main thread.
        final Handler mainHandler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // manifests is final so the posted Runnable can capture it; parse only runs
                    // once fetch has returned the whole body.
                    final ArrayList manifests = parse(fetch(url));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onManifestLoaded(manifests);
                        }
                    });
                } catch (IOException | JSONException e) {
                    Log.e(TAG, "Cannot load the wallpaper manifest from " + url, e);
                    com.a.a.d.a(e);
                }
            }
        }, "ManifestDownloader").start();
    }

    private static String fetch(String url) throws IOException {
        // For an HTTP error status, getInputStream throws an IOException, so error responses end
        // up in the catch block like network failures.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets a newline back; whitespace
                // between JSON tokens does not change what parse reads.
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } finally {
            // disconnect runs in finally, so the connection is released whether reading succeeds
            // or throws.
            connection.disconnect();
        }
    }

    private static ArrayList parse(String json) throws JSONException {
        ArrayList manifests = new ArrayList();
        JSONArray manifestArray = new JSONArray(json);
        for (int i = 0; i < manifestArray.length(); i++) {
            JSONArray wallpaperArray = manifestArray.getJSONObject(i).getJSONArray("wallpapers");
            ArrayList wallpapers = new ArrayList();
            for (int j = 0; j < wallpaperArray.length(); j++) {
                JSONObject wallpaper = wallpaperArray.getJSONObject(j);
                // getString throws JSONException when a key is missing. One item without "image"
                // in any entry therefore fails the whole download.
                wallpapers.add(new WallpaperItem(wallpaper.getString("name"),
                        wallpaper.getString("thumbnail"), wallpaper.getString("image")));
            }
            manifests.add(new WallpaperManifest(wallpapers));
        }
        return manifests;
    }
}
