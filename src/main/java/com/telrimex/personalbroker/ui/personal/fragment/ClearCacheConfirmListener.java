/*
 * Handles the confirm button of the clear-cache dialog. It dismisses the dialog, clears Fresco's
 * image pipeline caches and deletes everything inside each folder that CacheSizeTask.cacheDirs
 * returns. It then starts a new CacheSizeTask with the fragment as its callback, so the fragment
 * is given the size measured after the wipe.
 */
package com.telrimex.personalbroker.ui.personal.fragment;

import android.content.Context;
import android.content.DialogInterface;

import com.dalridor.smulibary.util.CacheSizeTask;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

/**
 * "OK" of the clear-cache question: empties Fresco's caches and the app's cache folders, then
 * measures them again for the cache row.
 */
class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    private final PersonalCenterFragment fragment;

    ClearCacheConfirmListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Context context = fragment.getActivity();
        Fresco.getImagePipeline().clearCaches();
        // The folders themselves are kept and only their contents are removed; listFiles returns
        // null for a path that is not a readable directory, so such entries are skipped.
        for (File dir : CacheSizeTask.cacheDirs(context)) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }
        // The deletion above runs on this thread and finishes first, so the new measurement sees
        // the emptied folders.
        CacheSizeTask task = new CacheSizeTask(context);
        task.setCallback(fragment);
        task.execute("getCache");
    }

    /**
     * Works depth first: children go before their parent because File.delete fails on a non-empty
     * directory. A plain file has null children and is deleted directly, and a failed delete is
     * ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        file.delete();
    }
}
