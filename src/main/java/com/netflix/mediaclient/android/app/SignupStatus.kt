package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/** How far a guest sign-up got: OK, or the step it stopped at. */
object SignupStatus {
    @JvmField val OK: Status = CommonStatus.OK
    @JvmField val TOKENIZED_PROFILE_MISSING: Status = NetflixStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND)
    @JvmField val MSL_SWITCH_FAILED: Status = NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
    @JvmField val PROFILE_NOT_ACTIVATED: Status = NetflixStatus(StatusCode.PROFILE_NOT_SELECTED)
    @JvmField val PROFILE_NOT_READY: Status = NetflixStatus(StatusCode.PROFILE_GATE_REQUIRED)
}
