package com.mg.kode.kodebrowser.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.dialog.HistoryOptionDialog;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksListAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The visited pages, newest first (opened from the home menu for a result). A tap returns the page's
 * url to the caller as the bookmarks screen does; the row's more button opens HistoryOptionDialog
 * (open in a new tab, add to quick launch, delete from history).
 */
@AndroidEntryPoint
public class HistoryActivity extends Hilt_HistoryActivity implements HistoryPresenter.View {

    @Inject
    HistoryPresenter mPresenter;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    private final List<UniqueWebPage> histories = new ArrayList<>();
    private RecyclerView historyList;
    private View noHistory;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        historyList = findViewById(R.id.history_list);
        noHistory = findViewById(R.id.no_history);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(new HistoryAdapter());
        mPresenter.onAttach(this);
        mPresenter.loadData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showHistories(List<UniqueWebPage> pages) {
        histories.clear();
        histories.addAll(pages);
        historyList.getAdapter().notifyDataSetChanged();
        noHistory.setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
        historyList.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showQuickLaunchAdded(boolean duplicated) {
        Snackbar snackbar = Snackbar.make(historyList,
                duplicated ? R.string.already_added_quick_launch_url_error : R.string.quick_launch_added,
                Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        snackbar.show();
    }

    private void open(UniqueWebPage page, int resultCode, String click) {
        logClick(click);
        setResult(resultCode, new Intent().putExtra(BookmarksActivity.EXTRA_BOOKMARK_URL, page.getUrl()));
        finish();
    }

    private void showOptions(UniqueWebPage page) {
        new HistoryOptionDialog.Builder()
                .setOpenInNewTabClickListener(v -> open(page, BookmarksActivity.RESULT_OPEN_URL_IN_NEW_TAB, "open in new tab"))
                .setAddToQuickLaunchClickListener(v -> {
                    logClick("add to quick launch");
                    mPresenter.addToQuickLaunch(page);
                })
                .setDeleteFromHistoryClickListener(v -> {
                    logClick("delete");
                    mPresenter.deleteHistory(page);
                })
                .show(getSupportFragmentManager(), "HistoryOptionDialog");
    }

    private void logClick(String click) {
        Bundle parameters = new Bundle();
        parameters.putString("click", click);
        firebaseAnalytics.logEvent("kode_screen_history", parameters);
    }

    private class HistoryAdapter extends RecyclerView.Adapter<BookmarksListAdapter.PageHolder> {

        @NonNull
        @Override
        public BookmarksListAdapter.PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BookmarksListAdapter.PageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_web_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BookmarksListAdapter.PageHolder holder, int position) {
            UniqueWebPage page = histories.get(position);
            holder.bind(page, v -> open(page, BookmarksActivity.RESULT_OPEN_URL, "open"), v -> showOptions(page));
        }

        @Override
        public int getItemCount() {
            return histories.size();
        }
    }
}
