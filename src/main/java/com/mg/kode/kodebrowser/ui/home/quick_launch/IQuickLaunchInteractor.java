package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Single;

import java.util.List;

/**
 * The quick-launch entries the grid shows.
 */
public interface IQuickLaunchInteractor {

    Single<List<UniqueWebPage>> getQuickLaunches();
}
