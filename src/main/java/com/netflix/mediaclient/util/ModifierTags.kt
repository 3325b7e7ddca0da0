package com.netflix.mediaclient.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.platform.testTag as composeTestTag

// Test tags on composables. Callers name the same tag helper in several ways.

fun Modifier.testTag(tag: String): Modifier = composeTestTag(tag)

fun Modifier.withTag(tag: String): Modifier = composeTestTag(tag)

fun Modifier.withTestTag(tag: String): Modifier = composeTestTag(tag)

fun Modifier.applyTestTag(tag: String): Modifier = composeTestTag(tag)

fun Modifier.tagged(tag: String): Modifier = composeTestTag(tag)

fun tagModifier(modifier: Modifier, tag: String): Modifier = modifier.composeTestTag(tag)

/** The tag also becomes the view's resource id, so UI automation outside Compose finds it. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTagAsId(tag: String): Modifier = semantics { testTagsAsResourceId = true }.composeTestTag(tag)

fun Modifier.testTagV2WithElementId(tag: String): Modifier = composeTestTag(tag)

object ModifierTags {
    @JvmStatic
    fun tagged(modifier: Modifier, tag: String): Modifier = modifier.composeTestTag(tag)
}
