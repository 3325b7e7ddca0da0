/*
 * Bundles nine optional per-button capability inputs, each wrapping a nullable value of a
 * different type, and defines equality, hashing and a text form over all of them. The artwork
 * field's type is imported under the alias PresentationLabel. Apollo's Optional keeps Absent apart
 * from a present null, so equals and hashCode treat those as different states. PresenceStatus and
 * ProfileIdentity hold an instance of this class as their capabilitiesByButton field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkButtonInput as PresentationLabel
import com.apollographql.apollo3.api.Optional

/**
 * The no-arg constructor passes Absent for all nine fields; the discovery request sets the buttons it
 * handles through the primary constructor.
 */
class Presentation(
    public val playback: Optional<PlayerIdentity?> = Optional.Absent,
    public val addToList: Optional<UnrecoverableError?> = Optional.Absent,
    public val textWithChevron: Optional<NavigationLevelCollectornavigationLevels1?> = Optional.Absent,
    public val prePostPlayCountdown: Optional<StatsService?> = Optional.Absent,
    public val prePostPlayCountdownWithProgressBar: Optional<StatItem?> = Optional.Absent,
    public val prePostPlayDefault: Optional<TerminationType?> = Optional.Absent,
    public val hawkins: Optional<Command?> = Optional.Absent,
    public val countdownHawkins: Optional<EditProfile?> = Optional.Absent,
    public val artwork: Optional<PresentationLabel?> = Optional.Absent
) {
    /**
     * The primary constructor is public here, unlike in PresenceStatus and ProfileIdentity, so
     * callers can set any subset of the nine fields by name and leave the rest Absent.
     */
    constructor() : this(
        Optional.Absent,
        Optional.Absent,
        Optional.Absent,
        Optional.Absent,
        Optional.Absent,
        Optional.Absent,
        Optional.Absent,
        Optional.Absent,
        Optional.Absent
    )

    /**
     * Compares fields one at a time in declaration order and returns false at the first mismatch,
     * so the cost grows with how many leading fields agree.
     */
    @Suppress("CovariantEquals", "KotlinRedundantDiagnosticSuppress")
    override fun equals(other: Any?): Boolean {
        // The identity check lets an instance equal itself without comparing the nine fields.
        if (this === other) {
            return true
        }
        // A null argument also fails this type check, so equals(null) returns false.
        if (other !is Presentation) {
            return false
        }
        if (this.playback != other.playback) {
            return false
        }
        if (this.addToList != other.addToList) {
            return false
        }
        if (this.textWithChevron != other.textWithChevron) {
            return false
        }
        if (this.prePostPlayCountdown != other.prePostPlayCountdown) {
            return false
        }
        if (this.prePostPlayCountdownWithProgressBar != other.prePostPlayCountdownWithProgressBar) {
            return false
        }
        if (this.prePostPlayDefault != other.prePostPlayDefault) {
            return false
        }
        if (this.hawkins != other.hawkins) {
            return false
        }
        if (this.countdownHawkins != other.countdownHawkins) {
            return false
        }
        if (this.artwork != other.artwork) {
            return false
        }
        // Reached only when all nine fields match.
        return true
    }

    /**
     * Starts at 0, then for each field multiplies by 31 and adds that field's hash, with Int
     * overflow wrapping silently. For example, two fields hashing to 1 and 2 give (0*31+1)*31+2 =
     * 33. Any field compared in equals has to be folded in here too, so that equal objects keep
     * equal hashes.
     */
    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = _hashCode * 31 + playback.hashCode()
        _hashCode = _hashCode * 31 + addToList.hashCode()
        _hashCode = _hashCode * 31 + textWithChevron.hashCode()
        _hashCode = _hashCode * 31 + prePostPlayCountdown.hashCode()
        _hashCode = _hashCode * 31 + prePostPlayCountdownWithProgressBar.hashCode()
        _hashCode = _hashCode * 31 + prePostPlayDefault.hashCode()
        _hashCode = _hashCode * 31 + hawkins.hashCode()
        _hashCode = _hashCode * 31 + countdownHawkins.hashCode()
        _hashCode = _hashCode * 31 + artwork.hashCode()
        return _hashCode
    }

    /**
     * Interpolates each Optional's own toString, so an Absent field and a present one print
     * differently.
     */
    override fun toString(): String {
        return "PinotCapabilitiesByButtonInput(pinotPlayback=$playback, pinotAddToList=$addToList, pinotTextWithChevron=$textWithChevron, pinotPrePostPlayCountdown=$prePostPlayCountdown, pinotPrePostPlayCountdownWithProgressBar=$prePostPlayCountdownWithProgressBar, pinotPrePostPlayDefault=$prePostPlayDefault, pinotHawkins=$hawkins, pinotCountdownHawkins=$countdownHawkins, ab67034_pinotArtwork=$artwork)"
    }
}
