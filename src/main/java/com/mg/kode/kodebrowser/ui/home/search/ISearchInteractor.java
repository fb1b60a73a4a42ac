package com.mg.kode.kodebrowser.ui.home.search;

/**
 * Search suggestions and searches for the search screen.
 */
public interface ISearchInteractor {
}
