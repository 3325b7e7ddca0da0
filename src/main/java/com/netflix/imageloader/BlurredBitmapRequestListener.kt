/*
 * Connects the blurred-bitmap Glide request to a suspended coroutine. The continuation is resumed
 * either with the finished bitmap or with Glide's failure exception.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class BlurredBitmapRequestListener(private val continuation: Continuation<Bitmap>) :
    RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resumeWithException(e!!)
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Each request gets its own listener because a continuation may be resumed only once.
        // Returning false leaves Glide's normal delivery to the target in place.
        continuation.resume(resource)
        return false
    }
}
