/*
 * Stand-in for the easy module's Glide strategy (com.easy.module.image): it keeps the context that
 * its image loads would hand on to Glide. The app here loads no image.
 */
package com.easy.module.image;

import android.content.Context;

public class GlideImageLoaderStrategy {

    private final Context context;

    public GlideImageLoaderStrategy(Context context) {
        this.context = context;
    }
}
