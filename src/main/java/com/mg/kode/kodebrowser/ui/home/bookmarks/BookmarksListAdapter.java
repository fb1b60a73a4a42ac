package com.mg.kode.kodebrowser.ui.home.bookmarks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

/**
 * The bookmarks list, read from the presenter by position. A tap opens the page; the row's more
 * button shows its actions.
 */
public class BookmarksListAdapter extends RecyclerView.Adapter<BookmarksListAdapter.PageHolder> {

    private final BookmarksContract.Presenter presenter;
    private final Context context;

    public BookmarksListAdapter(BookmarksContract.Presenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_web_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        holder.bind(presenter.getItem(position).page,
                view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) presenter.onItemClick(holder.getAdapterPosition()); },
                view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) presenter.onItemMoreClick(holder.getAdapterPosition()); });
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsCount();
    }

    /**
     * One row of a list of pages (the bookmarks, the history): title, address and a more button.
     */
    public static class PageHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView url;
        private final View more;

        public PageHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.page_title);
            url = itemView.findViewById(R.id.page_url);
            more = itemView.findViewById(R.id.page_more);
        }

        public void bind(UniqueWebPage page, View.OnClickListener onClick, View.OnClickListener onMoreClick) {
            title.setText(page.getTitle());
            url.setText(page.getUrl());
            itemView.setOnClickListener(onClick);
            more.setOnClickListener(onMoreClick);
        }
    }
}
