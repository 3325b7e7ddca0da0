/*
 * Defines a fixed set of icon descriptors as singleton data objects under one sealed parent. Each
 * object pairs a lookup name and a Category with four drawable resource ids, one for each size
 * from extra small to large. Because the parent is sealed, a `when` over these objects can be
 * exhaustive without an else branch.
 */
package com.netflix.hawkins.consumer.component.b

import com.netflix.nfgsdk.R

public sealed class CompositeMetrics constructor(
    public val name: String,
    public val category: Category,
    public val extraSmallIcon: Int,
    public val smallIcon: Int,
    public val mediumIcon: Int,
    public val largeIcon: Int
) {
    /**
     * Groups icons by kind, and each descriptor picks exactly one value; for example, Eye is
     * TOGGLE and Profiles is USER.
     */
    public enum class Category {
        COMMERCE,
        ENVIRONMENT,
        FILE,
        FILM,
        MEDIA_PLAYER_CONTROLS,
        NAVIGATION,
        OBJECT,
        OPERATIONS,
        TECHNOLOGY,
        TIME,
        TOGGLE,
        USER
    }

    /**
     * An empty companion still lets extension members be declared on CompositeMetrics.Companion.
     */
    public companion object

    @Suppress("RedundantVisibilityModifier")
    public data object Eye : CompositeMetrics(
        name = "eye",
        category = Category.TOGGLE,
        extraSmallIcon = R.drawable.ej_hawkins_eye_extra_small,
        smallIcon = R.drawable.ej_hawkins_eye_small,
        mediumIcon = R.drawable.ej_hawkins_eye_medium,
        largeIcon = R.drawable.ej_hawkins_eye_large
    )

    @Suppress("RedundantVisibilityModifier")
    public data object Profiles : CompositeMetrics(
        name = "profiles",
        category = Category.USER,
        extraSmallIcon = R.drawable.ej_hawkins_profiles_extra_small,
        smallIcon = R.drawable.ej_hawkins_profiles_small,
        mediumIcon = R.drawable.ej_hawkins_profiles_medium,
        largeIcon = R.drawable.ej_hawkins_profiles_large
    )

    /**
     * The name keeps a hyphen, "shield-checkmark", while the resource ids use underscores.
     */
    @Suppress("RedundantVisibilityModifier")
    public data object ShieldCheckmark : CompositeMetrics(
        name = "shield-checkmark",
        category = Category.FILE,
        extraSmallIcon = R.drawable.ej_hawkins_shield_checkmark_extra_small,
        smallIcon = R.drawable.ej_hawkins_shield_checkmark_small,
        mediumIcon = R.drawable.ej_hawkins_shield_checkmark_medium,
        largeIcon = R.drawable.ej_hawkins_shield_checkmark_large
    )
}
