package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The gamer handle rule the profile screens share (written from its callers, the profile gate's
 * view models): a profile picked to play that has no gamer handle goes through the handle creation
 * screen first, unless its handle configuration says a handle is not required.
 */
object ProfileHandleUtils {
    @JvmStatic
    fun isHandleCreationRequired(profile: UserProfile): Boolean =
        profile.getFullHandle().isNullOrEmpty() &&
            (profile as? UserProfileImpl)?.handleConfiguration?.isHandleRequired != false

    /** Whether the player may create or change the profile's handle: the server sent its handle rules. */
    @JvmStatic
    fun canEditHandle(profile: UserProfile): Boolean =
        (profile as? UserProfileImpl)?.handleConfiguration != null
}
