package com.mg.kode.kodebrowser.data;

import android.content.Context;

import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.local.WebPageDao;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.data.model.WebPage;
import com.mg.kode.kodebrowser.data.network.SiteManifestApi;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultQuickLaunchRepository implements QuickLaunchRepository {

    private final WebPageDao dao;

    @Inject
    public DefaultQuickLaunchRepository(KodeDatabase database, Context context, AnalyticsManager analyticsManager,
                                        SiteManifestApi siteManifestApi) {
        this.dao = database.webPageDao();
    }

    @Override
    public Single<List<UniqueWebPage>> getAllQuickLaunches() {
        return Single.fromCallable(() -> dao.getOldestFirst(UniqueWebPage.TYPE_QUICK_LAUNCH));
    }

    @Override
    public void addNewQuickLaunch(String title, String url) {
        addNewQuickDefaultLaunch(title, url, null);
    }

    @Override
    public void addNewQuickDefaultLaunch(String title, String url, String iconName) {
        Background.run(() -> dao.insert(new UniqueWebPage(UniqueWebPage.TYPE_QUICK_LAUNCH, title, new WebPage(url, iconName))));
    }

    @Override
    public Single<Boolean> duplicateUrl(String url) {
        return Single.fromCallable(() -> dao.count(UniqueWebPage.TYPE_QUICK_LAUNCH, url) > 0);
    }
}
