/*
 * Stores each top-bar composable and preview as a lambda held once in an object, so callers reuse
 * the same function instance rather than creating a new lambda on every recomposition. Lambdas
 * that take a Theme pass it to the matching preview content function, and the others take no
 * arguments. TopAppBarPreviewContent reads title from here, so it depends on this object.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

object SocialsTopAppBarSingletons {

    /**
     * backIcon, titleBarBackIcon and logoBarBackIcon call three differently named functions that
     * draw the same arrow and label.
     */
    val backIcon: @Composable () -> Unit = { BackIcon() }
    val titleBarBackIcon: @Composable () -> Unit = { TitleBarBackIcon() }
    val logo: @Composable () -> Unit = { LogoContent() }
    val logoBarBackIcon: @Composable () -> Unit = { LogoBarBackIcon() }
    val simpleTopAppBarPreview: @Composable (Theme) -> Unit = { theme -> SimpleTopAppBarPreviewContent(theme) }
    val simpleTopAppBarFlagSetPreview: @Composable (Theme) -> Unit = { theme -> SimpleTopAppBarFlagSetPreviewContent(theme) }
    val tabsTopAppBarPreview: @Composable (Theme) -> Unit = { theme -> TabsTopAppBarPreviewContent(theme) }
    val tabsTopAppBarFlagSetPreview: @Composable (Theme) -> Unit = { theme -> TabsTopAppBarFlagSetPreviewContent(theme) }
    val topAppBarTitlePreview: @Composable (Theme) -> Unit = { theme -> TopAppBarTitlePreviewContent(theme) }
    val title: @Composable () -> Unit = { TitleContent() }
    val topAppBarPreview: @Composable (Theme) -> Unit = { theme -> TopAppBarPreviewContent(theme) }
}
