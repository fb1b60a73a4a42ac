package com.lanmelix.core.io;

import java.io.File;
import java.util.Comparator;

/* Trie les fichiers par horodatage croissant, le nom d'un fichier étant son horodatage */
final class OldestFirstComparator implements Comparator {
    private BaseRestrictedFolder folder;

    OldestFirstComparator(BaseRestrictedFolder folder) {
        this.folder = folder;
    }

    @Override
    public final int compare(Object a, Object b) {
        File fileA = (File)a;
        File fileB = (File)b;

        return Long.valueOf(fileA.getName()).compareTo(Long.valueOf(fileB.getName()));
    }
}
