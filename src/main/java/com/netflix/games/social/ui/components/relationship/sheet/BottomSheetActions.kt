/*
 * Bundles a bottom sheet's two optional actions with their state: each has enabled, in-progress
 * and success flags and an optional after-success callback, and only the secondary action has a
 * visibility flag. The defaults leave both actions absent, enabled and idle.
 */
package com.netflix.games.social.ui.components.relationship.sheet

import com.netflix.hawkins.consumer.component.bottomsheet.PrimarySheetAction
import com.netflix.hawkins.consumer.component.bottomsheet.SecondarySheetAction

public data class BottomSheetActions(
  val primaryAction: PrimarySheetAction? = null,
  val primaryActionEnabled: Boolean = true,
  val primaryActionInProgress: Boolean = false,
  val primaryActionSuccess: Boolean = false,
  val primaryActionActionAfterSuccess: (() -> Unit)? = null,
  val secondaryAction: SecondarySheetAction? = null,
  val secondaryActionEnabled: Boolean = true,
  val secondaryActionInProgress: Boolean = false,
  val secondaryActionSuccess: Boolean = false,
  val secondaryActionActionAfterSuccess: (() -> Unit)? = null,
  val secondaryActionVisible: Boolean = true
)
