package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * A consent the player gave or refused in sign-up (GraphQL input; written from its adapter
 * GetLatestDiffAdapter and its callers, which also name it SignupConsent).
 */
data class ConsentInput(
  val consentKey: String,
  val accepted: Boolean,
)
