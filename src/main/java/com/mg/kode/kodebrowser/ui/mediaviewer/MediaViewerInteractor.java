package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;

import javax.inject.Inject;

public class MediaViewerInteractor implements IMediaViewerInteractor {

    private final KodeDatabase database;

    private final KodefileRepository repository;

    @Inject
    public MediaViewerInteractor(KodeDatabase database, KodefileRepository repository) {
        this.database = database;
        this.repository = repository;
    }
}
