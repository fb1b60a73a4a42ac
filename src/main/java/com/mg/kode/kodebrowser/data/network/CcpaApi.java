package com.mg.kode.kodebrowser.data.network;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * The service that tells whether the user falls under the CCPA.
 */
public interface CcpaApi {

    /**
     * Answers {"ccpa": true} or {"ccpa": false}.
     */
    @GET("ccpa")
    Single<JsonObject> getCcpaCheck();
}
