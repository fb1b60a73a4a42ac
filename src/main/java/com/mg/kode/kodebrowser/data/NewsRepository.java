package com.mg.kode.kodebrowser.data;

/**
 * The news feed's source. No screen reads news from it yet.
 */
public interface NewsRepository {
}
