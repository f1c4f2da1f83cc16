/*
 * Measures a folder by adding up file lengths recursively and formats the total. It empties the
 * app's cache, files, databases and external cache folders by deleting their contents depth first.
 */
package com.example.hp.cloudbying.owner.shezhi.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Sizes and clears the app's cache folders. */
public class DataCleanManager {
    /** Size of a folder, e.g. "0.00 KB", "12.50 KB", "1.20 MB". */
    public static String getCacheSize(File file) {
        double size = folderSize(file) / 1024.0;
        // Below 1024 KB the size is shown in KB, otherwise in MB; for example, 1,310,720 bytes is
        // 1280 KB, which shows as 1.25 MB.
        if (size < 1024) {
            return String.format(Locale.US, "%.2f KB", size);
        }
        return String.format(Locale.US, "%.2f MB", size / 1024);
    }

    public static void cleanInternalCache(Context context) {
        delete(context.getCacheDir());
    }

    public static void cleanFiles(Context context) {
        delete(context.getFilesDir());
    }

    public static void cleanDatabases(Context context) {
        delete(new File(context.getFilesDir().getParent(), "databases"));
    }

    public static void cleanExternalCache(Context context) {
        delete(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        File[] list = file == null ? null : file.listFiles();
        if (list == null) {
            // A plain file reports its own length, and null counts as 0.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File f : list) {
            size += folderSize(f);
        }
        return size;
    }

    /** Deletes what the folder holds; the folder stays. */
    private static void delete(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list != null) {
            for (File f : list) {
                // Empties a subfolder first, since a folder can be deleted only once it is empty.
                delete(f);
                f.delete();
            }
        }
    }
}
