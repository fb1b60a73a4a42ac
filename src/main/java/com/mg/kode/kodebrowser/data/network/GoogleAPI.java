package com.mg.kode.kodebrowser.data.network;

/**
 * Google's REST services, built by RetrofitClient. No caller requests anything from them yet.
 */
public interface GoogleAPI {
}
