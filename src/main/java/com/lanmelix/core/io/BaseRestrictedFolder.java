/*
 * Keeps items as files in one directory, one file per item, named by the item's timestamp, under a
 * byte cap clamped between 100 bytes and 1 GB. A running byte total, seeded from the files already
 * on disk, is adjusted on every save and delete rather than re-read from disk. put and replace
 * write through a persistence object from getPersistence; when the total exceeds the cap, saveItem
 * deletes files in ascending numeric name order until it fits. peek, remove and getOldestValidKey
 * walk from the oldest key, discarding items whose isValid is false. The lock guards the total and
 * the file changes in put, replace, remove(String), peek(String) and deleteFile.
 */
package com.lanmelix.core.io;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.storage.IPersistence;
import com.lanmelix.core.storage.SecuredFilePersistence;
import com.lanmelix.core.util.SerializeException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BaseRestrictedFolder<T extends IRestrictedFolderItem> implements IRestrictedFolder<T> {

	/**
	 * Monitor taken by put, replace, remove(String), peek(String) and deleteFile; replace calls
	 * remove(String) while holding it, which works because Java monitors are reentrant.
	 */
	private final Object lock = new Object();

	private final File directory;
	private final long capacityLimit;
	/**
	 * Bytes believed to be in the directory; each overwrite must subtract the old file's length
	 * before saveItem adds the new one, or the total drifts upward.
	 */
	private long currentSize;

	/**
	 * Constructor
	 * @param pathName
	 * @param byteCapacityLimit
	 * @throws IOException
	 */
	public BaseRestrictedFolder(String pathName, long byteCapacityLimit) throws IOException {
		this(new File(pathName), byteCapacityLimit);
	}

	/**
	 * CAPACITY_100B and CAPACITY_1GB are also the lower and upper clamps applied in the
	 * constructor.
	 */
	public static final long CAPACITY_100B = 100;
	public static final long CAPACITY_1KB = 1024;
	public static final long CAPACITY_10KB = CAPACITY_1KB * 10;
	public static final long CAPACITY_100KB = CAPACITY_1KB * 100;
	public static final long CAPACITY_1MB = CAPACITY_1KB * 1024;
	public static final long CAPACITY_10MB = CAPACITY_1MB * 10;
	public static final long CAPACITY_100MB = CAPACITY_1MB * 100;
	public static final long CAPACITY_1GB = CAPACITY_1MB * 1024;

	protected static final ILogger logger;

    static {
        // initTables runs first so the table used by decrypt is filled before any instance or
        // logger uses it.
        initTables();
        logger = new Logger();
    }

    /**
	 * Constructor
	 * @param directory
	 * @param byteCapacityLimit
	 * @throws IOException
	 */
	public BaseRestrictedFolder(File directory, long byteCapacityLimit) throws IOException {
		super();

		decrypt((char)1374, 0, 46).intern();

		// Clamp example: 50 becomes max(50, 100) = 100, then min(100, 1 GB) = 100; a 5 GB request
		// ends as CAPACITY_1GB.
		long maxCapacity = Math.max(byteCapacityLimit, CAPACITY_100B);
		byteCapacityLimit = Math.min(maxCapacity, CAPACITY_1GB);

		this.directory = directory;
		this.capacityLimit = byteCapacityLimit;

		decrypt((char)0, 46, 24).intern();
		decrypt((char)0, 70, 26).intern();

		// A missing directory is created with its parents and mkdirs returning false raises
		// IOException; an existing path that is not a directory raises IllegalArgumentException.
		if(!directory.exists()) {
			if(!directory.mkdirs()) {
				throw new IOException(decrypt((char)51106, 96, 61).intern());
			}
		} else if(!directory.isDirectory()) {
			throw new IllegalArgumentException(decrypt((char)0, 157, 37).intern());
		}

		// Seeds the running total from the regular files now present.
		this.currentSize = computeSize(directory);
	}

	/**
	 * Calcule la taille d'un répertoire
	 * @param folder
	 * @return
	 */
	private static long computeSize(File folder) {
		// Sums only regular files directly inside the folder, with no recursion; a null listing,
		// as for an unreadable path, yields 0.
		long sizeSum = 0;
        File[] files;

        decrypt((char)0, 194, 23).intern();
        files = folder.listFiles();
        if (files == null) {
            decrypt((char)0, 271, 28).intern();
            return sizeSum;
        }

        for (int index = 0, length = files.length; index < length; index++) {
            File currentFile = files[index];
            if (!currentFile.isFile()) {
                decrypt((char)0, 217, 54).intern();
                continue;
            }

            sizeSum += currentFile.length();
        }

        decrypt((char)0, 271, 28).intern();

        return sizeSum;
    }

    /**
     * A missing file is handled and reported as null; a SerializeException from read propagates to
     * the caller.
     */
    private T loadItem(File file) throws SerializeException {
        try {
            IPersistence<T> persistence;

            decrypt((char)0, 1174, 10).intern();

            persistence = getPersistence(file.getAbsolutePath());

            return persistence.read();
        } catch (FileNotFoundException fileNotFoundEx) {
            CaughtExceptionManager.handleException(fileNotFoundEx);
            decrypt((char)0, 1174, 10).intern();
        }
        return null;
    }

	/**
	 * Liste le contenu du dossier
	 * @return Une liste de File
	 */
	private List<File> listFiles() {
		List<File> directoryFiles;

		// Returns a new mutable list, empty when the listing is null or empty, so callers may sort
		// it in place.
		File files[] = directory.listFiles();

		if(files != null && files.length != 0) {
			directoryFiles = new ArrayList<File>(Arrays.asList(files));
		} else {
			directoryFiles = new ArrayList<File>();
		}

		return directoryFiles;
	}

    /**
     * Enregistre l'élément puis supprime les plus anciens fichiers si la capacité est dépassée
     * @param item
     * @param targetFile
     * @return True si tout s'est passé correctement, false sinon
     */
    private boolean saveItem(T item, File targetFile) {
        // Invalid items are rejected before anything touches the disk; the result is whether the
        // target file still exists after any trimming.
        boolean saveSuccess = false;

        decrypt((char)62194, 421, 60).intern();

        if (!item.isValid()) {
            decrypt((char)0, 481, 53).intern();
            return false;
        }

        IPersistence<T> persistence = getPersistence(targetFile.getAbsolutePath());

        try {
            persistence.save(item);

            // Adds the new length only; put and replace have already subtracted the previous
            // length of an overwritten file.
            currentSize += targetFile.length();

            // At or under the cap nothing is trimmed.
            if (!(currentSize > capacityLimit))
                return targetFile.exists();

            decrypt((char)0, 534, 61).intern();
            decrypt((char)0, 1017, 25).intern();

            File[] targetFolderFiles = directory.listFiles();
            if (targetFolderFiles != null && targetFolderFiles.length != 0) {
                List<File> arrayFiles = new ArrayList<File>(Arrays.asList(targetFolderFiles));

                // Sorts oldest first by numeric name, so the file just saved can itself be deleted
                // when it is the oldest, which makes the method return false.
                Collections.sort(arrayFiles, new OldestFirstComparator(this));
                int i = 0;
                // Example: cap 1000, total 1200, oldest file 300 bytes: it is deleted and the
                // total drops to 900, ending the loop. A failed delete leaves the total unchanged
                // and the next file is tried; the loop also stops once the list is exhausted.
                while (currentSize > capacityLimit) {
                    decrypt((char)4338, 1042, 59).intern();

                    File fileToDelete = arrayFiles.get(i);
                    long targetFileSize = fileToDelete.length();

                    if (fileToDelete.delete()) {
                        currentSize -= targetFileSize;

                        decrypt((char)16378, 1101, 56).intern();
                    }
                    i++;
                    if (!(i <= arrayFiles.size() - 1))
                        break;
                }
            }
            saveSuccess = targetFile.exists();
        } catch (IOException ioEx) {
            CaughtExceptionManager.handleException(ioEx);
            decrypt((char)0, 595, 29).intern();
        } catch (SerializeException serializeEx) {
            CaughtExceptionManager.handleException(serializeEx);
            decrypt((char)40620, 624, 36).intern();
        }

        return saveSuccess;
    }

	/**
	 * Retourne une instance de la classe de persistance
	 * @param fileName
	 * @return
	 */
	protected IPersistence<T> getPersistence(String fileName) {
		// Protected so a subclass can supply another persistence; each call builds a new instance
		// for the given path.
		return new SecuredFilePersistence<T>(fileName, decrypt((char)0, 974, 43).intern());
	}

	/**
	 * Supprime un fichier
	 */
	private void deleteFile(String keyName) {
		// The length is subtracted before delete; File.length gives 0 for a missing file, so
		// unknown keys leave the total as it is. Any Throwable is swallowed.
		decrypt((char)13240, 688, 18).intern();
        File targetFile;

		synchronized(lock) {
		    try {
		        targetFile = new File(directory, keyName);
		        currentSize -= targetFile.length();
                targetFile.delete();
            } catch(Throwable deleteEx) {
                decrypt((char)0, 821, 36).intern();
            }
		}
	}

	/**
	 * Vérifier si la clef existe dans le dossier
	 * @param keyName
	 * @return
	 */
	@Override
	public boolean contains(String keyName) {
		decrypt((char)50728, 879, 20).intern();
		// Checks only that a file with that name exists; its content is not read or validated.
		return new File(directory, keyName).exists();
	}

	@Override
	public boolean contains(T item) {
		decrypt((char)0, 899, 10).intern();
		return contains(String.valueOf(item.getItemTimestamp()));
	}

	/**
	 * Retirer un élément de façon silencieuse
	 * @param keyName
	 */
	@Override
	public void silentRemove(String keyName) {
		decrypt((char)0, 865, 14).intern();
		// Deletes without reading the item.
		deleteFile(keyName);
	}

	@Override
	public void silentRemove(T item) {
		decrypt((char)0, 865, 14).intern();

		silentRemove(String.valueOf(item.getItemTimestamp()));
	}

	@Override
	public void silentRemove() {
		decrypt((char)0, 865, 14).intern();
		String oldestFile = getOldestKey();
		if (oldestFile == null) {
			return;
		}

		silentRemove(oldestFile);
	}

	/**
	 * Ajouter un élément, sa clef étant son horodatage
	 * @param item
	 * @return La clef de l'élément, null en cas d'échec
	 */
	@Override
	public String put(T item) {
		// The key is the timestamp, so two items with equal timestamps share one file and the
		// later put overwrites the earlier.
		decrypt((char)12111, 299, 5).intern();

		synchronized(lock) {
			if (!item.isValid()) {
				decrypt((char)55905, 304, 24).intern();
				return null;
			}

			String keyName = String.valueOf(item.getItemTimestamp());
			File targetFile = new File(directory, keyName);

			if (targetFile.exists()) {
				decrypt((char)1109, 328, 40).intern();
				// Example: existing 200 bytes replaced by 250 bytes: the total goes down by 200
				// here, then up by 250 in saveItem, a net gain of 50.
				currentSize -= targetFile.length();
			}

			if (saveItem(item, targetFile)) {
				decrypt((char)53399, 368, 25).intern();
				return keyName;
			}

			decrypt((char)0, 393, 28).intern();
		}

		return null;
	}

	/**
	 * Supprimer un item dans une clef
	 * @param keyName
	 * @return
	 */
	@Override
	public T remove(String keyName) {
		// Reads then deletes the file; a read that fails with SerializeException or
		// NullPointerException deletes the file and returns null, while a file that cannot be
		// found returns null without deleting.
		decrypt((char)13240, 688, 18).intern();

		synchronized(lock) {
			File targetFile = new File(directory, keyName);
			try {
				return readItem(targetFile, true);
			} catch (SerializeException e) {
				decrypt((char)29637, 706, 48).intern();
				deleteFile(keyName);
			} catch (NullPointerException npe) {
				decrypt((char)0, 754, 67).intern();
				deleteFile(keyName);
			}
		}

		return null;
	}

	@Override
	public T remove(T item) {
		decrypt((char)0, 857, 8).intern();
		return remove(String.valueOf(item.getItemTimestamp()));
	}

	/**
	 * Remplacer une clef
	 * @param newItem
	 * @param keyName
	 * @return
	 * @throws FileNotFoundException
	 * @throws SerializeException
	 */
	@Override
	public String replace(T newItem, String keyName) throws FileNotFoundException, SerializeException {
		// The key must already exist, otherwise FileNotFoundException; if saving fails,
		// remove(keyName) deletes whatever is left at that key.
		decrypt((char)40989, 660, 19).intern();

		synchronized(lock) {
			File targetFile = new File(directory, keyName);

			if(!targetFile.exists()) {
				throw new FileNotFoundException();
			} else {
				long fileSize = targetFile.length();
				currentSize -= fileSize;

				if(saveItem(newItem, targetFile)) {
					return keyName;
				}

				remove(keyName);
			}
		}

		return null;
	}

    @Override
    public String replace(T newItem) throws FileNotFoundException, SerializeException {
        decrypt((char)7712, 679, 9).intern();

        return replace(newItem, String.valueOf(newItem.getItemTimestamp()));
    }

    /**
     * The file is deleted only when an item was actually loaded and deleteFile is true.
     */
    private T readItem(File readFile, boolean deleteFile) throws SerializeException {
        decrypt((char)0, 969, 5).intern();

        if (readFile == null)
            return null;

        T readItem = loadItem(readFile);
        if (readItem != null && deleteFile) {
            currentSize -= readFile.length();
            readFile.delete();
        }

        return readItem;
    }

    @Override
    public T peek(String keyName) throws SerializeException {
        decrypt((char)35480, 947, 16).intern();
        synchronized (lock) {
            // Reads without deleting.
            return readItem(new File(directory, keyName), false);
        }
    }

    @Override
    public T peek() throws SerializeException {
        decrypt((char)0, 963, 6).intern();

        String oldestKey = getOldestKey();
        if (oldestKey == null)
            return null;

        T oldestItem;
        oldestItem = peek(oldestKey);

        // Invalid oldest items are deleted one after another; the loop also ends, returning null,
        // when an oldest file cannot be loaded even if newer files remain.
        while (oldestItem != null && !oldestItem.isValid()) {
            deleteFile(oldestKey);
            oldestKey = getOldestKey();
            if (oldestKey == null) {
                oldestItem = null;
                break;
            } else {
                oldestItem = peek(oldestKey);
            }
        }

        return oldestItem;
    }

    @Override
    public T remove() {
        T removedItem;
        decrypt((char)0, 857, 8).intern();

        String oldestKey = getOldestKey();
        if (oldestKey == null) {
            return null;
        }

        removedItem = remove(oldestKey);

        // Each remove(key) has already deleted the file, so invalid items are consumed; a null
        // oldest key sets the result to null, which ends the loop on its next check.
        while (removedItem != null && !removedItem.isValid()) {
            oldestKey = getOldestKey();
            if (oldestKey == null) {
                removedItem = null;
                continue;
            }

            removedItem = remove(oldestKey);
        }

        return removedItem;
    }

	/**
	 * Retourne le set de clef
	 * @return
	 */
	@Override
	public Set<String> keysSet() {
		// Names of regular files, returned as they are with no numeric parsing.
		List<File> files = listFiles();

		Set<String> keySet = new HashSet<String>();

		for (File file : files) {
			if (!file.isFile()) {
				continue;
			}

			keySet.add(file.getName());
        }

		return keySet;
	}

	@Override
	public Set<String> validKeysSet() {
		// Loads every file; invalid items are deleted and left out, while files that fail to load
		// or load as null are still listed.
		List<File> files = listFiles();
		Set<String> validKeys = new HashSet<String>();

		for (Iterator<File> fileIt = files.iterator(); fileIt.hasNext(); ) {
			File curFile = fileIt.next();
			if (!curFile.isFile()) {
				continue;
			}

			T loadedItem;
			try {
				loadedItem = loadItem(curFile);

				if (loadedItem != null && !loadedItem.isValid()) {
					currentSize -= curFile.length();

					curFile.delete();
					continue;
				}
			} catch (SerializeException serializeEx) {
				CaughtExceptionManager.handleException(serializeEx);
			}
			validKeys.add(curFile.getName());
		}

		return validKeys;
	}

	/**
	 * Retourne la clef la plus vieille
	 * @return
	 */
	@Override
	public String getOldestKey() {
		decrypt((char)0, 909, 14).intern();
        File oldestKeyFile;

		oldestKeyFile = getOldestFile();

		if (oldestKeyFile != null) {
			return oldestKeyFile.getName();
		}
		decrypt((char)0, 923, 24).intern();
		return null;
	}

    @Override
    public String getOldestValidKey() throws SerializeException {
        decrypt((char)0, 909, 14).intern();

        // Invalid oldest items are deleted through readItem(file, true); when the oldest file
        // loads as null the loop stops and that name is returned unchecked.
        File oldestKeyFile = getOldestFile();
        T oldestItem = readItem(oldestKeyFile, false);

        while(oldestKeyFile != null && oldestItem != null && !oldestItem.isValid()) {
            readItem(oldestKeyFile, true);

            oldestKeyFile = getOldestFile();
            oldestItem = readItem(oldestKeyFile, false);
        }

        if (oldestKeyFile != null) {
            return oldestKeyFile.getName();
        }
        decrypt((char)0, 923, 24).intern();
        return null;
    }

    /**
	 * Retourne le fichier le plus vieux
	 * @return
    */
	private File getOldestFile() {
		decrypt((char)6027, 1157, 17).intern();

		// Subdirectories are not filtered out, so every entry's name takes part in the numeric
		// sort.
		List<File> fileList = listFiles();
		if(fileList.size() == 0) {
			return null;
        }

		Collections.sort(fileList, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				File fileA = (File)a;
				File fileB = (File)b;

				// Long.valueOf makes a non-numeric name throw NumberFormatException. Numeric order
				// puts "999" before "1700", which plain string order would reverse.
				return Long.valueOf(fileA.getName()).compareTo(Long.valueOf(fileB.getName()));
			}
		});

		return fileList.get(0);
	}

	/**
	 * Set by initTables during static initialization and read only by decrypt.
	 */
	private static long decryptKey;
    private static char[] decryptTable;

    static void initTables() {
        try {
            decryptKey = 7884540405232873085L;
            decryptTable = new char[1184];
            // Reads the bytes as 16-bit chars into a 1184-entry table; any failure is rethrown
            // unchecked, so the class fails to initialize.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(decryptTable, 0, 1184);
        } catch (Throwable ex) {
            throw rethrowUnchecked(ex);
        }
    }

    /* Déchiffre une chaîne de la table à partir de sa position, sa longueur et sa clef */
    private static String decrypt(char keyModifier, int tableStart, int length) {
        // Each output char is table[tableStart + i] XOR the low 16 bits of i * decryptKey XOR
        // keyModifier; tableStart + length must not exceed 1184.
        char[] data = new char[length];
        int i = 0;
        while (i < length) {
            data[i] = (char)(((decryptTable[tableStart + i] ^ (i * decryptKey)) ^ keyModifier ));
            ++i;
        }
        return new String(data);
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves without a throws clause;
     * it never returns, and the caller writes throw so its catch block ends in a throw statement.
     */
    private static <T extends Throwable> T rethrowUnchecked(Throwable t) throws T {
        throw (T)t;
    }
}
