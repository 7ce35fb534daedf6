package com.telrimex.personalbroker.utils;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

/**
 * Fresco's configuration: the image disk cache lives under BASE_IMAGE_CACHE_DIR, or under the app's
 * cache folder when that folder cannot be written.
 */
public class FrescoImagePipelineConfig {

    /**
     * Read on every call, so it has to be assigned before Fresco is configured to take effect.
     */
    public static String BASE_IMAGE_CACHE_DIR = "";

    public static ImagePipelineConfig getOkHttpImagePipelineConfig(Context context) {
        File dir = new File(BASE_IMAGE_CACHE_DIR, "cache");
        // The folder is not created here; a missing or read-only one falls back to getCacheDir().
        if (!dir.isDirectory() || !dir.canWrite()) {
            dir = context.getCacheDir();
        }
        // Fresco keeps the cache in an image_cache folder inside the chosen directory.
        DiskCacheConfig diskCache = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(dir)
                .setBaseDirectoryName("image_cache")
                .build();
        return ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(diskCache)
                .build();
    }
}
