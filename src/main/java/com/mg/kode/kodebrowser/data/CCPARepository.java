package com.mg.kode.kodebrowser.data;

import android.content.Context;

import com.mg.kode.kodebrowser.data.network.CcpaApi;

import io.reactivex.Single;

/**
 * Asks the CCPA service whether the user falls under the CCPA.
 */
public class CCPARepository {

    private static CCPARepository instance;

    private final CcpaApi ccpaApi;

    private CCPARepository(CcpaApi ccpaApi) {
        this.ccpaApi = ccpaApi;
    }

    public static synchronized CCPARepository getInstance(Context context, CcpaApi ccpaApi) {
        if (instance == null || instance.ccpaApi != ccpaApi) {
            instance = new CCPARepository(ccpaApi);
        }
        return instance;
    }

    /**
     * Fails when the service can't be reached or answers without the flag.
     */
    public Single<Boolean> getCCPACheck() {
        return ccpaApi.getCcpaCheck().map(answer -> answer.get("ccpa").getAsBoolean());
    }
}
