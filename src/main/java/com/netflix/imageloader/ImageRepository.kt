package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * A repository that loads various image types.
 *
 * @see LocalImageRepository
 */
public interface ImageRepository {
    /**
     * Load an [android.graphics.drawable.Drawable].
     */
    public suspend fun loadDrawable(url: String): Drawable

    /**
     * Load an [android.graphics.Bitmap].
     */
    public suspend fun loadBitmap(url: String): Bitmap

    /**
     * Load an [android.graphics.Bitmap] from the given url, blurred.
     */
    public suspend fun loadBlurredBitmap(url: String): Bitmap


    /**
     * Each call builds a fresh provider from the activity and asks it for a repository. Nothing is
     * cached between calls.
     */
    public companion object Factory{
        public fun create(activity: Activity): ImageRepository =
            ImageRepositoryProvider.create(activity).provideRepository()
    }
}
