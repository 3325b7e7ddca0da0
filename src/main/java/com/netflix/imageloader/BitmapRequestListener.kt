/*
 * Turns the callbacks of a Glide bitmap request into the outcome of a suspended coroutine. The
 * continuation given at construction is resumed with the decoded bitmap on success, or with
 * Glide's exception on failure.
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

internal class BitmapRequestListener(private val continuation: Continuation<Bitmap>) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Relies on Glide passing a non-null exception. Returning false lets Glide still run the
        // target's own failure handling.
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
        continuation.resume(resource)
        return false
    }
}
