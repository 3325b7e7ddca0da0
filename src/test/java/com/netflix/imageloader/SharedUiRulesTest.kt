/*
 * Checks the shared UI layer's rules under Robolectric, with a plain activity that JUnit builds
 * anew for each test instance. Each test builds its subject on that activity or on its own host,
 * and asserts on what can be observed: decoded bitmap sizes, the drawable a view holds, colour
 * components per theme, Compose semantics nodes, or the views a holder binds. The image tests
 * write real PNG files to the temp directory, so Glide decodes actual bytes rather than a mock.
 */
package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.bumptech.glide.load.engine.GlideException
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.tokens.TokenSet
import com.netflix.hawkins.consumer.tokens.TokenTheme
import com.netflix.hawkins.consumer.tokens.compose.colorOf
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The shared UI layer's own rules: the image loader's Glide requests, the image view, tokens, components' states, Epoxy holders. */
@RunWith(RobolectricTestRunner::class)
class SharedUiRulesTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Writes a 6 by 4 ARGB bitmap as PNG to a new temp file; the repository test expects these
     * numbers back as the width and height. The quality value is ignored for PNG, which is
     * lossless.
     */
    private fun pngFile(): File {
        val file = File.createTempFile("image", ".png")
        val bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun repositoryLoadsThroughGlideAndFailsWithGlidesError() = runBlocking {
        val repository = ImageRepository.create(activity)
        // The load suspends while Glide works on its own threads, so withTimeout caps the wait at
        // ten seconds instead of letting the test hang.
        val bitmap = withTimeout(10_000) { repository.loadBitmap(pngFile().toURI().toString()) }
        assertEquals(6, bitmap.width)
        assertEquals(4, bitmap.height)
        // Names a file in the same temp directory as a real PNG but never writes it, so the load
        // fails; the assertion expects a GlideException to reach the caller.
        val missing = File(pngFile().parentFile, "missing.png").toURI().toString()
        assertThrows(GlideException::class.java) { runBlocking { withTimeout(10_000) { repository.loadDrawable(missing) } } }
        // runBlocking returns its lambda's last value, and assertThrows returns the exception;
        // ending with Unit keeps the test method's return type void, as JUnit requires.
        Unit
    }

    @Test
    fun imageViewShowsTheErrorDrawableForNoUrlAndClearsOnRecycle() {
        val view = NetflixImageView(activity)
        // The view is attached inside a 10 by 10 layout so that it has a window and a size when
        // showImage runs.
        activity.setContentView(FrameLayout(activity).apply { addView(view, 10, 10) })
        val error = ColorDrawable(0xFFFF0000.toInt())
        view.showImage(null, error = error)
        // Any work that showImage posts runs before the drawable is checked.
        ShadowLooper.idleMainLooper()
        assertSame(error, view.drawable)
        view.onViewRecycled()
        assertEquals(null, view.drawable)
    }

    @Test
    fun colourTokensTakeTheThemesValue() {
        val token = TokenSet.ColorToken.Foreground
        // The stored red channel on a 0 to 255 scale divided by 255 must match colorOf's 0 to 1
        // red within 0.01; for example, a stored 204 gives 0.8.
        val dark = token.colors.getValue(TokenTheme.Dark)
        assertEquals(dark.red / 255f, token.colorOf(TokenTheme.Dark).red, 0.01f)
        assertNotEquals(token.colorOf(TokenTheme.Dark), token.colorOf(TokenTheme.Light))
    }

    @Test
    fun buttonTakesItsEnabledState() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        host.setContent {
            Column {
                // The two lambdas add different amounts, so the count shows which button ran: 1
                // for Play alone, 10 or 11 if Later fired.
                HawkinsButton(HawkinsButtonType.Primary, "Play", onClick = { clicks++ })
                HawkinsButton(HawkinsButtonType.Outlined, "Later", onClick = { clicks += 10 }, enabled = false)
            }
        }
        // Lets composition run so the semantics tree exists before it is read.
        ShadowLooper.idleMainLooper()
        // The content frame's first child is the ComposeView that setContent added, and its first
        // child is the root implementing ViewRootForTest, which exposes the semantics tree without
        // a Compose test rule.
        val composeView = host.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as ViewRootForTest
        // With merging on, each button's text is merged into its clickable node, so one node
        // carries both the text looked up here and the OnClick action.
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun withText(text: String): List<SemanticsNode> =
            nodes.filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

        // An enabled button clicks; a disabled one is marked disabled.
        val play = withText("Play").single()
        val later = withText("Later").single()
        assertFalse(SemanticsProperties.Disabled in play.config)
        assertTrue(SemanticsProperties.Disabled in later.config)
        // Invokes Play's click action directly; clicks equals 1, showing that only Play's lambda
        // ran, and only once.
        play.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    /**
     * text1 is bound with the item-view fallback and text2 without it; the FrameLayout bound in
     * the test has neither id.
     */
    private class Holder : KotlinEpoxyHolder() {
        val orItem by bindRequiredView<View>(android.R.id.text1, orItemView = true)
        val required by bindRequiredView<View>(android.R.id.text2)
    }

    @Test
    fun epoxyHolderFallsBackToItemViewOnlyWhenAsked() {
        // Binding an empty FrameLayout does not throw; the IllegalStateException comes only when
        // required is first read, while orItem resolves to the item view itself.
        val holder = Holder().apply { bindView(FrameLayout(activity)) }
        assertSame(holder.itemView, holder.orItem)
        assertThrows(IllegalStateException::class.java) { holder.required }
    }
}
