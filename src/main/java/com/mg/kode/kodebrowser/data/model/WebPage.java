package com.mg.kode.kodebrowser.data.model;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;

import java.io.Serializable;

/**
 * The address of a page, with the name of a bundled icon for the default quick-launch entries.
 */
public class WebPage implements Serializable {

    private final String url;

    @Nullable
    @ColumnInfo(name = "icon_name")
    private final String iconName;

    public WebPage(String url, @Nullable String iconName) {
        this.url = url;
        this.iconName = iconName;
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public String getIconName() {
        return iconName;
    }
}
