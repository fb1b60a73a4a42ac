package com.mg.kode.kodebrowser.data.local;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.data.model.KodeTab;
import com.mg.kode.kodebrowser.data.model.SearchEngine;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

/**
 * The app's database, the file "KodeDatabase". Room generates the implementation.
 */
@Database(entities = {KodeFile.class, KodeFolder.class, UniqueWebPage.class, KodeTab.class, SearchEngine.class},
        version = 28, exportSchema = false)
public abstract class KodeDatabase extends RoomDatabase {

    /**
     * The schemas before version 28 are not known; these steps keep the tables as they are.
     */
    public static final Migration MIGRATION_23_24 = new UnchangedTables(23, 24);
    public static final Migration MIGRATION_24_25 = new UnchangedTables(24, 25);
    public static final Migration MIGRATION_25_26 = new UnchangedTables(25, 26);
    public static final Migration MIGRATION_26_27 = new UnchangedTables(26, 27);
    public static final Migration MIGRATION_27_28 = new UnchangedTables(27, 28);

    public abstract KodeFileDao kodeFileDao();

    public abstract KodeFolderDao kodeFolderDao();

    public abstract WebPageDao webPageDao();

    public abstract TabDao tabDao();

    public abstract SearchEngineDao searchEngineDao();

    private static class UnchangedTables extends Migration {

        UnchangedTables(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    }
}
