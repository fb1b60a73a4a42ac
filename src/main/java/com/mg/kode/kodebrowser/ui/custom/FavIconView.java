package com.mg.kode.kodebrowser.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.network.SiteManifestApi;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.utils.UriUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Shows a site's icon: the app's own for the default quick-launch entries, else the first icon of
 * the site's web app manifest (/manifest.json), with a plain one until it has come.
 */
@AndroidEntryPoint
public class FavIconView extends Hilt_FavIconView {

    @Inject
    SiteManifestApi siteManifestApi;
    @Inject
    NetworkManager networkManager;

    /**
     * The site shown now; an icon that comes for an earlier one is dropped.
     */
    private HttpUrl site;

    public FavIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * iconName names a bundled icon (drawable "ic_quick_launch_" + iconName); null for none.
     */
    public void setSite(String url, @Nullable String iconName) {
        int icon = iconName == null ? 0
                : getResources().getIdentifier("ic_quick_launch_" + iconName, "drawable", getContext().getPackageName());
        setImageResource(icon != 0 ? icon : R.drawable.ic_site);
        site = icon != 0 ? null : HttpUrl.parse(UriUtils.withScheme(url));
        if (site == null || !networkManager.isNetworkConnected()) {
            return;
        }
        HttpUrl requested = site;
        siteManifestApi.getSiteManifest(requested.resolve("/manifest.json").toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject manifest = response.body();
                JsonArray icons = manifest == null || !manifest.has("icons") ? null : manifest.getAsJsonArray("icons");
                if (icons != null && icons.size() > 0) {
                    loadIcon(requested, requested.resolve(icons.get(0).getAsJsonObject().get("src").getAsString()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Timber.d(t, "No manifest for %s", requested);
            }
        });
    }

    private void loadIcon(HttpUrl requested, @Nullable HttpUrl iconUrl) {
        if (iconUrl == null) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(iconUrl.toString()).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                post(() -> {
                    if (bitmap != null && requested.equals(site)) {
                        setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                Timber.d(e, "No icon at %s", iconUrl);
            }
        }).start();
    }
}
