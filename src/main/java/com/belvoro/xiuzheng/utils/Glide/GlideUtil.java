/*
 * Static helpers over Glide request builders: a plain load into an ImageView, and two circular
 * loads that request a Bitmap, center-crop it and wrap it in a circular RoundedBitmapDrawable
 * before setting it. The circular overloads differ only in the placeholder, which is used both
 * while loading and on error.
 */
package com.belvoro.xiuzheng.utils.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideUtil {

    public static void ShowImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void ShowCircleImg(Context context, String url, ImageView imageView) {
        circle(context, Glide.with(context).load(url).asBitmap(), imageView);
    }

    public static void ShowCircleImg(Context context, String url, ImageView imageView, int placeholder) {
        circle(context, Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder), imageView);
    }

    /**
     * Shared tail of both circular loads, so the crop and rounding happen the same way whether or
     * not a placeholder was set.
     */
    private static void circle(final Context context, BitmapRequestBuilder<String, Bitmap> request, ImageView imageView) {
        request.centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // context.getResources() supplies the display density the drawable uses to scale
                // the bitmap.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                // view is the target's ImageView; overriding setResource replaces the default step
                // that sets the plain bitmap.
                view.setImageDrawable(drawable);
            }
        });
    }
}
