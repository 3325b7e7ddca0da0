package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The SDK's image view: shows an image from a URL through Glide, with an optional placeholder
 * while it loads and an error drawable when it can't be loaded.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** A drawable drawn over or under the image, kept in step with the view's state. */
    interface Layer {
        fun getLayoutDirection(): Int
        fun setLayoutDirection(value: Int)
        fun draw(canvas: Canvas)
        fun drawableHotspotChanged(x: Float, y: Float)
        fun drawableStateChanged()
        fun jumpDrawablesToCurrentState()
        fun onMeasured(measuredWidth: Int, measuredHeight: Int)
        fun verifyDrawable(who: Drawable): Boolean
    }

    /** Loads [url] into this view; a null URL shows [error] (or nothing). */
    fun showImage(url: String?, placeholder: Drawable? = null, error: Drawable? = null) {
        Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .error(error)
            .fallback(error)
            .into(this)
    }

    /** Cancels a pending load and clears the image. */
    fun clearImage() {
        Glide.with(this).clear(this)
        setImageDrawable(null)
    }

    /** A recycled list item: its pending load is cancelled and its image cleared. */
    fun onViewRecycled() {
        clearImage()
    }

    companion object {
        /** Drawables follow the view's layout direction (API 23 and up). */
        const val SUPPORT_DRAWABLE_LAYOUT_DIRECTION = true
    }
}
