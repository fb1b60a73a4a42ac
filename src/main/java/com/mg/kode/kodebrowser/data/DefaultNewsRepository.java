package com.mg.kode.kodebrowser.data;

import javax.inject.Inject;

public class DefaultNewsRepository implements NewsRepository {

    @Inject
    public DefaultNewsRepository() {
    }
}
