/*
 * Stand-in for the easy module's image loader (com.easy.module.image), which no registry here
 * serves: the app-wide loader and the strategy it loads images with.
 */
package com.easy.module.image;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private GlideImageLoaderStrategy strategy;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void setStrategy(GlideImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }
}
