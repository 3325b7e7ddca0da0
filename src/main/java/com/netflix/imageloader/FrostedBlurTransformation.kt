/*
 * Produces a frosted copy of a Glide bitmap below Android 12. transform takes a pooled bitmap half
 * the source size, drawBlurred draws the source into it at 0.5 scale with a translucent white
 * overlay, and applyBlur runs a RenderScript blur on that bitmap in place. If the blur throws
 * RSRuntimeException, the tinted but unblurred bitmap is returned instead. On Android 12 and
 * higher, transform, drawBlurred and applyBlur throw UnsupportedOperationException.
 */
package com.netflix.imageloader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.text.Charsets
import unnamed.StringTableAdapterF

internal class FrostedBlurTransformation(private val appContext: Context) : BitmapTransformation() {
    companion object {
        /**
         * Blurs bitmap in place with radius 20 and returns that same object. The four RenderScript
         * objects are destroyed in finally, so they are released even when creation or the blur
         * throws, and that exception then reaches the caller.
         */
        @SuppressLint("NewApi")
        @Throws(RSRuntimeException::class)
        private fun applyBlur(
            context: Context,
            bitmap: Bitmap
        ) : Bitmap{
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                var renderScript: RenderScript? = null
                var blurInput: Allocation? = null
                var blurOutput: Allocation? = null
                var blur: ScriptIntrinsicBlur? = null
                try {
                    renderScript = RenderScript.create(context)
                    renderScript.messageHandler = RenderScript.RSMessageHandler()
                    blurInput = Allocation.createFromBitmap(
                        renderScript, bitmap,
                        Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
                    )
                    // The output takes the input's type, so it has the same size and element
                    // format, which the final copyTo into bitmap relies on.
                    blurOutput = Allocation.createTyped(renderScript, blurInput.type)
                    // U8_4 is four 8-bit channels, which matches the ARGB_8888 bitmap that
                    // transform requests.
                    blur = ScriptIntrinsicBlur.create(
                        renderScript,
                        Element.U8_4(renderScript)
                    )
                    blur.setInput(blurInput)
                    blur.setRadius(20f)
                    blur.forEach(blurOutput)
                    blurOutput.copyTo(bitmap)
                } finally {
                    renderScript?.destroy()
                    blurInput?.destroy()
                    blurOutput?.destroy()
                    blur?.destroy()
                }
                return bitmap
            } else {
                throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
            }
        }
    }

    /**
     * Draws [source] at half scale onto [canvas], overlays [color] and blurs the result.
     */
    @SuppressLint("NewApi")
    @Synchronized
    private fun drawBlurred(context: Context, source: Bitmap?, canvas: Bitmap, color: Int): Bitmap {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // A null source leaves canvas as it came from the pool, with nothing drawn or blurred.
            if (source == null) return canvas

            val canvasObj = canvas
            Canvas(canvasObj).apply {
                // Halving the drawing scale makes the whole source fit the half-size canvas; for
                // example, a 400x300 source fills a 200x150 bitmap.
                scale(0.5f, 0.5f,)
                drawBitmap(source, 0f, 0f, Paint().apply {
                    // Filtering smooths the downscaled pixels instead of taking the nearest
                    // sample.
                    flags = Paint.FILTER_BITMAP_FLAG
                })
                // Tints the whole canvas over the drawn image; transform passes white at alpha 90
                // of 255.
                drawColor(color)
            }

            try {
                // A RenderScript failure is printed and swallowed, so the caller still gets the
                // tinted bitmap without the blur.
                return applyBlur(context, canvasObj)
            } catch (e: RSRuntimeException) {
                e.printStackTrace()
            }

            return canvasObj
        } else {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Sizes are truncated, so a 401x301 source gives 200x150; outWidth and outHeight are
            // ignored.
            val w = (toTransform.width * 0.5f).toInt()
            val h = (toTransform.height * 0.5f).toInt()

            val scaledBitmap = pool.get(w, h, Bitmap.Config.ARGB_8888)
            // Wrapping in a BitmapResource and calling get returns the blurred bitmap itself, or
            // null if none was given.
            val drawToResource = BitmapResource.obtain(
                drawBlurred(
                    appContext,
                    toTransform,
                    scaledBitmap,
                    Color.argb(90, 255, 255, 255)
                ), pool
            )
            return drawToResource?.get()
        } else {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }

    }

    /**
     * The key is a table string encoded as UTF-8, with nothing from the instance, so every
     * instance writes the same key.
     */
    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(StringTableAdapterF.getString(9540).toByteArray(Charsets.UTF_8))
    }
}
