/*
 * Maps the string values of a GraphQL enum type, declared through Apollo as "PinotActionKind", to
 * Kotlin constants, each of which carries its wire string as rawValue. Callers turn a received
 * string into a constant with fromRawValue, which returns UNKNOWN__ for any string it does not
 * recognise.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * The rawValue is the exact string used on the wire, and it matches each constant's name character
 * for character.
 */
enum class PlayerAccessGuestTransferError(
  val rawValue: String,
) {
  PAGE_UPDATE("PAGE_UPDATE"),
  PAGE_REFRESH("PAGE_REFRESH"),
  ENTITY_PLAYBACK("ENTITY_PLAYBACK"),
  ENTITY_ADD_TO_LIST("ENTITY_ADD_TO_LIST"),
  PRE_POST_PLAY_EXIT_PLAYER("PRE_POST_PLAY_EXIT_PLAYER"),
  NAVIGATE_TO_MY_LIST_TAB("NAVIGATE_TO_MY_LIST_TAB"),
  NAVIGATE_TO_APP_STORE("NAVIGATE_TO_APP_STORE"),
  NAVIGATE_TO_APP_STORE_SHEET("NAVIGATE_TO_APP_STORE_SHEET"),
  NAVIGATE_TO_NETFLIX_APP("NAVIGATE_TO_NETFLIX_APP"),
  NAVIGATE_TO_DISPLAY_PAGE("NAVIGATE_TO_DISPLAY_PAGE"),
  NAVIGATE_TO_EPISODES_PAGE("NAVIGATE_TO_EPISODES_PAGE"),
  NAVIGATE_TO_ACHIEVEMENTS("NAVIGATE_TO_ACHIEVEMENTS"),
  NAVIGATE_TO_DEEPLINK_INSIDE_APP("NAVIGATE_TO_DEEPLINK_INSIDE_APP"),
  NAVIGATE_TO_FRIENDS("NAVIGATE_TO_FRIENDS"),
  NAVIGATE_TO_GAME_UPDATE("NAVIGATE_TO_GAME_UPDATE"),
  NAVIGATE_TO_GAMES_PAGE("NAVIGATE_TO_GAMES_PAGE"),
  START_GAME("START_GAME"),
  RESUME_GAME("RESUME_GAME"),
  GET_MOBILE_APP("GET_MOBILE_APP"),
  ENTITY_ADD_TO_REMINDERS("ENTITY_ADD_TO_REMINDERS"),
  SCROLL_TO_SECTION("SCROLL_TO_SECTION"),
  EXIT_PLAYER("EXIT_PLAYER"),
  SEND_TO_MOBILE_DEVICE("SEND_TO_MOBILE_DEVICE"),
  ENTITY_SHARE("ENTITY_SHARE"),
  MESSAGING_NAVIGATE_TO_HOMEPAGE("MESSAGING_NAVIGATE_TO_HOMEPAGE"),
  MESSAGING_NAVIGATE_TO_COLLECTION_PAGE("MESSAGING_NAVIGATE_TO_COLLECTION_PAGE"),
  NAVIGATE_TO_COLLECTION_PAGE("NAVIGATE_TO_COLLECTION_PAGE"),
  VIEW_DETAILS("VIEW_DETAILS"),
  PLAY_TRAILER("PLAY_TRAILER"),
  OPEN_GAME("OPEN_GAME"),
  DOWNLOAD_GAME("DOWNLOAD_GAME"),
  UPDATE_GAME("UPDATE_GAME"),
  /**
   * This is the fallback for strings that no other constant matches.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This is Apollo's type descriptor, and it holds the GraphQL type name, not the Kotlin class
     * name.
     */
    val pinotActionKindType: EnumType = EnumType("PinotActionKind")

    /**
     * Scans values() in declaration order and compares strings exactly, so case matters. For
     * example, "START_GAME" returns START_GAME, but "start_game" or an empty string returns
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PlayerAccessGuestTransferError {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }

      return UNKNOWN__
    }
  }
}
