/*
 * Plain input holder, not a Throwable, with three Optional fields for a node string, a user
 * journey node and a node type; equals, hashCode and toString each use all three in the same
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Private, so the only public way to build one is the no-argument constructor, which sets all
 * three fields to Absent.
 */
public class JSONException private constructor(
  public val inputNode: Optional<String> = Optional.Absent,
  public val inputUserJourneyNode: Optional<UserJourneyNode> = Optional.Absent,
  public val nodeType: Optional<ParseError> = Optional.Absent,
) {
  public constructor() : this(
      inputNode = Optional.Absent,
      inputUserJourneyNode = Optional.Absent,
      nodeType = Optional.Absent,
)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JSONException) return false
    if (inputNode != other.inputNode) return false
    if (inputUserJourneyNode != other.inputUserJourneyNode) return false
    if (nodeType != other.nodeType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = inputNode.hashCode()
    result = 31 * result + inputUserJourneyNode.hashCode()
    result = 31 * result + nodeType.hashCode()
    return result
  }

  override fun toString(): String =
      "GrowthInputNode(inputNode=$inputNode, inputUserJourneyNode=$inputUserJourneyNode, " +
          "nodeType=$nodeType)"
}
