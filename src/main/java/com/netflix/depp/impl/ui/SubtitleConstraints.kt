/*
 * Constrains the element between the parent's edges horizontally, and between the reference's
 * bottom (2dp margin) and the parent's bottom vertically, with bias 0 so it hugs start and top.
 */
package com.netflix.depp.impl.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SubtitleConstraints(private var reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(start = scope.parent.start, end = scope.parent.end, bias = 0f)
        scope.linkTo(top = reference.bottom, bottom = scope.parent.bottom, topMargin = 2.dp, bias = 0f)
    }
}
