/*
 * Holds one alert read from JSON with Gson, which fills the fields by reflection under their
 * SerializedName keys even though their setters are private. The lateinit text fields and
 * primaryButtonType stay unset when the JSON lacks them. equals, hashCode and toString read every
 * property, so each throws UninitializedPropertyAccessException while any lateinit field is still
 * unset.
 */
package com.netflix.games.social.ui.webview

import com.google.gson.annotations.SerializedName

class WebViewAlert {
    @SerializedName("alertId")
    var alertId: Number? = null
        private set

    @SerializedName("contentTitle")
    lateinit var contentTitle: String
        private set

    @SerializedName("contentDescription")
    lateinit var contentDescription: String
        private set

    @SerializedName("primaryButtonText")
    lateinit var primaryButtonText: String
        private set

    @SerializedName("primaryButtonType")
    lateinit var primaryButtonType: AlertType
        private set

    @SerializedName("secondaryButtonText")
    var secondaryButtonText: String? = null
        private set

    @SerializedName("secondaryButtonType")
    var secondaryButtonType: AlertType? = null
        private set

    /**
     * Unlike the fields above it has no SerializedName and a public setter, so any code can assign
     * it, and it still counts toward equality and the hash.
     */
    lateinit var alertAsString: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewAlert) return false
        // Compared with Number.equals, so an Int 3 and a Double 3.0 count as different ids.
        if (alertId != other.alertId) return false
        if (contentTitle != other.contentTitle) return false
        if (contentDescription != other.contentDescription) return false
        if (primaryButtonText != other.primaryButtonText) return false
        if (primaryButtonType != other.primaryButtonType) return false
        if (secondaryButtonText != other.secondaryButtonText) return false
        if (secondaryButtonType != other.secondaryButtonType) return false
        if (alertAsString != other.alertAsString) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from 0 for a null id, then folds in each property with factor 31 in the same set
        // equals checks, so equal alerts always get equal hashes.
        var result = alertId?.hashCode() ?: 0
        result = result * 31 + contentTitle.hashCode()
        result = result * 31 + contentDescription.hashCode()
        result = result * 31 + primaryButtonText.hashCode()
        result = result * 31 + primaryButtonType.hashCode()
        result = result * 31 + (secondaryButtonText?.hashCode() ?: 0)
        result = result * 31 + (secondaryButtonType?.hashCode() ?: 0)
        result = result * 31 + alertAsString.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebViewAlert(alertId=$alertId, contentTitle=$contentTitle, contentDescription=$contentDescription, " +
            "primaryButtonText=$primaryButtonText, primaryButtonType=$primaryButtonType, " +
            "secondaryButtonText=$secondaryButtonText, secondaryButtonType=$secondaryButtonType, " +
            "alertAsString=$alertAsString)"
    }

    companion object {
        private var instanceCount = 0
    }
}
