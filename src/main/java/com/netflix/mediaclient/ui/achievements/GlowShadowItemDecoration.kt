package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R

/**
 * Room around each card of the panel's lists for its glow and shadow (written from its caller,
 * `AchievementsFragment`): the card's stroke shows the glow, this keeps the cards apart.
 */
class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = context.resources.getDimensionPixelSize(R.dimen.achievement_card_glow_space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
