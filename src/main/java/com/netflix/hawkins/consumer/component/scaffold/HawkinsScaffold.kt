package com.netflix.hawkins.consumer.component.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme

/**
 * HawkinsScaffold wraps the Material3 Scaffold with Hawkins theme colors.
 *
 * It manages the layout of top level visual elements such as top bars or snack bars when displaying
 * screens. It can be used to achieve a generic screen visual structure, or as a container for
 * related components.
 *
 *  @param modifier The modifier applied to the Scaffold.
 *  @param topBar A slot for top bar component.
 *  @param bottomBar A slot for bottom row of content at the bottom of the screen.
 *  @param snackbarHost Customizable component for hosting the Snackbar.
 *  @param floatingActionButton A slot for content that typically displays a floating action button.
 *  @param floatingActionButtonPosition Specifies where the FloatingActionButton will be positioned.
 *  @param containerColor The background color of the Scaffold.
 *  @param contentColor The color of the content, corresponding to the container color.
 *  @param contentWindowInsets window insets to be passed to [content] slot via PaddingValues params.
 *  @param content content of the screen. The lambda receives a [PaddingValues] that should be
 *  applied to the content root via Modifier.padding to properly offset top and bottom bars.
 */
@Composable
fun HawkinsScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = resolveColor(
        Tokens.ColorToken.Background,
        LocalTheme.current
    ),
    contentColor: Color = resolveColor(
        Tokens.ColorToken.Foreground,
        LocalTheme.current
    ),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit
) = Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
