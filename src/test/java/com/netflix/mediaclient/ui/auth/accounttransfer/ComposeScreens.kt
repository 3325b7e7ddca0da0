/*
 * Reads a Compose screen's merged semantics nodes and finds or clicks them by exact text.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** Reads and clicks a Compose screen's texts (its content view's semantics), as a player sees them. */
object ComposeScreens {
    fun nodes(activity: Activity): List<SemanticsNode> {
        // Expects the ComposeView to be the content view's first child, with the Compose root
        // inside it; any other layout fails the cast.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    fun withText(activity: Activity, text: String) = nodes(activity).filter { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }

    fun click(activity: Activity, text: String) {
        val node = withText(activity, text).first()
        // Climbs from the text node to the nearest ancestor that has an OnClick action; first
        // throws when no text or clickable ancestor matches.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
