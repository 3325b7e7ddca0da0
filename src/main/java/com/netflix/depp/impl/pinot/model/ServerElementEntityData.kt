/*
 * Wraps a PinotUIEntity as one of three display kinds (app icon, box art or standard box art),
 * together with its section metadata and rank. toData returns the wrapped entity unchanged. Each
 * class builds its trackingInfo lazily through the toTrackingInfo extension for its own type. That
 * extension reads treatment fields from the entity and the request id, row and track id from the
 * metadata. Equality checks the class, so holders of different kinds never compare equal, even
 * when their fields match.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.api.DataHolder
import com.netflix.depp.impl.pinot.tracking.toTrackingInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

/**
 * Each holder wraps a PinotUIEntity with its section metadata and rank. equals, hashCode and
 * toString use only data, sectionMetadata and rank.
 */
public sealed interface ServerElementEntityData : DataHolder<PinotUIEntity> {
    public class AppIconEntityData(
        public val data: PinotUIEntity,
        public val sectionMetadata: SectionMetadata,
        public val rank: Int,
    ) : ServerElementEntityData {
	   /**
	    * Computed once on first read and then cached, including a null result when the app-icon
	    * treatment or game is missing. It lies outside equals and hashCode, so it never affects
	    * comparison.
	    */
	   public val trackingInfo: TrackingInfo? by lazy { toTrackingInfo() }

	   override fun toData(): PinotUIEntity = data

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIconEntityData) return false
            if (data != other.data) return false
            if (sectionMetadata != other.sectionMetadata) return false
            return rank == other.rank
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            // Folds the three field hashes with the multiplier 31, matching equals: for field
            // hashes 1 and 2 and rank 3, the result is (1*31+2)*31+3 = 1026.
            result = 31 * result + sectionMetadata.hashCode()
            result = 31 * result + rank.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppIconEntityData(data=$data, sectionMetadata=$sectionMetadata, rank=$rank)"
        }
    }

    public class BoxArtEntityData(
        public val data: PinotUIEntity,
        public val sectionMetadata: SectionMetadata,
        public val rank: Int,
    ) : ServerElementEntityData {

	   /**
	    * Resolves to the BoxArtEntityData overload, which returns null when the boxshot
	    * treatment's video summary is missing.
	    */
	   public val trackingInfo: TrackingInfo? by lazy { toTrackingInfo() }

	    override fun toData(): PinotUIEntity = data

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BoxArtEntityData) return false
            if (data != other.data) return false
            if (sectionMetadata != other.sectionMetadata) return false
            return rank == other.rank
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + sectionMetadata.hashCode()
            result = 31 * result + rank.hashCode()
            return result
        }

        override fun toString(): String {
            return "BoxArtEntityData(data=$data, sectionMetadata=$sectionMetadata, rank=$rank)"
        }
    }

    public class StandardBoxArtEntityData(
        public val data: PinotUIEntity,
        public val sectionMetadata: SectionMetadata,
        public val rank: Int,
    ) : ServerElementEntityData {
	    /**
	     * Resolves to the standard boxshot overload, which takes imageKey from the vertical
	     * artwork and leaves it null when that artwork is absent.
	     */
	    public val trackingInfo: TrackingInfo? by lazy { toTrackingInfo() }

	   override fun toData(): PinotUIEntity = data

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StandardBoxArtEntityData) return false
            if (data != other.data) return false
            if (sectionMetadata != other.sectionMetadata) return false
            return rank == other.rank
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + sectionMetadata.hashCode()
            result = 31 * result + rank.hashCode()
            return result
        }

        override fun toString(): String {
            return "StandardBoxArtEntityData(data=$data, sectionMetadata=$sectionMetadata, rank=$rank)"
        }
    }
}
