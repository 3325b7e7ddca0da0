package com.netflix.games.performance.telemetry

import unnamed.StringTableAdapterA

/**
 * Helps identify when a new user player completes onboarding/tutorial.
 * **See also:** [FirstTimeUserExperienceStart], [FirstTimeUserExperienceStepComplete]
 */
class FirstTimeUserExperienceComplete : InGameEvent(StringTableAdapterA.lookupLabel(5686))
