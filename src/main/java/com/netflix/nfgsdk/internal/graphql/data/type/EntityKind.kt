package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The entity kinds an entity treatment can handle (schema enum PinotEntityKind), with the values the SDK's
 * discovery request sends.
 */
enum class EntityKind(val rawValue: String) {
  IMAGE("IMAGE"),
  TEXT("TEXT"),
  UNKNOWN__("UNKNOWN__"),
}
