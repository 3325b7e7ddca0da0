/*
 * ProvideLocalImageRepository binds a repository for its content, and LocalImageRepository lets
 * composables inside that content read it.
 */
package com.netflix.imageloader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

@Composable
public fun ProvideLocalImageRepository(repository: ImageRepository, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalImageRepository provides repository, content = content)
}

/**
 * It defaults to null, so reads outside a provider get null. Because it is static, a new
 * repository recomposes all provided content.
 */
public val LocalImageRepository: ProvidableCompositionLocal<ImageRepository?> =
    staticCompositionLocalOf { null }
