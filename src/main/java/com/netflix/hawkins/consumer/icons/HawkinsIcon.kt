/*
 * Gives each design-system icon a fixed name, a category and four Android drawable resource ids,
 * one per display size. Each icon is a singleton object built through the private constructor of a
 * sealed base class, so every possible icon is declared here. Callers pick an icon, then read the
 * id for the size they need and pass it to the Android resource system. The companion adds alias
 * properties that return existing icon objects rather than new ones, so several screen-level names
 * can share one set of drawables.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

sealed class HawkinsIcon private constructor(
    val name: String,
    @JvmField val category: Category,
    val small: Int,
    val standard: Int,
    val large: Int,
    val jumbo: Int,
) {
    /**
     * Every icon below follows this shape: a kebab-case name, one Category and the small,
     * standard, large and jumbo drawables of the same base image. Each is an object, so it has one
     * instance that is created on first access, and equality between icons is identity.
     */
    object ArrowLeftRight : HawkinsIcon(
        name = "arrow-left-right",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_arrow_left_right_small,
        standard = R.drawable.ic_hawkins_arrow_left_right_standard,
        large = R.drawable.ic_hawkins_arrow_left_right_large,
        jumbo = R.drawable.ic_hawkins_arrow_left_right_jumbo,
    )

    object Backspace : HawkinsIcon(
        name = "backspace",
        category = Category.FORMATTING,
        small = R.drawable.ic_hawkins_backspace_small,
        standard = R.drawable.ic_hawkins_backspace_standard,
        large = R.drawable.ic_hawkins_backspace_large,
        jumbo = R.drawable.ic_hawkins_backspace_jumbo,
    )

    object Checkmark : HawkinsIcon(
        name = "checkmark",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_checkmark_small,
        standard = R.drawable.ic_hawkins_checkmark_standard,
        large = R.drawable.ic_hawkins_checkmark_large,
        jumbo = R.drawable.ic_hawkins_checkmark_jumbo,
    )

    object ChevronDown : HawkinsIcon(
        name = "chevron-down",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_down_small,
        standard = R.drawable.ic_hawkins_chevron_down_standard,
        large = R.drawable.ic_hawkins_chevron_down_large,
        jumbo = R.drawable.ic_hawkins_chevron_down_jumbo,
    )

    /**
     * This is the only icon whose drawable names end in an automirrored suffix; its name keeps
     * that suffix too, while the companion gives it two shorter aliases.
     */
    object ChevronRightAutomirrored : HawkinsIcon(
        name = "chevron-right-automirrored",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_right_small_automirrored,
        standard = R.drawable.ic_hawkins_chevron_right_standard_automirrored,
        large = R.drawable.ic_hawkins_chevron_right_large_automirrored,
        jumbo = R.drawable.ic_hawkins_chevron_right_jumbo_automirrored,
    )

    object ChevronUp : HawkinsIcon(
        name = "chevron-up",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_up_small,
        standard = R.drawable.ic_hawkins_chevron_up_standard,
        large = R.drawable.ic_hawkins_chevron_up_large,
        jumbo = R.drawable.ic_hawkins_chevron_up_jumbo,
    )

    object CircleCheckmark : HawkinsIcon(
        name = "circle-checkmark",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_checkmark_small,
        standard = R.drawable.ic_hawkins_circle_checkmark_standard,
        large = R.drawable.ic_hawkins_circle_checkmark_large,
        jumbo = R.drawable.ic_hawkins_circle_checkmark_jumbo,
    )

    object CircleCheckmarkFill : HawkinsIcon(
        name = "circle-checkmark-fill",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_checkmark_fill_small,
        standard = R.drawable.ic_hawkins_circle_checkmark_fill_standard,
        large = R.drawable.ic_hawkins_circle_checkmark_fill_large,
        jumbo = R.drawable.ic_hawkins_circle_checkmark_fill_jumbo,
    )

    object CircleExclamationPoint : HawkinsIcon(
        name = "circle-exclamation-point",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_exclamation_point_small,
        standard = R.drawable.ic_hawkins_circle_exclamation_point_standard,
        large = R.drawable.ic_hawkins_circle_exclamation_point_large,
        jumbo = R.drawable.ic_hawkins_circle_exclamation_point_jumbo,
    )

    object CircleQuestionMark : HawkinsIcon(
        name = "circle-question-mark",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_question_mark_small,
        standard = R.drawable.ic_hawkins_circle_question_mark_standard,
        large = R.drawable.ic_hawkins_circle_question_mark_large,
        jumbo = R.drawable.ic_hawkins_circle_question_mark_jumbo,
    )

    object CircleSlash : HawkinsIcon(
        name = "circle-slash",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_slash_small,
        standard = R.drawable.ic_hawkins_circle_slash_standard,
        large = R.drawable.ic_hawkins_circle_slash_large,
        jumbo = R.drawable.ic_hawkins_circle_slash_jumbo,
    )

    object CircleX : HawkinsIcon(
        name = "circle-x",
        category = Category.STATUS,
        small = R.drawable.ic_hawkins_circle_x_small,
        standard = R.drawable.ic_hawkins_circle_x_standard,
        large = R.drawable.ic_hawkins_circle_x_large,
        jumbo = R.drawable.ic_hawkins_circle_x_jumbo,
    )

    /**
     * Eye and EyeOff share the TOGGLE category, so code that groups by category shows them
     * together with Lock and Warning.
     */
    object Eye : HawkinsIcon(
        name = "eye",
        category = Category.TOGGLE,
        small = R.drawable.ic_hawkins_eye_small,
        standard = R.drawable.ic_hawkins_eye_standard,
        large = R.drawable.ic_hawkins_eye_large,
        jumbo = R.drawable.ic_hawkins_eye_jumbo,
    )

    object EyeOff : HawkinsIcon(
        name = "eye-off",
        category = Category.TOGGLE,
        small = R.drawable.ic_hawkins_eye_off_small,
        standard = R.drawable.ic_hawkins_eye_off_standard,
        large = R.drawable.ic_hawkins_eye_off_large,
        jumbo = R.drawable.ic_hawkins_eye_off_jumbo,
    )

    object GameController : HawkinsIcon(
        name = "game-controller",
        category = Category.TECHNOLOGY,
        small = R.drawable.ic_hawkins_game_controller_small,
        standard = R.drawable.ic_hawkins_game_controller_standard,
        large = R.drawable.ic_hawkins_game_controller_large,
        jumbo = R.drawable.ic_hawkins_game_controller_jumbo,
    )

    object LinkOut : HawkinsIcon(
        name = "link-out",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_link_out_small,
        standard = R.drawable.ic_hawkins_link_out_standard,
        large = R.drawable.ic_hawkins_link_out_large,
        jumbo = R.drawable.ic_hawkins_link_out_jumbo,
    )

    object Lock : HawkinsIcon(
        name = "lock",
        category = Category.TOGGLE,
        small = R.drawable.ic_hawkins_lock_small,
        standard = R.drawable.ic_hawkins_lock_standard,
        large = R.drawable.ic_hawkins_lock_large,
        jumbo = R.drawable.ic_hawkins_lock_jumbo,
    )

    object Pencil : HawkinsIcon(
        name = "pencil",
        category = Category.FORMATTING,
        small = R.drawable.ic_hawkins_pencil_small,
        standard = R.drawable.ic_hawkins_pencil_standard,
        large = R.drawable.ic_hawkins_pencil_large,
        jumbo = R.drawable.ic_hawkins_pencil_jumbo,
    )

    object Play : HawkinsIcon(
        name = "play",
        category = Category.MEDIA_PLAYER_CONTROLS,
        small = R.drawable.ic_hawkins_play_small,
        standard = R.drawable.ic_hawkins_play_standard,
        large = R.drawable.ic_hawkins_play_large,
        jumbo = R.drawable.ic_hawkins_play_jumbo,
    )

    object Profiles : HawkinsIcon(
        name = "profiles",
        category = Category.USER,
        small = R.drawable.ic_hawkins_profiles_small,
        standard = R.drawable.ic_hawkins_profiles_standard,
        large = R.drawable.ic_hawkins_profiles_large,
        jumbo = R.drawable.ic_hawkins_profiles_jumbo,
    )

    /**
     * The name string and the drawable resource names are set separately for each icon, and
     * nothing here checks that they match or that names are unique, so a lookup by name depends on
     * these literals being kept distinct by hand.
     */
    object UserFill : HawkinsIcon(
        name = "user-fill",
        category = Category.USER,
        small = R.drawable.ic_hawkins_profiles_fill_small,
        standard = R.drawable.ic_hawkins_profiles_fill_standard,
        large = R.drawable.ic_hawkins_profiles_fill_large,
        jumbo = R.drawable.ic_hawkins_profiles_fill_jumbo,
    )

    object Settings : HawkinsIcon(
        name = "settings",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_settings_small,
        standard = R.drawable.ic_hawkins_settings_standard,
        large = R.drawable.ic_hawkins_settings_large,
        jumbo = R.drawable.ic_hawkins_settings_jumbo,
    )

    object ShareAndroid : HawkinsIcon(
        name = "share-android",
        category = Category.FILE,
        small = R.drawable.ic_hawkins_share_android_small,
        standard = R.drawable.ic_hawkins_share_android_standard,
        large = R.drawable.ic_hawkins_share_android_large,
        jumbo = R.drawable.ic_hawkins_share_android_jumbo,
    )

    object SignalWifiOff : HawkinsIcon(
        name = "signal-wifi-off",
        category = Category.TECHNOLOGY,
        small = R.drawable.ic_hawkins_signal_wifi_off_small,
        standard = R.drawable.ic_hawkins_signal_wifi_off_standard,
        large = R.drawable.ic_hawkins_signal_wifi_off_large,
        jumbo = R.drawable.ic_hawkins_signal_wifi_off_jumbo,
    )

    object Trophy : HawkinsIcon(
        name = "trophy",
        category = Category.OBJECT,
        small = R.drawable.ic_hawkins_trophy_small,
        standard = R.drawable.ic_hawkins_trophy_standard,
        large = R.drawable.ic_hawkins_trophy_large,
        jumbo = R.drawable.ic_hawkins_trophy_jumbo,
    )

    object User : HawkinsIcon(
        name = "user",
        category = Category.USER,
        small = R.drawable.ic_hawkins_user_small,
        standard = R.drawable.ic_hawkins_user_standard,
        large = R.drawable.ic_hawkins_user_large,
        jumbo = R.drawable.ic_hawkins_user_jumbo,
    )

    object UserAdd : HawkinsIcon(
        name = "user-add",
        category = Category.USER,
        small = R.drawable.ic_hawkins_user_add_small,
        standard = R.drawable.ic_hawkins_user_add_standard,
        large = R.drawable.ic_hawkins_user_add_large,
        jumbo = R.drawable.ic_hawkins_user_add_jumbo,
    )

    object UserList : HawkinsIcon(
        name = "user-list",
        category = Category.USER,
        small = R.drawable.ic_hawkins_user_list_small,
        standard = R.drawable.ic_hawkins_user_list_standard,
        large = R.drawable.ic_hawkins_user_list_large,
        jumbo = R.drawable.ic_hawkins_user_list_jumbo,
    )

    object Users3 : HawkinsIcon(
        name = "users-3",
        category = Category.USER,
        small = R.drawable.ic_hawkins_users_3_small,
        standard = R.drawable.ic_hawkins_users_3_standard,
        large = R.drawable.ic_hawkins_users_3_large,
        jumbo = R.drawable.ic_hawkins_users_3_jumbo,
    )

    object Warning : HawkinsIcon(
        name = "warning",
        category = Category.TOGGLE,
        small = R.drawable.ic_hawkins_warning_small,
        standard = R.drawable.ic_hawkins_warning_standard,
        large = R.drawable.ic_hawkins_warning_large,
        jumbo = R.drawable.ic_hawkins_warning_jumbo,
    )

    /**
     * X is the target of the Close alias below, so changing its drawables also changes every
     * screen that asks for HawkinsIcon.Close.
     */
    object X : HawkinsIcon(
        name = "x",
        category = Category.NAVIGATION,
        small = R.drawable.ic_hawkins_x_small,
        standard = R.drawable.ic_hawkins_x_standard,
        large = R.drawable.ic_hawkins_x_large,
        jumbo = R.drawable.ic_hawkins_x_jumbo,
    )

    /**
     * Only some of these values are used by the icons above. Code that keys on the ordinal or
     * stores it would shift if a value were inserted before existing ones, so new values are
     * safest appended at the end.
     */
    enum class Category { BRAND, COMMERCE, ENVIRONMENT, FILE, FILM, FORMATTING, MEDIA_PLAYER_CONTROLS, NAVIGATION, OBJECT, OPERATIONS, SOCIAL, STATUS, TECHNOLOGY, TIME, TOGGLE, USER }
    /**
     * The companion is empty but still lets extension functions and properties be declared on
     * HawkinsIcon.Companion. Callers can then invoke them as HawkinsIcon.member. It also holds
     * the names that screens give some icons.
     */
    companion object {
        /**
         * Each alias is a getter with no backing field, so it stores nothing and returns the
         * existing object on every read. HawkinsIcon.Close === X is therefore true, and a when
         * branch for X also matches a value obtained through Close.
         */
        val Close: HawkinsIcon get() = X
        val NoInternet: HawkinsIcon get() = SignalWifiOff
        val Block: HawkinsIcon get() = CircleSlash
        /**
         * Block and Disabled both return CircleSlash, so code cannot tell which alias produced a
         * value. For example, if a when checks Block first and then Disabled, both branches test
         * the same object, so the Disabled branch is never taken.
         */
        val Disabled: HawkinsIcon get() = CircleSlash
        val Success: HawkinsIcon get() = CircleCheckmark
        val Share: HawkinsIcon get() = ShareAndroid
        val Game: HawkinsIcon get() = GameController
        val Expand: HawkinsIcon get() = ChevronDown
        val Collapse: HawkinsIcon get() = ChevronUp
        /**
         * Chevron and CardAction both resolve to ChevronRightAutomirrored, so repointing one alias
         * needs its own change here and leaves the other alias as it is.
         */
        val Chevron: HawkinsIcon get() = ChevronRightAutomirrored
        val CardAction: HawkinsIcon get() = ChevronRightAutomirrored
        /**
         * InfoPrimary and InfoSecondary return the same object, and only InfoTertiary differs with
         * CircleQuestionMark. Any difference between primary and secondary info icons on screen
         * must come from the caller, for example a tint, and not from this mapping.
         */
        val InfoPrimary: HawkinsIcon get() = CircleExclamationPoint
        val InfoSecondary: HawkinsIcon get() = CircleExclamationPoint
        val InfoTertiary: HawkinsIcon get() = CircleQuestionMark
        /**
         * Merge, Handle and Flag map onto icons whose own names differ from the alias, so
         * searching for the alias name among the object names above finds nothing. The mapping
         * lives only in these getters.
         */
        val Merge: HawkinsIcon get() = ArrowLeftRight
        val Handle: HawkinsIcon get() = Pencil
        val Flag: HawkinsIcon get() = Warning
        /**
         * PersonRemove reads the plain User icon, the same object that User itself names, so it
         * carries the USER category and the user drawables.
         */
        val PersonRemove: HawkinsIcon get() = User
        val MoreOptions: HawkinsIcon get() = Settings
        /**
         * MoreOptions and Utilities both return Settings, whose category is NAVIGATION. A category
         * read through either alias therefore gives NAVIGATION.
         */
        val Utilities: HawkinsIcon get() = Settings
    }
}
