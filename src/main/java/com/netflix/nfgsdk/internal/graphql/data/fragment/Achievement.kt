/*
 * Holds one achievement fragment, made of a name, an optional definition and a status, where each
 * nested type pairs a GraphQL __typename with the object it carries. Equality, hashing and
 * toString are written out field by field, so two instances with equal fields compare equal and
 * hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public class Achievement(
  public val name: String,
  public val definition: Definition?,
  public val status: Status,
) : Fragment.Data {
  public override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is Achievement) return false
    if (name != other.name) return false
    if (definition != other.definition) return false
    if (status != other.status) return false
    return true
  }

  public override fun hashCode(): Int {
    var __result = name.hashCode()
    // A null definition adds 0, so two achievements without definitions still hash the same,
    // matching equals, which treats two nulls as equal.
    __result = 31 * __result + (definition?.hashCode() ?: 0)
    // This combines the fields as 31*(31*h(name)+h(definition))+h(status), and Int overflow wraps
    // silently.
    __result = 31 * __result + status.hashCode()
    return __result
  }

  public override fun toString(): String {
    return "Achievement(name=${name}, definition=${definition}, status=${status})"
  }

  /**
   * Equality and hash depend on both typename and achievementDefinition, so identical definitions
   * under different typenames are unequal.
   */
  public class Definition(
    public val typename: String,
    public val achievementDefinition: AchievementDefinition,
  ) {
    public override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is Definition) return false
      if (typename != other.typename) return false
      if (achievementDefinition != other.achievementDefinition) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + achievementDefinition.hashCode()
      return __result
    }

    public override fun toString(): String {
      return "Definition(__typename=${typename}, achievementDefinition=${achievementDefinition})"
    }

    public companion object {
      public val typenameIndex: Int = 8

    }
  }

  public class Status(
    public val typename: String,
    public val status: AchievementStatus,
  ) {
    /**
     * Two statuses are equal only when both the typename and the wrapped AchievementStatus match,
     * whatever equality AchievementStatus itself defines.
     */
    public override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is Status) return false
      if (typename != other.typename) return false
      if (status != other.status) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + status.hashCode()
      return __result
    }

    public override fun toString(): String {
      return "Status(__typename=${typename}, achievementStatus=${status})"
    }

    public companion object {
      public val statusIndex: Int = 8

    }
  }
}
