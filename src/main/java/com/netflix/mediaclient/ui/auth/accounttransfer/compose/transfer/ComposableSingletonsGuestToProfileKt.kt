/*
 * Holds composable lambdas that draw the guest-to-profile transfer screen and the avatar group
 * with fixed sample data. Each lambda is built once, when the object first initializes, by
 * composableLambdaInstance with a fixed integer key and tracked set to false. Each is cast to a
 * function of Theme, the Composer and an Int, and the bodies shown do not read Theme. Their
 * strings come partly from literals and partly from table lookups by integer index.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

import unnamed.StringDecoder
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterE

/**
 * The backquoted name contains a dollar sign, so Kotlin code that refers to this object must also
 * quote it.
 */
public object `ComposableSingletons$GuestToProfileKt` {
    /**
     * The unchecked-cast warning is suppressed because the ComposableLambda is viewed as a
     * Function3. This lambda passes TransferGuestToProfile a GUEST_TO_MEMBER TransferInfoData with
     * a guest, a member flagged pin = true, and an EmptyUiEventHandler as its handler.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<Theme, Composer?, Int, Unit> =
        composableLambdaInstance(2043412665, false) @Composable { theme: Theme ->
            TransferGuestToProfile(
                data =
                TransferInfoData(
                    guestData = GuestData(StringTable7.decode(4337), "Guest Name", "https://samplelib.com/lib/preview/png/sample-red-400x300.png"),
                    profileData = MemberData(StringTable7.decode(13553), "https://samplelib.com/lib/preview/png/sample-clouds2-400x300.png", pin = true),
                    transferType = TransferType.GUEST_TO_MEMBER
                ),
                handler = EmptyUiEventHandler(),
            )
        } as Function3<Theme, Composer?, Int, Unit>

    /**
     * Renders the avatar group with isActive set to true.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: Function3<Theme, Composer?, Int, Unit> =
        composableLambdaInstance(-1526577585, false) @Composable { theme: Theme ->
            PlayerAvatarGroupWithBox(
                avatarUrl = StringTableAdapterE.decode(12557),
                name = StringTable9.decode(1059),
                isActive = true,
            )
        } as Function3<Theme, Composer?, Int, Unit>

    /**
     * Same call shape as lambda_2 but with isActive false, drawing the avatar dimmed.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_3: Function3<Theme, Composer?, Int, Unit> =
        composableLambdaInstance(1829502938, false) @Composable { theme: Theme ->
            PlayerAvatarGroupWithBox(
                avatarUrl = StringDecoder.decode(12557),
                name = StringTable9.lookup(1059),
                isActive = false,
            )
        } as Function3<Theme, Composer?, Int, Unit>
}
