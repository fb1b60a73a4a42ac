package com.mg.kode.kodebrowser.data.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * A site's web app manifest, whose "icons" name the site's icons.
 */
public interface SiteManifestApi {

    @GET
    Call<JsonObject> getSiteManifest(@Url String manifestUrl);
}
