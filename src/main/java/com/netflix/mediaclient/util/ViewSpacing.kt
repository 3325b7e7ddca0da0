package com.netflix.mediaclient.util

/**
 * A view's padding and margins before window insets are added (written from its caller, the menu
 * fragment, in its argument order); [ViewSpacingUtils] hands it on as the tree's [ViewBounds].
 */
class ViewSpacing(
    val paddingTop: Int,
    val paddingBottom: Int,
    val paddingLeft: Int,
    val paddingRight: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val marginLeft: Int,
    val marginRight: Int,
) {
    fun toBounds() = ViewBounds(paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginTop, marginRight, marginBottom)
}
