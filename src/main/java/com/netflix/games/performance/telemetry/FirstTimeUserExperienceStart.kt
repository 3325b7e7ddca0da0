package com.netflix.games.performance.telemetry

import unnamed.StringTable7

/**
 * Marks the start of the first time user experience (onboarding/tutorial).
 * **See also:** [FirstTimeUserExperienceComplete], [FirstTimeUserExperienceStepComplete]
 */
class FirstTimeUserExperienceStart : InGameEvent(StringTable7.lookupLabel(5687))
