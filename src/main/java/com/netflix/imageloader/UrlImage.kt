package com.netflix.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.set.TextStyleToken
import com.netflix.hawkins.consumer.tokens.set.TextToneToken

/**
 * Every method throws NotImplementedError, so this is usable only where nothing loads through it.
 */
private val inspectionRepository =
  object : ImageRepository {
    override suspend fun loadDrawable(url: String): GifDrawable {
      TODO("Not yet implemented")
    }

    override suspend fun loadBitmap(url: String): Bitmap {
      TODO("Not yet implemented")
    }

    override suspend fun loadBlurredBitmap(url: String): Bitmap {
      TODO("Not yet implemented")
    }
  }

public fun placeholderRepository(): ImageRepository {
  return inspectionRepository
}

@Composable
private fun InspectionPlaceholder(
  modifier: Modifier = Modifier,
  text: String? = null,
) {
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    // Outlined oval and rectangle with a cross, drawn in place of the image
    Canvas(modifier = Modifier.fillMaxSize()) {
      val strokeWidth = 2f
      val colour = Color.Green
      val stroke = Stroke(strokeWidth)
      // Inset by half the stroke so the outline stays inside the bounds. For example, with a 2f
      // stroke on 100x50, the shape sits at (1,1) with size 98x48.
      drawOval(
        colour,
        Offset(stroke.width / 2, stroke.width / 2),
        Size(size.width - stroke.width, size.height - stroke.width),
        style = stroke,
      )
      drawRect(
        colour,
        Offset(stroke.width / 2, stroke.width / 2),
        Size(size.width - stroke.width, size.height - stroke.width),
        style = stroke,
      )
      drawLine(colour, Offset(0F, 0F), Offset(size.width, size.height), strokeWidth = stroke.width)
      drawLine(colour, Offset(0F, size.height), Offset(size.width, 0F))
    }
    text?.let {
      HawkinsText(
        text = text,
        modifier = Modifier
          .align(Alignment.Center)
          .padding(8.dp),
        style = TextStyleToken.Standard,
        tone = TextToneToken.Standard,
        textAlign = TextAlign.Center,
      )
    }
  }
}

@Composable
public fun UrlImage(
  /** A URL which can be understood by the provided [repository]. */
  url: String?,
  /**
   * Summary of the image which is relevant for visually impaired users. If the image is
   * informational, this should concisely describe how it should factor into the user's decisions.
   */
  contentDescription: String?,
  /** @see [Image] */
  modifier: Modifier = Modifier,
  /**
   * This is required.
   *
   * If you pass in [ProvideLocalImageRepository] then we have one default for you. If you're
   * in a live preview we use a no-op repository. In all other cases, we throw.
   */
  repository: ImageRepository =
    if (LocalInspectionMode.current) {
      // In previews the placeholder is drawn instead, so this repository is never called.
      inspectionRepository
    } else {
      // Outside previews, composing without a provided repository throws here.
      LocalImageRepository.current
        ?: throw IllegalArgumentException(
          "imageRepository is required if you're not using `ProvideLocalImageRepository`",
        )
    },
  /** Display while the image is being loaded by the [repository]. */
  loading: @Composable BoxScope.() -> Unit = {},
  /** Called after the image is displayed. */
  onSuccess: () -> Unit = {},
  /** Show if the image isn't displayable. */
  error: @Composable BoxScope.(Throwable) -> Unit = {},
  /** Where to place the image. */
  alignment: Alignment = Alignment.Center,
  /** See [ContentScale] */
  scale: ContentScale = ContentScale.Fit,
  /**
   * Optional opacity to be applied to the [Image] when it is rendered onscreen.
   *
   * @see [Image]
   */
  alpha: Float = 1.0f,
  /**
   * Optional colorFilter to apply for the [Image] when it is rendered onscreen.
   *
   * @see [Image]
   */
  colorFilter: ColorFilter? = null,
  /**
   * Shown in place of the image during live previews.
   *
   * Defaults to [contentDescription] and [url] to make it clear which [UrlImage] / image's failing.
   *
   * Set to null to disable, which could be useful if previews are accidentally enabled in prod
   * (If a preview function is somehow in the final apk)
   */
  debugText: String? = "$contentDescription\n$url",
) {
  // Previews never load. A null debugText draws only the outline with no label.
  if (LocalInspectionMode.current) {
    InspectionPlaceholder(modifier = modifier, text = debugText)
  } else {
    val bitmapState =
      produceState<Result<Drawable>?>(key1 = url, initialValue = null) {
        // Clear the previous result first: the state survives a url change, so without this the
        // old image would stay on screen until the new load finishes.
        value = null
        // A null url or any exception from the repository becomes a failure, so the error slot is
        // shown rather than a crash.
        value =
          try {
            if (url == null) {
              Result.failure(IllegalArgumentException("url is null"))
            } else {
              Result.success(repository.loadDrawable(url))
            }
          } catch (e: Throwable) {
            Result.failure(e)
          }
      }
    // Null means loading. A Result is either success or failure, so exactly one of the two blocks
    // below draws.
    when (val bitmapResult = bitmapState.value) {
      null -> Box(modifier = modifier, contentAlignment = Alignment.TopStart) { loading() }
      else -> {
        bitmapResult
          .getOrNull()
          ?.let { drawable ->
            Image(
              painter = rememberDrawablePainter(drawable),
              contentDescription = contentDescription,
              modifier = modifier,
              alignment = alignment,
              contentScale = scale,
              alpha = alpha,
              colorFilter = colorFilter,
            )
            // This runs during composition, so it is called on every recomposition that shows the
            // image, not once per load.
            onSuccess()
          }

        bitmapResult.exceptionOrNull()?.let { throwable ->
          Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            error(throwable)
          }
        }
      }
    }
  }
}

@Composable
public fun rememberBlurredBitmap(
  /** A URL which can be understood by the provided [repository]. */
  url: String?,
  repository: ImageRepository,
): State<Result<Bitmap>?> {
  return produceState<Result<Bitmap>?>(key1 = url, initialValue = null) {
      // Reset to null (loading) when the url changes, so callers don't see the bitmap from the
      // previous url.
      value = null
      value =
        try {
          if (url == null) {
            Result.failure(IllegalArgumentException("url is null"))
          } else {
            Result.success(repository.loadBlurredBitmap(url))
          }
        } catch (e: Throwable) {
          Result.failure(e)
        }
    }
}

@Composable
public fun rememberBitmap(
  /** A URL which can be understood by the provided [repository]. */
  url: String?,
  repository: ImageRepository,
): State<Result<Bitmap>?> {
  return produceState<Result<Bitmap>?>(key1 = url, initialValue = null) {
      // Reset to null (loading) when the url changes, so callers don't see the bitmap from the
      // previous url.
      value = null
      value =
        try {
          if (url == null) {
            Result.failure(IllegalArgumentException("url is null"))
          } else {
            Result.success(repository.loadBitmap(url))
          }
        } catch (e: Throwable) {
          Result.failure(e)
        }
    }
}
