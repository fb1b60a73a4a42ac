package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class QuickLaunchInteractor implements IQuickLaunchInteractor {

    private final QuickLaunchRepository repository;

    @Inject
    public QuickLaunchInteractor(QuickLaunchRepository repository) {
        this.repository = repository;
    }

    @Override
    public Single<List<UniqueWebPage>> getQuickLaunches() {
        return repository.getAllQuickLaunches();
    }
}
