package com.mg.kode.kodebrowser.ui.file_system;

import android.content.Context;

import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.ui.files.FilesAdapter;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;
import com.mg.kode.kodebrowser.ui.files.FilterAndSort;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LoadMediaInteractor implements ILoadMediaInteractor {

    private final Context context;

    private final KodeDatabase database;

    private final KodefileRepository repository;

    public LoadMediaInteractor(Context context, KodeDatabase database, KodefileRepository repository) {
        this.context = context;
        this.database = database;
        this.repository = repository;
    }

    @Override
    public Single<List<KodeFile>> loadMedia(long folderId, FilterAndSort filterAndSort) {
        return Single.fromCallable(() -> {
            FilesViewModel.ContentFilter kind = FilesViewModel.ContentFilter.valueOf(filterAndSort.getFilter().toUpperCase(Locale.ROOT));
            List<KodeFile> media = new ArrayList<>();
            for (KodeFile file : repository.selectFilesByFolders(Collections.singletonList(folderId))) {
                if (file.isDownloaded() && FilesAdapter.isOfContentKind(file, kind)) {
                    media.add(file);
                }
            }
            Collections.sort(media, FilesAdapter.comparator(filterAndSort.getSort(), filterAndSort.getSortOrder()));
            return media;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
