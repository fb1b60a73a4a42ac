package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.model.KodeFile;

import io.reactivex.Completable;

import javax.inject.Inject;

public class MediaViewerInteractor implements IMediaViewerInteractor {

    private final KodeDatabase database;

    private final KodefileRepository repository;

    @Inject
    public MediaViewerInteractor(KodeDatabase database, KodefileRepository repository) {
        this.database = database;
        this.repository = repository;
    }

    @Override
    public Completable renameFile(KodeFile file, String newName) {
        return repository.renameFile(file, newName);
    }

    @Override
    public Completable deleteFile(KodeFile file) {
        return repository.deleteFile(file);
    }
}
