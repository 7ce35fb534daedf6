package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrimex.personalbroker.R;

/**
 * Network images of the older screens, loaded with Glide.
 */
public class ImageLoader {

    /** isDefault: show the default image while loading and on failure. */
    public static void loadBitmap(ImageView imageView, String url, boolean isDefault, Context context) {
        // The same default image serves as the placeholder and as the error image.
        if (isDefault) {
            loadBitmap(imageView, url, R.mipmap.default_img, R.mipmap.default_img, context);
        } else {
            // Glide.with(context) ties the load to that context's lifecycle.
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void loadBitmap(ImageView imageView, String url, int placeholder, int error, Context context) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
