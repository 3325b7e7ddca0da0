/*
 * Shows an image from a URL in a recycled Epoxy row, with an optional click listener,
 * accessibility description and background color. The holder finds its image view lazily and falls
 * back to the row's root view. bind sets these values from the model's attributes, and unbind
 * removes the per-row state before the view is reused.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {

    /**
     * Passing true means that if no child has R.id.image, the item view itself is used as the
     * image view.
     */
    class Holder : KotlinEpoxyHolder() {
        val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
    }

    @EpoxyAttribute
    var url: String? = null

    /**
     * Epoxy leaves this attribute out of model hashing and equality, so a new listener instance
     * alone does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: View.OnClickListener? = null

    @EpoxyAttribute
    var contentDescription: CharSequence? = null

    @EpoxyAttribute
    @ColorInt
    var backgroundColor: Int? = null

    override fun getDefaultLayout(): Int =
        R.layout.epoxy_image_url_model

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A background is set only when there is a URL. A null backgroundColor then clears the
        // background. A blank URL such as "  " clears the image and leaves the background
        // unchanged.
        if (!url.isNullOrBlank()) {
            holder.imageView.showImage(url)
            holder.imageView.background = backgroundColor?.let { ColorDrawable(it) }
        } else {
            holder.imageView.clearImage()
        }

        // The click listener is attached only when a description exists. Without one, the view is
        // hidden from accessibility and no listener is set here, and unbind clears any earlier
        // listener.
        contentDescription?.let { cd ->
            // for accessibility
            holder.imageView.contentDescription = cd
            holder.imageView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            holder.imageView.setOnClickListener(onClick)
        } ?: let {
            holder.imageView.contentDescription = null
            holder.imageView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * The listener and background are cleared before onViewRecycled, so a reused view does not
     * keep another row's click handler or color.
     */
    override fun unbind(holder: Holder) {
        holder.imageView.setOnClickListener(null)
        holder.imageView.background = null
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

}
