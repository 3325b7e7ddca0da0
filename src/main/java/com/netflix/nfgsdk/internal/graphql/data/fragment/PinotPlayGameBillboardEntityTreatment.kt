/*
 * Holds a billboard treatment fragment's optional display string, impression-token logging data
 * and buttons, each pairing a typename with its PinotButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotPlayGameBillboardEntityTreatment (
   val displayString: String?,
   val loggingData: LoggingData?,
   val buttons: List<Button>?
   ) : Fragment.Data {

   data class LoggingData (
      val impressionToken: String?
      )

   data class Button (
      val __typename: String,
      val pinotButton: PinotButton
      )
}
