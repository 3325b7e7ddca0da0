/*
 * Provides an image repository whose suspend functions wrap Glide requests bound to the given
 * activity. Each function suspends, then builds and submits a request with a listener holding the
 * continuation. The listener later resumes that continuation with the image or the load error.
 * Exceptions thrown while building or submitting the request resume the continuation directly
 * through onFailure.
 */
package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.Glide
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class GlideImageLoader(private val activity: Activity) : ImageLoader {

    override fun repository(): ImageRepository = object : ImageRepository {

        override suspend fun loadDrawable(url: String): Drawable = suspendCoroutine { continuation ->
            runCatching {
                Glide.with(activity)
                    .load(url)
                    .listener(DrawableRequestListener(continuation))
                    .submit()
            }.onFailure { continuation.resumeWithException(it) }
        }

        override suspend fun loadBitmap(url: String): Bitmap = suspendCoroutine { continuation ->
            runCatching {
                Glide
                    .with(activity)
                    .asBitmap()
                    .load(url)
                    .listener(BitmapRequestListener(continuation))
                    .submit()
            }.onFailure { continuation.resumeWithException(it) }
        }

        override suspend fun loadBlurredBitmap(url: String): Bitmap = suspendCoroutine { continuation ->
            runCatching {
                // The version check throws before any request is built, so on Android 12 and above
                // the call fails at once through onFailure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // BlurTransformation not supported on Android 12+
                    throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
                }

                Glide.with(activity)
                    .asBitmap()
                    .load(url)
                    .transform(FrostedBlurTransformation(activity))
                    .listener(BlurredBitmapRequestListener(continuation))
                    .submit()
            }.onFailure { continuation.resumeWithException(it) }
        }
    }
}
