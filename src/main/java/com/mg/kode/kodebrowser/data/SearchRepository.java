package com.mg.kode.kodebrowser.data;

import com.mg.kode.kodebrowser.data.model.SearchEngine;

import io.reactivex.Single;

import java.util.List;

/**
 * The search engines the user can choose from.
 */
public interface SearchRepository {

    Single<List<SearchEngine>> getSearchEngines();
}
