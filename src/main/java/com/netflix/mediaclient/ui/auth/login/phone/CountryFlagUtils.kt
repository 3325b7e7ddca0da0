package com.netflix.mediaclient.ui.auth.login.phone

import java.util.Locale

/**
 * Where a country's flag image is (written from its caller, CountryFlagPicker, which loads it with
 * Glide): the app's flag asset named by the ISO country code. The flag art is not in this tree, so
 * the picker shows no flag.
 */
object CountryFlagUtils {
    @JvmStatic
    fun getCountryFlagAssetUrl(countryCode: String): String =
        "file:///android_asset/flags/${countryCode.lowercase(Locale.ROOT)}.png"
}
