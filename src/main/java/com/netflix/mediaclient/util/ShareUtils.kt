package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.FileProvider
import com.netflix.games.sharing.ShareSheetConfig
import com.netflix.mediaclient.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.StringTable8
import unnamed.StringTableAdapterD

/**
 * Utility object for share operations.
 */
object ShareUtils {

    /**
     * Convert a Drawable to Bitmap for saving to file.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        try {
            if (drawable is BitmapDrawable) {
                // The drawable's own bitmap is reused directly, with no redraw.
                return drawable.bitmap
            }

            // Vector and adaptive icons can report an intrinsic size of -1 or 0, which
            // createBitmap rejects. A 256 x 256 fallback keeps the size positive.
            val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 256
            val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 256

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds must be set before draw, or the drawable has no area to render into.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            Log.error("ShareUtils", StringTableAdapterD.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1575), e)
            return null
        }
    }

    /**
     * Get the share icon URI for share sheets.
     *
     * This extracts the app's icon and saves it to the app's cache directory
     * so it can be shared via a content:// URI.
     */
    @JvmStatic
    fun shareIconUri(context: Context): Uri? =
        try {
            val packageManager = context.packageManager
            // Looking up this app's own package can still throw NameNotFoundException, which is
            // handled below.
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val appIconDrawable = packageManager.getApplicationIcon(applicationInfo)

            // A failed conversion ends the call with a null URI before any file is touched.
            val iconBitmap = drawableToBitmap(appIconDrawable) ?: return null
            // Create a file in the app's cache directory
            val shareDir = File(context.cacheDir, "images")
            if (!shareDir.exists()) {
                shareDir.mkdirs()
            }

            // The fixed name means each call overwrites the previous preview instead of
            // accumulating files.
            val shareFile = File(shareDir, "share_preview.png")
            if (shareFile.exists()) {
                shareFile.delete()
            }

            // Save bitmap to file
            FileOutputStream(shareFile).use { out ->
                iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                // PNG is lossless, so the quality value of 100 has no effect.
                out.flush()
            }

            // Get content URI using FileProvider
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                shareFile,
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // Specific catches come before the general Exception one. Every path returns null, so
            // callers must handle a missing icon.
            Log.e(StringTable8.`__ۊ۟ۑ۷ۢۘ`(1576), "Package name not found", e)
            null
        } catch (e: IOException) {
            Log.e(StringTable8.`__ۊ۟ۑ۷ۢۘ`(1576), "Failed to write app icon to file", e)
            null
        } catch (e: Exception) {
            Log.e(StringTable8.`__ۊ۟ۑ۷ۢۘ`(1576), "Failed to retrieve app icon URI for share sheet", e)
            null
        }

    /**
     * Build the text content for the share.
     */
    @JvmStatic
    fun shareText(config: ShareSheetConfig, deepLinkUrl: String): String =
        config.content?.invoke(config.title, config.description, deepLinkUrl)
            ?: buildString {
                append(config.title)
                append("\n")
                append(config.description)
                append("\n")
                append(deepLinkUrl)
            }

    /**
     * Build an absolute URL from a path.
     */
    @JvmStatic
    fun toAbsoluteUrl(path: String) = if (path.startsWith('/')) {
        "https://streaming.example$path"
    } else {
        "https://streaming.example/$path"
    }
}
