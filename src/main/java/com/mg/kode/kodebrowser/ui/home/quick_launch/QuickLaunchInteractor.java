package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.QuickLaunchRepository;

import javax.inject.Inject;

public class QuickLaunchInteractor implements IQuickLaunchInteractor {

    private final QuickLaunchRepository repository;

    @Inject
    public QuickLaunchInteractor(QuickLaunchRepository repository) {
        this.repository = repository;
    }
}
