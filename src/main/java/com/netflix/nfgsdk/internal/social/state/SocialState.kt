package com.netflix.nfgsdk.internal.social.state

/** The social lists' sizes as the repository sums them (written from `SocialRepo.loadSummary`). */
object SocialState {
    data class Summary(val friends: Int, val incomingInvites: Int, val blocked: Int)
}
