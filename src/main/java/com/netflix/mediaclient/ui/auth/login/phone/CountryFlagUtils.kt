package com.netflix.mediaclient.ui.auth.login.phone

/**
 * Where a country's flag image is, written from its caller (the country picker): an asset named for
 * the country's ISO code; this build ships no flag art, so the picker shows its plain background.
 */
object CountryFlagUtils {
    fun getCountryFlagAssetUrl(countryCode: String): String =
        "file:///android_asset/flags/${countryCode.lowercase()}.png"
}
