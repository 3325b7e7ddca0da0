/*
 * Places an element 5dp under the reference and spans it between the parent's start and end with
 * bias 0, so narrower content hugs the start.
 */
package com.netflix.depp.impl.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleConstraints(private var reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, 5.dp)
        scope.linkTo(start = scope.parent.start, end = scope.parent.end, bias = 0f)
    }
}
