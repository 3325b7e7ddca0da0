/*
 * Input whose single optional base field defaults to absent and is then left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class IrmaCapabilitiesCreatorHomeSectionTreatmentInput(val base: Optional<BridgeMessageDirection> = Optional.Absent)
