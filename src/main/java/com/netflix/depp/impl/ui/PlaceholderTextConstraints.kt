/*
 * Places an element 5dp below the given reference with its start on the parent's start; with no
 * end link, it keeps its own width.
 */
package com.netflix.depp.impl.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PlaceholderTextConstraints(private var reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, 5.dp)
        scope.start.linkTo(scope.parent.start)
    }
}
