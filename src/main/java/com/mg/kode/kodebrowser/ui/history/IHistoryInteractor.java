package com.mg.kode.kodebrowser.ui.history;

/**
 * The visited pages the history screen lists.
 */
public interface IHistoryInteractor {
}
