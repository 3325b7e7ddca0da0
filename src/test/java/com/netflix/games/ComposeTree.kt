package com.netflix.games

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** The screens' Compose semantics trees, read and clicked by the screen tests. */
object ComposeTree {
    /** The first Compose root under [view]. */
    fun root(view: View): SemanticsNode? = rootView(view)?.semanticsOwner?.unmergedRootSemanticsNode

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

    /** Lays out what changed in [activity]'s Compose content since it was last drawn. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layOut(activity: Activity) = rootView(activity.window.decorView)?.measureAndLayoutForTest()

    private fun rootView(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootView(view.getChildAt(it)) }
        else -> null
    }

    /** The labels of all nodes of [activity]'s Compose content. */
    fun texts(activity: Activity): List<String> =
        root(activity.window.decorView)?.let { r -> nodes(r).flatMap { labels(it) } }.orEmpty()

    /** Clicks the first node of [activity] labelled [label], or its nearest clickable parent. */
    fun click(activity: Activity, label: String) = click(nodes(root(activity.window.decorView)!!).first { label in labels(it) })
}
