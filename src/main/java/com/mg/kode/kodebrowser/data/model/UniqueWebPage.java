package com.mg.kode.kodebrowser.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A page in the history, the bookmarks or the quick-launch grid. Each list holds a url at most
 * once: the table is unique on (type, url).
 */
@Entity(tableName = "web_pages", indices = @Index(value = {"type", "url"}, unique = true))
public class UniqueWebPage implements Serializable {

    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_BOOKMARK = 1;
    public static final int TYPE_QUICK_LAUNCH = 2;

    @PrimaryKey(autoGenerate = true)
    private long id;

    private int type;

    private String title;

    @Embedded
    private WebPage webPage;

    /**
     * When the page was added, or last visited for a history entry.
     */
    @ColumnInfo(name = "updated_at")
    private long updatedAt;

    public UniqueWebPage() {
    }

    @Ignore
    public UniqueWebPage(int type, String title, WebPage webPage) {
        this.type = type;
        this.title = title;
        this.webPage = webPage;
        this.updatedAt = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public WebPage getWebPage() {
        return webPage;
    }

    public void setWebPage(WebPage webPage) {
        this.webPage = webPage;
    }

    public String getUrl() {
        return webPage.getUrl();
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
