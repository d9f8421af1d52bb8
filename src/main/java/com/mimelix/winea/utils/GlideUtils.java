/*
 * Two overloads wrap the same Glide chain and differ only in the source, a URL string or a
 * resource id. Each fades the image in with crossFade and leaves sizing and caching to Glide's
 * defaults.
 */
package com.mimelix.winea.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Short forms of the Glide calls the screens use to show an image.
 */
public class GlideUtils {

    /**
     * Loads the image at url (an address such as the stored HP_IMAGE) into imageView.
     */
    public static void glide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).crossFade().into(imageView);
    }

    /**
     * Loads a drawable or mipmap resource, e.g. R.mipmap.moren, into imageView.
     */
    public static void glide(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).crossFade().into(imageView);
    }
}
