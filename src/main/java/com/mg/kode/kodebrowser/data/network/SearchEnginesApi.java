package com.mg.kode.kodebrowser.data.network;

import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Search suggestions for the words typed in the search bar.
 */
public interface SearchEnginesApi {

    /**
     * Answers [words, [suggestion, ...]].
     */
    @GET("complete/search?client=firefox")
    Call<JsonArray> getSuggestions(@Query("q") String words);
}
