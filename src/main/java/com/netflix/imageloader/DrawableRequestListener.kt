/*
 * Resumes a suspended coroutine with the drawable a Glide request produces, or with the request's
 * failure exception, so a callback-based load can be awaited as a plain suspend call.
 */
package com.netflix.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DrawableRequestListener(
    private val continuation: Continuation<Drawable>,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Assumes a non-null exception from Glide. False means the listener does not consume the
        // event, so the target still gets its failure callback.
        continuation.resumeWithException(e!!)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resume(resource)
        return false
    }
}
