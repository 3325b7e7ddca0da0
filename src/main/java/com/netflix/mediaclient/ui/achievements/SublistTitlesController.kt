package com.netflix.mediaclient.ui.achievements

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R

/**
 * The title over the list of all achievements (written from its callers, `AchievementsFragment`
 * and the card model): the sublist (unlocked or locked) of the first card in view, shown in
 * [container] as the list scrolls.
 */
class SublistTitlesController(
    private val container: ViewGroup,
    private val controller: AchievementsEpoxyController,
) {
    enum class SublistType(val titleRes: Int) {
        UNLOCKED(R.string.achievement_list_title_unlocked),
        LOCKED(R.string.achievement_list_title_locked),
    }

    private val title = TextView(container.context).also { container.addView(it) }

    fun attach(list: RecyclerView) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                controller.sublistTypeAt(first)?.let { title.setText(it.titleRes) }
            }
        })
    }
}
