/*
 * RecyclerView adapter over a list of SearchEngine items. setData swaps in a new list and redraws
 * everything, and getItemCount reports the list's size.
 */
package com.mg.kode.kodebrowser.ui.searchengine;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.kode.kodebrowser.data.model.SearchEngine;

import java.util.List;

public class SearchEngineAdapter extends RecyclerView.Adapter<SearchEngineAdapter.SearchEngineViewHolder> {

    /**
     * Null until the first non-null setData call. getItemCount treats null as an empty list and
     * returns 0.
     */
    List<SearchEngine> searchEngines;

    @Override
    public SearchEngineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(SearchEngineViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return searchEngines == null ? 0 : searchEngines.size();
    }

    public class SearchEngineViewHolder extends RecyclerView.ViewHolder {

        public SearchEngineViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setData(List<SearchEngine> searchEngines) {
        // A null argument is ignored, so the previous list and what is shown stay unchanged.
        if (searchEngines != null) {
            this.searchEngines = searchEngines;
            // Redraws every row, because no per-item differences are worked out between the old
            // list and the new one.
            notifyDataSetChanged();
        }
    }

}
