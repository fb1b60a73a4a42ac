package com.mg.kode.kodebrowser.ui.home.bookmarks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The bookmarks list, read from the presenter (the bookmarks and history issue fills it).
 */
public class BookmarksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BookmarksContract.Presenter presenter;
    private final Context context;

    public BookmarksListAdapter(BookmarksContract.Presenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsCount();
    }
}
