package com.netflix.games.performance.telemetry

import unnamed.StringTableAdapterD

/**
 * Marks a certain step in onboarding as complete.
 *
 * @param stepNumber represents the order of steps to get to [FirstTimeUserExperienceComplete].
 *        This should be an integer starting from 1 and incrementing sequentially each time.
 * @param stepName represents a human understandable name for the first time user experience (FTUE)
 *        step (e.g "API-init-complete" or "Ninja-overlay-complete" or "character-creation-complete".)
 * @param stepDesc an optional description to provide more info around the step.
 */
class FirstTimeUserExperienceStepComplete(
        val stepNumber: Double,
        val stepName: String,
        val stepDesc: String = ""
) : InGameEvent(StringTableAdapterD.lookupLabel(5688))
