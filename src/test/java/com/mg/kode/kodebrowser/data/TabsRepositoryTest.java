package com.mg.kode.kodebrowser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.mg.kode.kodebrowser.ui.model.Tab;
import com.mg.kode.kodebrowser.ui.model.converter.TabViewModelConverter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsRepositoryTest {

    @Rule
    public InMemoryDatabase database = new InMemoryDatabase();

    @Test
    public void tabsAreAddedUpdatedReadByIdAndAllClosed() {
        TabsRepository tabs = new DefaultTabsRepository(database.get());
        long first = tabs.addTab("", "").blockingGet();
        long second = tabs.addTab("News", "https://news.example").blockingGet();

        Bundle state = new Bundle();
        state.putString("session", "page 2 of 3");
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        tabs.updateTab(first, "Kode", "https://kode.example", 1000, null, parcel.marshall(), "desktop").blockingAwait();
        parcel.recycle();
        tabs.updateTab(first, 2000).blockingAwait();

        Tab tab = TabViewModelConverter.toViewModel(tabs.getTabBy(first).blockingGet());
        assertEquals("Kode", tab.getTitle());
        assertEquals("https://kode.example", tab.getUrl());
        assertEquals(2000, tab.getUpdatedAt());
        assertEquals("page 2 of 3", tab.getWebViewState().getString("session"));
        assertNull(tab.getPreview());
        assertEquals("News", tabs.getTabBy(second).blockingGet().getTitle());

        tabs.closeAllTabs().blockingAwait();
        assertTrue(tabs.getAllTabs().blockingGet().isEmpty());
    }
}
