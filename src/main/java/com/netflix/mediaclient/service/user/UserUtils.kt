package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

/** Checks the user agent makes on a profile and on the platform's shared logout entry. */
object UserUtils {
    /** A profile counts as missing its handle when there is no profile or it has no full handle. */
    fun isMissingHandle(profile: UserProfile?): Boolean = profile == null || StringUtils.isEmpty(profile.fullHandle)

    /**
     * Another app logged this account out after this app's last sign-in: the entry names the same
     * account and its sign-out time is later than the login time the user agent recorded.
     */
    fun isLogoutRequired(context: Context, blob: NgpStoreApi.LogoutStoreBlob?, accountGuid: String): Boolean {
        if (blob == null || blob.accountGuid != accountGuid) return false
        val lastLogin = PreferenceUtils.getLong(context, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(12854), 0L)
        return blob.sharedSignOutTime > lastLogin
    }
}
