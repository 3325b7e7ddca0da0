package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.engine.GlideException
import com.netflix.hawkins.consumer.tokens.TokenSet
import com.netflix.hawkins.consumer.tokens.TokenTheme
import com.netflix.hawkins.consumer.tokens.compose.colorOf
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The shared UI layer's own rules: the image loader's Glide requests, the image view, tokens, Epoxy holders. */
@RunWith(RobolectricTestRunner::class)
class SharedUiRulesTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun pngFile(): File {
        val file = File.createTempFile("image", ".png")
        val bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun repositoryLoadsThroughGlideAndFailsWithGlidesError() = runBlocking {
        val repository = ImageRepository.create(activity)
        val bitmap = withTimeout(10_000) { repository.loadBitmap(pngFile().toURI().toString()) }
        assertEquals(6, bitmap.width)
        assertEquals(4, bitmap.height)
        val missing = File(pngFile().parentFile, "missing.png").toURI().toString()
        assertThrows(GlideException::class.java) { runBlocking { withTimeout(10_000) { repository.loadDrawable(missing) } } }
        Unit
    }

    @Test
    fun imageViewShowsTheErrorDrawableForNoUrlAndClearsOnRecycle() {
        val view = NetflixImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, 10, 10) })
        val error = ColorDrawable(0xFFFF0000.toInt())
        view.showImage(null, error = error)
        ShadowLooper.idleMainLooper()
        assertSame(error, view.drawable)
        view.onViewRecycled()
        assertEquals(null, view.drawable)
    }

    @Test
    fun colourTokensTakeTheThemesValue() {
        val token = TokenSet.ColorToken.Foreground
        val dark = token.colors.getValue(TokenTheme.Dark)
        assertEquals(dark.red / 255f, token.colorOf(TokenTheme.Dark).red, 0.01f)
        assertNotEquals(token.colorOf(TokenTheme.Dark), token.colorOf(TokenTheme.Light))
    }

    private class Holder : KotlinEpoxyHolder() {
        val orItem by bindRequiredView<View>(android.R.id.text1, orItemView = true)
        val required by bindRequiredView<View>(android.R.id.text2)
    }

    @Test
    fun epoxyHolderFallsBackToItemViewOnlyWhenAsked() {
        val holder = Holder().apply { bindView(FrameLayout(activity)) }
        assertSame(holder.itemView, holder.orItem)
        assertThrows(IllegalStateException::class.java) { holder.required }
    }
}
