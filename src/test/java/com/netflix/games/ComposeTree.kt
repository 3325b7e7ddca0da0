package com.netflix.games

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.shadows.ShadowDialog

/** The screens' Compose semantics trees, read and clicked by the screen tests. */
object ComposeTree {
    /**
     * The first Compose root under [view], measured and laid out first as the Compose test rule
     * does (a lazy list composes its items only when measured).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun root(view: View): SemanticsNode? = when (view) {
        is ViewRootForTest -> view.run { if (hasPendingMeasureOrLayout) measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** [node] and all nodes under it. */
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Runs the click action of [node] or of its nearest clickable parent. */
    fun click(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts and content descriptions of [node]. */
    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    /** The labels of all nodes of [activity]'s Compose content. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The labels of all nodes of the Compose content under [view] (a window's decor view). */
    fun texts(view: View): List<String> = root(view)?.let { r -> nodes(r).flatMap { labels(it) } }.orEmpty()

    /** Clicks the first node of [activity] labelled [label], or its nearest clickable parent. */
    fun click(activity: Activity, label: String) = click(activity.window.decorView, label)

    /** Clicks the first node under [view] labelled [label], or its nearest clickable parent. */
    fun click(view: View, label: String) = click(nodes(root(view)!!).first { label in labels(it) })

    /** The window of the dialog shown last, while it shows (a modal bottom sheet is one). */
    fun shownDialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
}
