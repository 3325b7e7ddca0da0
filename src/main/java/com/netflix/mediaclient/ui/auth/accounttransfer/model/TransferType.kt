package com.netflix.mediaclient.ui.auth.accounttransfer.model

/** What the account-transfer screen offers a guest who signs in: move the guest to the member, or merge. */
enum class TransferType { GUEST_TO_MEMBER, MERGE }
