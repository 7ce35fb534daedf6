/*
 * Asks Fresco's image pipeline to fetch an image into its disk cache and subscribes to the result
 * only to print the cause on failure.
 */
package com.telrimex.personalbroker.utils;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.Executor;

public class FrescoImagePreCache {

    /**
     *  预加载图片到磁盘缓存中
     *  */
    public static void prefetchLoadImageToDiskCache(String url, Object callerContext){
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The url string is parsed by ImageRequest.fromUri, and the caller context is passed
        // through to the pipeline.
        DataSource<Void> dataSource = imagePipeline.prefetchToDiskCache(ImageRequest.fromUri(url), callerContext);
        DataSubscriber<Void> dataSubscriber = new BaseDataSubscriber<Void>(){

            @Override
            protected void onNewResultImpl(DataSource<Void> dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }
            }

            @Override
            protected void onFailureImpl(DataSource<Void> dataSource) {
                Throwable throwable = dataSource.getFailureCause();
                throwable.printStackTrace();
            }

        };
        // Each callback runs on a newly started thread rather than on the caller's thread.
        dataSource.subscribe(dataSubscriber, new Executor() {
            @Override
            public void execute(Runnable command) {
                new Thread(command).start();
            }
        });

    }
}
