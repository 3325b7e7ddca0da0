/*
 * Holds seven nullable artwork and image settings with private setters, so only this class can
 * change them; equals compares every field, hashCode folds every field, and toString prints them
 * all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public class LeaderboardInfo {
    public var deviceResolution: Resolution? = null
        private set

    public var artworkResolution: Resolution? = null
        private set

    /**
     * Each Optional field here has three distinct states (null, Optional.Absent and
     * Optional.Present), and equals treats null and Absent as different values.
     */
    public var roundingStrategy: Optional<RoundingStrategy>? = null
        private set

    public var supportsAstcFormat: Optional<Boolean>? = null
        private set

    public var useWebPForLargeImages: Optional<Boolean>? = null
        private set

    public var useWebPForAllImages: Optional<Boolean>? = null
        private set

    public var disablePersonalization: Optional<Boolean>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfo) return false
        // Kotlin's != is null-safe here, so two null fields count as equal, and the first field
        // that differs ends the check with false.
        if (deviceResolution != other.deviceResolution) return false
        if (artworkResolution != other.artworkResolution) return false
        if (roundingStrategy != other.roundingStrategy) return false
        if (supportsAstcFormat != other.supportsAstcFormat) return false
        if (useWebPForLargeImages != other.useWebPForLargeImages) return false
        if (useWebPForAllImages != other.useWebPForAllImages) return false
        if (disablePersonalization != other.disablePersonalization) return false
        return true
    }

    override fun hashCode(): Int {
        // deviceResolution is never assigned, so this starts from 0
        var result = deviceResolution.hashCode()
        // A null field adds 0 at each step, so when every field is null the result stays 0 all the
        // way through: 31 * 0 + 0 = 0.
        result = 31 * result + artworkResolution.hashCode()
        result = 31 * result + roundingStrategy.hashCode()
        result = 31 * result + supportsAstcFormat.hashCode()
        result = 31 * result + useWebPForLargeImages.hashCode()
        result = 31 * result + useWebPForAllImages.hashCode()
        result = 31 * result + disablePersonalization.hashCode()
        return result
    }

    override fun toString(): String = "TVUIArtworkCapability(deviceResolution=$deviceResolution, " +
            "artworkResolution=$artworkResolution, roundingStrategy=$roundingStrategy, " +
            "supportsAstcFormat=$supportsAstcFormat, " +
            "useWebPForLargeImages=$useWebPForLargeImages, " +
            "useWebPForAllImages=$useWebPForAllImages, " +
            "disablePersonalization=$disablePersonalization)"
}
