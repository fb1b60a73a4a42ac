package com.mg.kode.kodebrowser.ui.home.news_feed_section;


import com.mg.kode.kodebrowser.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * A news feed section named by the Dagger component only: nothing opens it.
 */
public class NewsFeedHolderFragment extends BaseFragment implements NewsFeedSectionContract.NewsFeedView {

    @Inject
    NewsFeedSectionContract.NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> mPresenter;
}
