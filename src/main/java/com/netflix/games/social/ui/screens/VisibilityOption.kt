package com.netflix.games.social.ui.screens

import androidx.annotation.StringRes
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** What a visibility card shows for one setting (written from the online visibility screen). */
data class VisibilityOption(@StringRes val title: Int, @StringRes val subtitle: Int, val icon: HawkinsIcon)
