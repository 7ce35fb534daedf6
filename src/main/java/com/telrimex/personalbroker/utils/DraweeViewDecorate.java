/*
 * Installs a new placeholder hierarchy on a SimpleDraweeView, either clipped to a circle or with
 * corners rounded by the rectangle_corner dimension. Overloads that take a drawable resource id
 * resolve it and delegate to the Drawable forms, and the three-argument rounded-corner form
 * supplies FIT_XY scaling. Every method catches and prints its exceptions. setHierarchy is the
 * last step, so a failure leaves the view's existing hierarchy in place.
 */
package com.telrimex.personalbroker.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telrimex.personalbroker.R;

public class DraweeViewDecorate {
    private static DraweeViewDecorate ourInstance = new DraweeViewDecorate();

    public static DraweeViewDecorate getInstance() {
        return ourInstance;
    }

    private DraweeViewDecorate() {
    }

    /**
     * 设置圆形占位图
     */
    public void setPlaceHolderImgRound(Context context, SimpleDraweeView draweeView, Drawable placeholderImageDrawable, ScalingUtils.ScaleType scaleType) {
        try {
            GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(context.getResources());
            // Overlay and background are set to null, so the hierarchy carries neither layer.
            builder.setPlaceholderImage(placeholderImageDrawable)
                    .setRoundingParams(RoundingParams.asCircle())
                    .setOverlay(null)
                    .setBackground(null);
            // A null scale type leaves the builder's default placeholder scaling.
            if (scaleType != null)
                builder.setPlaceholderImageScaleType(scaleType);
            draweeView.setHierarchy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置圆形占位图
     */
    public void setPlaceHolderImgRound(Context context, SimpleDraweeView draweeView, int placeholderImageDrawable) {
        try {
            Drawable drawable = context.getResources().getDrawable(placeholderImageDrawable);
            // Passes a null scale type, so the default placeholder scaling applies.
            setPlaceHolderImgRound(context, draweeView, drawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置占位图
     */
    public void setPlaceHolderImg(Context context, SimpleDraweeView draweeView, int placeholderImageDrawable, ScalingUtils.ScaleType scaleType) {
        try {
            // Resolving an unknown resource id can throw, and that is caught and printed below.
            Drawable drawable = context.getResources().getDrawable(placeholderImageDrawable);
            setPlaceHolderImg(context, draweeView, drawable, scaleType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlaceHolderImg(Context context, SimpleDraweeView draweeView, Drawable placeholderImageDrawable, ScalingUtils.ScaleType scaleType) {
        try {
            GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(context.getResources());
            builder.setPlaceholderImage(placeholderImageDrawable);
            // Only corners are rounded, with the same radius on all four, taken in pixels from the
            // rectangle_corner dimension.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius(context.getResources().getDimension(R.dimen.rectangle_corner));
            builder.setRoundingParams(roundingParams);
            if (scaleType != null)
                builder.setPlaceholderImageScaleType(scaleType);
            draweeView.setHierarchy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlaceHolderImg(Context context, SimpleDraweeView draweeView, int placeholderImageDrawable) {
        try {
            Drawable drawable = context.getResources().getDrawable(placeholderImageDrawable);
            // Delegates to the Drawable form, which adds FIT_XY scaling.
            setPlaceHolderImg(context, draweeView, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlaceHolderImg(Context context, SimpleDraweeView draweeView, Drawable placeholderImageDrawable) {
        try {
            // FIT_XY stretches the placeholder to fill the view without keeping its aspect ratio.
            setPlaceHolderImg(context, draweeView, placeholderImageDrawable, ScalingUtils.ScaleType.FIT_XY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
