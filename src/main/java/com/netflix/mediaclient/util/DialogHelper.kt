package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

/**
 * Helper for showing dialogs whose child views inherit their layout direction.
 */
object DialogHelper {
    /**
     * Creates and shows a dialog from the given builder.
     *
     * @param builder The builder to create the dialog.
     * @return The shown dialog.
     */
    @JvmStatic
    fun createDialog(builder: AlertDialog.Builder): Dialog {
        val dialog = builder.create()
        return showDialog(dialog)
    }

    /**
     * Sets every descendant, but not the root itself, to inherit, so the whole tree follows the
     * root's direction.
     */
    private fun inheritLayoutDirection(root: ViewGroup) {
        val childCount = root.childCount

        for (i in 0 until childCount) {
            // Null children are skipped rather than failing the walk.
            val child = root.getChildAt(i) ?: continue
            child.layoutDirection = View.LAYOUT_DIRECTION_INHERIT
            if (child is ViewGroup) {
                inheritLayoutDirection(child)
            }
        }
    }

    @JvmStatic
    fun showDialog(dialog: Dialog): Dialog {
        // The dialog is shown first so its content views exist under the decor view before their
        // direction is reset.
        dialog.show()
        val decorView = dialog.window?.decorView
        decorView?.let { if (it is ViewGroup) {inheritLayoutDirection(it as ViewGroup) } }
        return dialog
    }
}
