package com.mg.kode.kodebrowser.ui.files;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.util.LruCache;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * The files and folders of the current folder, as list rows or grid tiles. The loaded items are
 * filtered (name and content kind) and sorted; folders always come first. A native ad, when set
 * for a non-premium user, takes the first slot. Downloads in progress show their progress with
 * pause/resume and cancel; in edit mode each item shows whether it is selected.
 */
public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IconLoadedCallback {

    private static final int TYPE_LIST_ITEM = 0;
    private static final int TYPE_GRID_ITEM = 1;
    private static final int TYPE_NATIVE_AD = 2;
    private static final int THUMBNAIL_SIZE = 256;

    /**
     * Filters the shown files by name and content kind. The name filter keeps items whose name
     * holds it, ignoring case; the content filter keeps folders and the files of that kind.
     */
    public class FilesFilter {

        public void filter(String nameFilter, FilesViewModel.ContentFilter contentFilter) {
            FilesAdapter.this.nameFilter = nameFilter.toLowerCase();
            FilesAdapter.this.contentFilter = contentFilter;
            showFiles();
        }
    }

    private final FilesEventsCallbacks callbacks;
    private final OkHttpClient httpClient;
    private final FilesFilter filter = new FilesFilter();
    private final List<KodeFile> loadedFiles = new ArrayList<>();
    private final List<KodeFile> files = new ArrayList<>();
    private final LruCache<Long, Bitmap> icons = new LruCache<>(64);
    private final Set<Long> requestedIcons = new HashSet<>();
    private String nameFilter = "";
    private FilesViewModel.ContentFilter contentFilter = FilesViewModel.ContentFilter.ALL;
    private Pair<FilesViewModel.Sort, FilesViewModel.SortOrder> sort = new Pair<>(FilesViewModel.Sort.DATE, FilesViewModel.SortOrder.DESC);
    private Map<Long, FileProgressInfo> progress = new HashMap<>();
    private List<Long> selectedFiles = new ArrayList<>();
    private List<Long> selectedFolders = new ArrayList<>();
    private boolean editMode;
    private boolean gridMode;
    private boolean premium = true;
    private UnifiedNativeAd nativeAd;

    public FilesAdapter(FilesEventsCallbacks callbacks, OkHttpClient httpClient) {
        this.callbacks = callbacks;
        this.httpClient = httpClient;
    }

    public FilesFilter getFilter() {
        return filter;
    }

    public void setFiles(List<KodeFile> files) {
        loadedFiles.clear();
        loadedFiles.addAll(files);
        showFiles();
    }

    public void setSort(Pair sort) {
        this.sort = (Pair<FilesViewModel.Sort, FilesViewModel.SortOrder>) sort;
        showFiles();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        notifyDataSetChanged();
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
        notifyDataSetChanged();
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        this.nativeAd = ad;
        notifyDataSetChanged();
    }

    public void cleanNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            notifyDataSetChanged();
        }
    }

    public void updateProgress(Map<Long, FileProgressInfo> progress) {
        this.progress = progress;
        for (int i = 0; i < files.size(); i++) {
            if (progress.containsKey(files.get(i).getId())) {
                notifyItemChanged(i + adSlots());
            }
        }
    }

    public void setSelectedFiles(List<Long> fileIds) {
        selectedFiles = fileIds;
        notifyDataSetChanged();
    }

    public void setSelectedFolders(List<Long> folderIds) {
        selectedFolders = folderIds;
        notifyDataSetChanged();
    }

    @Override
    public void loaded(Bitmap icon, KodeFile kodeFile) {
        icons.put(kodeFile.getId(), icon);
        requestedIcons.remove(kodeFile.getId());
        int index = files.indexOf(kodeFile);
        if (index >= 0) {
            notifyItemChanged(index + adSlots());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < adSlots()) {
            return TYPE_NATIVE_AD;
        }
        return gridMode ? TYPE_GRID_ITEM : TYPE_LIST_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_NATIVE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.item_native_ad, parent, false));
        }
        return new FileViewHolder(inflater.inflate(viewType == TYPE_GRID_ITEM ? R.layout.item_file_grid : R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind(nativeAd);
        } else {
            ((FileViewHolder) holder).bind(files.get(position - adSlots()));
        }
    }

    @Override
    public int getItemCount() {
        return files.size() + adSlots();
    }

    private int adSlots() {
        return nativeAd != null && !premium ? 1 : 0;
    }

    private void showFiles() {
        List<KodeFile> folders = new ArrayList<>();
        List<KodeFile> shownFiles = new ArrayList<>();
        for (KodeFile file : loadedFiles) {
            if (!nonNull(file.getName()).toLowerCase().contains(nameFilter)) {
                continue;
            }
            if (FilesViewModel.isActuallyFolder(file)) {
                folders.add(file);
            } else if (isOfContentKind(file, contentFilter)) {
                shownFiles.add(file);
            }
        }
        Comparator<KodeFile> comparator = comparator(sort.first, sort.second);
        Collections.sort(folders, comparator);
        Collections.sort(shownFiles, comparator);
        files.clear();
        files.addAll(folders);
        files.addAll(shownFiles);
        notifyDataSetChanged();
    }

    /**
     * The order of the shown items; the media viewer pages through a folder's files in it too.
     */
    public static Comparator<KodeFile> comparator(FilesViewModel.Sort sort, FilesViewModel.SortOrder order) {
        Comparator<KodeFile> comparator;
        switch (sort) {
            case NAME:
                comparator = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(nonNull(a.getName()), nonNull(b.getName()));
                break;
            case SIZE:
                comparator = (a, b) -> Long.compare(a.getSize(), b.getSize());
                break;
            default:
                comparator = (a, b) -> Long.compare(a.getCreatedAt(), b.getCreatedAt());
        }
        return order == FilesViewModel.SortOrder.DESC ? Collections.reverseOrder(comparator) : comparator;
    }

    public static boolean isOfContentKind(KodeFile file, FilesViewModel.ContentFilter contentFilter) {
        switch (contentFilter) {
            case PHOTO:
                return isPhoto(file);
            case VIDEO:
                return isVideo(file);
            default:
                return true;
        }
    }

    private static boolean isPhoto(KodeFile file) {
        return nonNull(file.getMimeType()).startsWith("image/");
    }

    public static boolean isVideo(KodeFile file) {
        return nonNull(file.getMimeType()).startsWith("video/");
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * The position the media viewer opens: the file's index among the shown downloaded files.
     */
    private int viewerPosition(KodeFile file) {
        int position = 0;
        for (KodeFile shown : files) {
            if (shown == file) {
                break;
            }
            if (!FilesViewModel.isActuallyFolder(shown) && shown.isDownloaded()) {
                position++;
            }
        }
        return position;
    }

    /**
     * Thumbnails of downloaded photos and videos are read from the stored file off the main
     * thread and cached by file id.
     */
    private void loadIcon(KodeFile file) {
        if (!file.isDownloaded() || !(isPhoto(file) || isVideo(file)) || !requestedIcons.add(file.getId())) {
            return;
        }
        Maybe.fromCallable(() -> thumbnail(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(icon -> loaded(icon, file),
                        error -> Timber.w("No thumbnail for %s: %s", file.getName(), error.getMessage()));
    }

    private static Bitmap thumbnail(KodeFile file) {
        if (isVideo(file)) {
            return ThumbnailUtils.createVideoThumbnail(file.getFilePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return decodeBounded(file.getFilePath(), THUMBNAIL_SIZE, THUMBNAIL_SIZE);
    }

    /**
     * The image at path, decoded down to about width by height; the media viewer's photos too.
     */
    public static Bitmap decodeBounded(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth / width, options.outHeight / height));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private class FileViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox check;
        private final ImageView icon;
        private final TextView name;
        private final TextView details;
        private final ProgressBar progressBar;
        private final TextView pauseResume;
        private final TextView cancel;
        private final ImageView menu;

        FileViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.file_check);
            icon = itemView.findViewById(R.id.file_icon);
            name = itemView.findViewById(R.id.file_name);
            details = itemView.findViewById(R.id.file_details);
            progressBar = itemView.findViewById(R.id.file_progress);
            pauseResume = itemView.findViewById(R.id.file_pause_resume);
            cancel = itemView.findViewById(R.id.file_cancel);
            menu = itemView.findViewById(R.id.file_menu);
        }

        void bind(KodeFile file) {
            boolean folder = FilesViewModel.isActuallyFolder(file);
            long id = file.getId();
            name.setText(file.getName());
            check.setVisibility(editMode ? View.VISIBLE : View.GONE);
            check.setChecked((folder ? selectedFolders : selectedFiles).contains(id));
            menu.setVisibility(editMode ? View.GONE : View.VISIBLE);
            if (folder) {
                itemView.setOnClickListener(v -> callbacks.onFolderItemClick(id, getAdapterPosition()));
                itemView.setOnLongClickListener(v -> callbacks.onFolderItemLongClick(id));
                menu.setOnClickListener(v -> callbacks.onFolderItemMenuClick(id));
            } else {
                itemView.setOnClickListener(v -> callbacks.onFileItemClick(id, viewerPosition(file)));
                itemView.setOnLongClickListener(v -> callbacks.onFileItemLongClick(id));
                menu.setOnClickListener(v -> callbacks.onFileItemMenuClick(id));
            }
            bindIcon(file, folder);
            bindState(file, folder);
        }

        private void bindIcon(KodeFile file, boolean folder) {
            Bitmap thumbnail = icons.get(file.getId());
            if (thumbnail != null) {
                icon.setImageBitmap(thumbnail);
                return;
            }
            icon.setImageResource(folder ? R.drawable.ic_folder : isVideo(file) ? R.drawable.ic_videos : R.drawable.ic_file);
            loadIcon(file);
        }

        private void bindState(KodeFile file, boolean folder) {
            boolean downloading = !folder && !file.isDownloaded();
            progressBar.setVisibility(downloading ? View.VISIBLE : View.GONE);
            pauseResume.setVisibility(downloading ? View.VISIBLE : View.GONE);
            cancel.setVisibility(downloading ? View.VISIBLE : View.GONE);
            if (folder) {
                details.setText(null);
            } else if (!downloading) {
                details.setText(itemView.getContext().getString(R.string.file_details,
                        Formatter.formatShortFileSize(itemView.getContext(), file.getSize()),
                        DateFormat.getDateFormat(itemView.getContext()).format(file.getCreatedAt())));
            } else {
                FileProgressInfo info = progress.get(file.getId());
                progressBar.setProgress(info == null ? 0 : info.getProgress());
                details.setText(itemView.getResources().getStringArray(R.array.download_status)[file.getStatus()]);
                pauseResume.setText(file.isInProgress() ? R.string.pause : R.string.resume);
                pauseResume.setOnClickListener(v -> callbacks.onPauseResumeClick(file.getId()));
                cancel.setOnClickListener(v -> callbacks.onCancelClick(file.getId()));
            }
        }
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {

        private final UnifiedNativeAdView adView;
        private final TextView headline;

        AdViewHolder(View itemView) {
            super(itemView);
            adView = (UnifiedNativeAdView) itemView;
            headline = itemView.findViewById(R.id.ad_headline);
            adView.setHeadlineView(headline);
        }

        void bind(UnifiedNativeAd ad) {
            headline.setText(ad.getHeadline());
            adView.setNativeAd(ad);
        }
    }
}
