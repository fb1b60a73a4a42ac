/*
 * Holds one listing's filter and sort choice; it is Serializable so the whole choice can be saved
 * and restored as one value. The defaults are by date, descending, with no filter.
 */
package com.mg.kode.kodebrowser.ui.files;

import java.io.Serializable;

public class FilterAndSort implements Serializable {

    /**
     * The filter is a plain string, and setFilter accepts any value, not only these three
     * constants.
     */
    public static final String FILTER_NO_FILTER = "all";
    public static final String FILTER_PHOTO_ONLY = "photo";
    public static final String FILTER_VIDEO_ONLY = "video";

    private FilesViewModel.Sort sort = FilesViewModel.Sort.DATE;
    private FilesViewModel.SortOrder sortOrder = FilesViewModel.SortOrder.DESC;
    private String filter = FILTER_NO_FILTER;

    public String getFilter() {
        return filter;
    }

    public FilesViewModel.Sort getSort() {
        return sort;
    }

    public FilesViewModel.SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setSort(FilesViewModel.Sort sort) {
        this.sort = sort;
    }

    public void setSortOrder(FilesViewModel.SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }
}
