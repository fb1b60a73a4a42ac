package com.mg.kode.kodebrowser.ui.home;

import javax.inject.Inject;

public class HomeInteractor implements IHomeInteractor {

    @Inject
    public HomeInteractor() {
    }
}
