/*
 * Sets an image from a URL string, but only when the view is an ImageDraweeView. Any other
 * ImageView is left unchanged.
 */
package com.lantalio.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.lantalio.presentation.ui.widget.ImageDraweeView;

public final class ImageUriLoader {

    public static void loadImageUri(String url, ImageView imageView) {
        if (imageView instanceof ImageDraweeView) {
            imageView.setImageURI(Uri.parse(url));
        }
    }
}
