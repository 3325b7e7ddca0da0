/*
 * Holds a player fragment as plain value classes. It has a required id, an optional public
 * identity whose optional handle wraps an optional full-handle string, and an optional profile
 * icon. ProfileIcon keeps a type name beside two optional branches, one holding an icon url and
 * one holding an error message. Every class defines equals, hashCode and toString by its
 * constructor properties, so instances with equal values compare equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class PlayerFields(
  val id: String,
  val publicIdentity: PublicIdentity?,
  val profileIcon: ProfileIcon?
) : Fragment.Data {

  /**
   * Fields are compared in declaration order, and the first difference returns false; nested
   * objects are compared through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is PlayerFields) return false

    if(this.id != other.id) return false
    if(this.publicIdentity != other.publicIdentity) return false
    if(this.profileIcon != other.profileIcon) return false
    return true
  }

  /**
   * Null parts hash to 0 through Kotlin's nullable hashCode, so with both optional parts null the
   * result is 961 times the id's hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + publicIdentity.hashCode()
    result = 31 * result + profileIcon.hashCode()
    return result
  }

  /**
   * For example, this gives PlayerFields(id=a, publicIdentity=null, profileIcon=null).
   */
  override fun toString(): String {
    val result = mutableListOf<String>("id=$id")
    result.add("publicIdentity=$publicIdentity")
    result.add("profileIcon=$profileIcon")
    return result.joinToString(prefix="PlayerFields(", separator=", ", postfix=")")
  }

  class PublicIdentity(
    val handle: Handle?
  ) {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is PublicIdentity) return false

      if(this.handle != other.handle) return false
      return true
    }

    /**
     * A null handle gives a hash of 0, the same as any other PublicIdentity whose handle is null.
     */
    override fun hashCode(): Int {
      var result = handle.hashCode()
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>("handle=$handle")
      return result.joinToString(prefix="PublicIdentity(", separator=", ", postfix=")")
    }
  }

  class Handle(
    val fullHandle: String?
  ) {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Handle) return false

      if(this.fullHandle != other.fullHandle) return false
      return true
    }

    /**
     * A null fullHandle hashes to 0.
     */
    override fun hashCode(): Int {
      var result = fullHandle.hashCode()
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>("fullHandle=$fullHandle")
      return result.joinToString(prefix="Handle(", separator=", ", postfix=")")
    }
  }

  /**
   * The constructor accepts any mix of the two branches, including both or neither, and all three
   * values take part in equality.
   */
  class ProfileIcon(
    val typename: String,
    val onNGPPlayerProfileIcon: OnNGPPlayerProfileIcon?,
    val onNGPPlayerProfileIconUnavailableError: OnNGPPlayerProfileIconUnavailableError?
  ) {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ProfileIcon) return false

      if(this.typename != other.typename) return false
      if(this.onNGPPlayerProfileIcon != other.onNGPPlayerProfileIcon) return false
      if(this.onNGPPlayerProfileIconUnavailableError != other.onNGPPlayerProfileIconUnavailableError) return false
      return true
    }

    /**
     * For a typename t with both branches null, the hash is 961 times t's hash.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + onNGPPlayerProfileIcon.hashCode()
      result = 31 * result + onNGPPlayerProfileIconUnavailableError.hashCode()
      return result
    }

    override fun toString(): String {
      // These labels use __typename and underscore forms, so the printed text differs from the
      // property names.
      val result = mutableListOf<String>("__typename=$typename")
      result.add("onNGPPlayer_ProfileIcon=$onNGPPlayerProfileIcon")
      result.add("onNGPPlayer_ProfileIconUnavailableError=$onNGPPlayerProfileIconUnavailableError")
      return result.joinToString(prefix="ProfileIcon(", separator=", ", postfix=")")
    }
  }

  /**
   * url is typed as Any and cannot be null, so equality and hashing depend on that object's own
   * equals and hashCode.
   */
  class OnNGPPlayerProfileIcon(
    val url: kotlin.Any
  ) {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is OnNGPPlayerProfileIcon) return false

      if(this.url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = url.hashCode()
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>("url=$url")
      return result.joinToString(prefix="OnNGPPlayer_ProfileIcon(",
          separator=", ", postfix=")")
    }
  }

  /**
   * message is required, so only a present error text can be stored in this branch.
   */
  class OnNGPPlayerProfileIconUnavailableError(
    val message: String
  ) {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is OnNGPPlayerProfileIconUnavailableError) return false

      if(this.message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = message.hashCode()
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>("message=$message")
      return result.joinToString(prefix="OnNGPPlayer_ProfileIconUnavailableError(",
          separator=", ", postfix=")")
    }
  }
}
