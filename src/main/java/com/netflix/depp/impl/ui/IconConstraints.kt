/*
 * Pins the tile image to the parent's top and links both side edges, centering it horizontally.
 */
package com.netflix.depp.impl.ui

import androidx.constraintlayout.compose.ConstrainScope

object IconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
