/*
 * Sends the guest-account creation mutation with the stored device id and the default profile icon
 * size, then maps the GraphQL response to a GuestAccountManager.Result. A response counts as
 * created only when the signup flow state's mode typename equals SocialPlayerCardPresented's type
 * name and isAutomationCreateErrorEnabled returns false. A success also needs account fields that
 * carry an owner guid. Any exception thrown during the call becomes a Failure with no flow state:
 * NETWORK_ERROR for ApolloNetworkException and NGP_GUEST_ACCOUNT_ERROR for any other exception.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.user.GuestModeMetrics as UserAccountChecks
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation as NgpSignupGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerCardPresented
import unnamed.StringTable4
import unnamed.StringTableAdapterD

/**
 * Creates a guest account through the ngpSignupGuestAccount mutation.
 */
internal class GuestAccountCreator(
    @JvmField var context: Context,
    @JvmField var client: GraphQLClient,
    @JvmField var deviceId: String
) {

    companion object;

    /**
     * Creates the guest account and returns the outcome.
     */
    suspend fun createGuestAccount(): GuestAccountManager.Result {
        val tag = StringTableAdapterD.decode(13239)
        return try {
            Log.debug(tag, "making ngpSignupGuestAccount call")
            val response = NgpSignupGuestAccountMutation(ProfileIconSize.DEFAULT, deviceId)
                .let {
                    client.mutate(it)
                }

            val guestAccount =
                response.data?.ngpSignupGuestAccount?.signupFlowState

            // guestAccount is null when data, ngpSignupGuestAccount or signupFlowState is missing;
            // the safe calls then yield null, which never equals the type name, so success is
            // false.
            val success = guestAccount?.mode()?.typename() == SocialPlayerCardPresented.type.name
            val accountFields =
                response.data?.ngpSignupGuestAccount?.account?.accountFields
            val ownerGuid = accountFields?.ownerGuid

            Log.d(tag, "making call response: %s", response)
            // When isAutomationCreateErrorEnabled returns true, a response with the expected mode
            // still goes to the not-created branch, so the caller gets GUEST_ACCOUNT_NOT_CREATED.
            if (success && !UserAccountChecks.isAutomationCreateErrorEnabled(context)) {
                if (accountFields != null && ownerGuid != null) {
                    Log.debug(
                        tag,
                        "suceess, owenerGuid: $ownerGuid, accountFields: $accountFields"
                    )
                    GuestAccountManager.Result.Success.create(guestAccount, accountFields)
                } else {
                    Log.error(GuestAccountManager.getLogTag(), "NgpCreateGuestAccountRequest is missing data")
                    // The flow state is still passed along, so the caller keeps the server's
                    // signup state while learning that the account data was absent.
                    GuestAccountManager.Result.Failure(
                        StatusConstants.MISSING_GUEST_ACCOUNT_DATA,
                        guestAccount
                    )
                }
            } else {
                Log.debug(tag, "account is not created")
                GuestAccountManager.Result.Failure(
                    StatusConstants.GUEST_ACCOUNT_NOT_CREATED,
                    guestAccount
                )
            }
        } catch (ex: Exception) {
            Log.error(tag, StringTable4.decode(10889) + ex.localizedMessage)
            val code = if (ex is ApolloNetworkException) StatusCode.NETWORK_ERROR
                else StatusCode.NGP_GUEST_ACCOUNT_ERROR
            GuestAccountManager.Result.Failure(NetflixStatus(code), null)
        }
    }
}
