package com.mg.kode.kodebrowser.ui.searchengine;

/**
 * The search engines the settings screen lists.
 */
public interface ISearchEngineInteractor {
}
