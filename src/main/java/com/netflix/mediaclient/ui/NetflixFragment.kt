/*
 * Picks a blurred box-shot image from the app's assets based on the current orientation and shows
 * it as a background. If that image cannot be loaded, a bundled default drawable is shown instead.
 * The composable picks the asset URL and draws it stretched behind its content. The two
 * setSDKBackground overloads send the same URL through Glide into either a view's background or an
 * activity's window background. On load failure their listener logs the error and starts a second
 * request for the default drawable, and any exception thrown while building the request is logged
 * and swallowed.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.imageloader.UrlImage
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.BackgroundTargets
import com.netflix.nfgsdk.R

/** The SDK's screens' fragments (menu, achievements, identity, game details). */
abstract class NetflixFragment : Fragment()

/**
 * Fills the available space with the blurred box-shot background for the current orientation
 * and draws the given content on top of it.
 */
@Composable
fun NetflixContainerWithSDKBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current

    /**
     * Keyed on orientation only: rotating from portrait to landscape recomputes the URL, while
     * other configuration changes keep the remembered string.
     */
    val url = remember(configuration.orientation) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "file:///android_asset/BlurredBoxShot_Landscape.jpg"
        } else {
            "file:///android_asset/BlurredBoxShot_Portrait.jpg"
        }
    }

    /**
     * Box draws children in order, so the image is laid down first and the content stacks above
     * it.
     */
    Box(modifier = modifier.fillMaxSize()) {
        // FillBounds stretches the image to the whole box and ignores its aspect ratio; the error
        // slot shows the default drawable at its own size.
        UrlImage(
            url = url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            error = {
                Image(
                    painter = painterResource(R.drawable.default_background),
                    contentDescription = null
                )
            },
            scale = ContentScale.FillBounds
        )

        content()
    }
}

/**
 * Glide.with(view) ties the request to the lifecycle of the view's fragment or activity, so it is
 * cancelled when that host is destroyed.
 */
fun setSDKBackground(view: View) {
    try {
        val requestManager = Glide.with(view)
        val url =
            if (view.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                "file:///android_asset/BlurredBoxShot_Landscape.jpg"
            } else {
                "file:///android_asset/BlurredBoxShot_Portrait.jpg"
            }
        requestManager
            .load(url)
            .error(R.drawable.default_background)
            .fallback(R.drawable.default_background)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true marks the failure as handled, so Glide does not apply its own
                    // error drawable to the target. A new request loads the default drawable into
                    // a fresh target for the same view.
                    Log.e("NetflixFragment_TAG", "onLoadFailed: $e", e)
                    requestManager
                        .load(R.drawable.default_background)
                        .into(BackgroundTargets.ViewBackgroundTarget(view))
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide deliver the loaded drawable to the target as
                    // usual.
                    return false
                }

            })
            .into(BackgroundTargets.ViewBackgroundTarget(view))
    } catch (e: Exception) {
        // This only catches exceptions thrown while the request is being set up, such as those
        // from Glide.with. Failures during the asynchronous load reach the listener instead.
        Log.e("NetflixFragment_TAG", "setSDKBackground: Exception while loading game background in SDK", e)
    }
}

/**
 * This method is called to set the game box-shot as the background for the full screen game SDK
 * game in the App landscape/portrait mode.
 */
fun setSDKBackground(activity: Activity) {
    try {
        // The application context makes the request independent of the activity's lifecycle, so it
        // is not cancelled when the activity stops.
        val requestManager = Glide.with(activity.applicationContext)
        val url =
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                "file:///android_asset/BlurredBoxShot_Landscape.jpg"
            } else {
                "file:///android_asset/BlurredBoxShot_Portrait.jpg"
            }
        requestManager.load(url)
            .error(R.drawable.default_background)
            .fallback(R.drawable.default_background)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.e("NetflixFragment_TAG", "onLoadFailed: $e", e)
                    // Same fallback as the view overload, but the default drawable goes to the
                    // activity's window background.
                    requestManager
                        .load(R.drawable.default_background)
                        .into(BackgroundTargets.WindowBackgroundTarget(activity))
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            })
            .into(BackgroundTargets.WindowBackgroundTarget(activity))
    } catch (e: Exception) {
        Log.e("NetflixFragment_TAG", "setSDKBackground: Exception while loading game background in SDK", e)
    }
}
