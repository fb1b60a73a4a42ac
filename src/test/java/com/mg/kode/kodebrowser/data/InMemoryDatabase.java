package com.mg.kode.kodebrowser.data;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.mg.kode.kodebrowser.data.local.KodeDatabase;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;

/**
 * A fresh in-memory KodeDatabase for each test, with the io, single and main-thread schedulers running
 * work at once on the test's thread.
 */
public class InMemoryDatabase extends ExternalResource {

    private KodeDatabase database;

    @Override
    protected void before() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), KodeDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @Override
    protected void after() {
        database.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public KodeDatabase get() {
        return database;
    }
}
