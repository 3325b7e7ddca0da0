/*
 * Binds an Epoxy model's attributes onto the achievement card layout: an image, a title, a
 * description, an optional status label, a background drawable with a stroke, and the opacity of
 * the whole row. The Holder looks up each card view by id. On the first bind, the model builds its
 * Assets helper from the item's context and then reuses it. Each bind first resets the title and
 * description auto-sizing, then fills in text and styling. Unbind passes the recycle on to the
 * image view before the base unbind runs.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

@EpoxyModelClass(layout = R.layout.achievement_card)
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
  @EpoxyAttribute var achievementImageUrl: String? = null
  @EpoxyAttribute var title: String? = null
  @EpoxyAttribute var description: String? = null
  @EpoxyAttribute var background: Drawable? = null
  @EpoxyAttribute var fallbackImage: Drawable? = null
  @EpoxyAttribute var sublistType: SublistTitlesController.SublistType? = null
  @EpoxyAttribute var posInSublist: Int = 0
  @EpoxyAttribute var highlight: Boolean = false
  /**
   * This value is written to the whole item view's alpha on every bind, so 1f draws the card fully
   * opaque and 0.5f at half strength.
   */
  @EpoxyAttribute var opacity: Float = 1f
  /**
   * The first value is the visible label and the second is its accessibility description; null
   * hides the label.
   */
  @EpoxyAttribute var statusText: Pair<String, String>? = null
  @EpoxyAttribute var renderCompletionListener: RenderCompletionListener? = null

  /**
   * Reads the text size bounds from dimension resources once, in pixels; the two stroke fields
   * keep color resource ids that are resolved when the stroke is applied.
   */
  private class Assets(context: Context) {
    val titleAutoSizeMinTextSize =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_min_text_size)
    val titleAutoSizeMaxTextSize =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_max_text_size)
    val descAutoSizeMinTextSize =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_min_text_size)
    val descAutoSizeMaxTextSize =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_max_text_size)
    val strokeColorHighlightRes = R.color.achievement_card_glow_stroke
    val strokeColorNormalRes = R.color.achievement_card_stroke
  }

  /**
   * Built on the first bind, because a Context is only available through the bound view.
   */
  private lateinit var assets: Assets

  class Holder : KotlinEpoxyHolder() {
    val card by bindRequiredView<MaterialCardView>(R.id.achievement_card, true)
    val backgroundView by bindRequiredView<ShapeableImageView>(R.id.background, true)
    val group by bindRequiredView<View>(R.id.group, true)
    val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
    val titleView by bindRequiredView<NetflixTextView>(R.id.body, true)
    val descriptionView by bindRequiredView<NetflixTextView>(R.id.description, true)
    val statusTextView by bindRequiredView<NetflixTextView>(R.id.statusText, true)
  }

  override fun getDefaultLayout(): Int = R.layout.achievement_card

  override fun bind(holder: Holder) = holder.run {
    super.bind(this)
    // The isInitialized check is needed because reading an uninitialized lateinit property throws.
    if (!this@AchievementCardModel::assets.isInitialized) {
      assets = Assets(itemView.context)
    }

    imageView.showImage(achievementImageUrl, fallbackImage, fallbackImage)

    // Reset auto-sizing and the text, apply the size range, then re-layout once posted.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
      titleView,
      TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
    )
    titleView.setText("")
    // A step granularity of 1 in COMPLEX_UNIT_PX lets the chosen size land on any whole pixel
    // between min and max, for example 12 to 16 gives five candidates.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
      titleView,
      assets.titleAutoSizeMinTextSize,
      assets.titleAutoSizeMaxTextSize,
      1,
      TypedValue.COMPLEX_UNIT_PX
    )
    // The posted call runs after bind returns, so the layout pass sees the text set further down.
    titleView.post { titleView.requestLayout() }

    TextViewCompat.setAutoSizeTextTypeWithDefaults(
      descriptionView,
      TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
    )
    descriptionView.setText("")
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
      descriptionView,
      assets.descAutoSizeMinTextSize,
      assets.descAutoSizeMaxTextSize,
      1,
      TypedValue.COMPLEX_UNIT_PX
    )
    descriptionView.post { descriptionView.requestLayout() }

    // Text is assigned only after auto-sizing is reconfigured, so sizing is computed from the real
    // content.
    titleView.text = title
    descriptionView.text = description
    // GONE removes the label from layout; with null statusText both its text and
    // contentDescription become null.
    statusTextView.visibility = if (statusText == null) View.GONE else View.VISIBLE
    statusTextView.text = statusText?.first
    statusTextView.contentDescription = statusText?.second

    backgroundView.background = background
    // The highlight flag picks the glow stroke color, otherwise the normal stroke color.
    backgroundView.setStrokeColorResource(
      if (highlight) assets.strokeColorHighlightRes else assets.strokeColorNormalRes
    )
    itemView.alpha = opacity
  }

  override fun unbind(holder: Holder) {
    holder.imageView.onViewRecycled()
    super.unbind(holder)
  }
}
