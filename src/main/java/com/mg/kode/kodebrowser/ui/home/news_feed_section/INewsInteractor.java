package com.mg.kode.kodebrowser.ui.home.news_feed_section;

/**
 * News items for the news feed and news list.
 */
public interface INewsInteractor {
}
