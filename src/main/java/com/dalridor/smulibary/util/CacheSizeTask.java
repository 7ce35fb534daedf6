/*
 * Runs as a one-shot task: the constructor keeps only the application context, a callback is set,
 * then execute runs doInBackground off the main thread. doInBackground sums every folder from
 * cacheDirs through sizeOf and formats the total, and onPostExecute hands that text to the
 * callback on the main thread. If no callback is set by then, the result is dropped.
 */
package com.dalridor.smulibary.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Measures the app's cache folders off the main thread and hands the size, as text such as
 * "12.5KB" or "3.2MB", to the callback.
 */
public class CacheSizeTask extends AsyncTask<String, Void, String> {

    public interface Callback {
        void showCacheSize(String size);
    }

    private final Context context;
    private Callback callback;

    public CacheSizeTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The folders that count as cache: the internal and the external cache folder. */
    public static List<File> cacheDirs(Context context) {
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        return dirs;
    }

    @Override
    protected String doInBackground(String... params) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        return format(size);
    }

    @Override
    protected void onPostExecute(String size) {
        if (callback != null) {
            callback.showCacheSize(size);
        }
    }

    /**
     * Recurses through folders. listFiles gives null for a plain file or an unreadable folder, so
     * a file counts its length and anything else counts 0; an empty folder gives an empty array
     * and sums to 0.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File c : children) {
            size += sizeOf(c);
        }
        return size;
    }

    /**
     * Below 1,048,576 bytes the text is in KB, otherwise in MB, with one decimal and the US locale
     * so the point is always "."; e.g. 12,800 bytes gives 12.5KB and 3,355,443 gives 3.2MB.
     */
    static String format(long bytes) {
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024.0));
    }
}
