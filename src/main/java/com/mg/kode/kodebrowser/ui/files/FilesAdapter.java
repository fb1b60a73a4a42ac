package com.mg.kode.kodebrowser.ui.files;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The files and folders of the files screen, as list or grid (the files issue fills it).
 */
public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filters the shown files by name and content kind.
     */
    public class FilesFilter {

        public void filter(String nameFilter, FilesViewModel.ContentFilter contentFilter) {
        }
    }

    private final FilesEventsCallbacks callbacks;
    private final OkHttpClient httpClient;
    private final FilesFilter filter = new FilesFilter();
    private final List<KodeFile> files = new ArrayList<>();

    public FilesAdapter(FilesEventsCallbacks callbacks, OkHttpClient httpClient) {
        this.callbacks = callbacks;
        this.httpClient = httpClient;
    }

    public FilesFilter getFilter() {
        return filter;
    }

    public void setFiles(List<KodeFile> files) {
    }

    public void setSort(Pair sort) {
    }

    public void setEditMode(boolean editMode) {
    }

    public void setGridMode(boolean gridMode) {
    }

    public void setPremium(boolean premium) {
    }

    public void setNativeAd(UnifiedNativeAd ad) {
    }

    public void cleanNativeAd() {
    }

    public void updateProgress(Map<Long, FileProgressInfo> progress) {
    }

    public void setSelectedFiles(List<Long> fileIds) {
    }

    public void setSelectedFolders(List<Long> folderIds) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
