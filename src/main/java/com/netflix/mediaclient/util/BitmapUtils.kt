package com.netflix.mediaclient.util

import android.graphics.Bitmap

/** Bitmap helpers (written from the welcome guest screen's call). */
object BitmapUtils {
    /** A software ARGB_8888 copy of [bitmap], which Compose can draw and scale as an image. */
    fun processBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
}
