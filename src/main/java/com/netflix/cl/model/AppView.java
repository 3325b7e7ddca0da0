/*
 * Lists the screens and elements that events point at. Closed takes two of them, as view and
 * target, and SampleEventArgs takes one, as view; each is written with ExtCLUtils.addObjectToJson.
 */
package com.netflix.cl.model;

/** The screens and elements the logged events name. */
public enum AppView {
    /**
     * The constants run in alphabetical order, so inserting one shifts ordinal() for every
     * constant after it; only the names stay fixed.
     */
    acceptButton, accountSettings, achievementUnlockedNotification, addFriendsButton, agreeTrialTermsOfUse, backButton, billboard, blockPlayer, boxArt, communityGuideline, connectedPlayer, continueButton, createPublicHandle, editPublicHandle, errorDialog, friendRequestAccepted, gameDetails, gameInstallButton, gameLaunchButton, gameNetflixAccessButton, gameProgressTransfer, gameSocialBlockedPlayersList, gameSocialFindFriends, gameSocialFriendsList, gameSocialInGamePlayerCard, gameSocialOnlineVisibility, getStartedButton, help, incomingFriendRequest, keepGuestProgressButton, keepRegisteredMemberProgressButton, learnMoreButton, login, loginWebView, moveToProfileConfirmation, netflixGameMenu, netflixGameUi, nextButton, ngdpUi, nmLanding, okButton, outgoingFriendRequest, playAsGuestButton, privacyPolicy, privacySettings, profilesGate, registration, reportPlayer, returningAccount, signInButton, signUpOrCheckAccount, socialConnectionSettingsIconButton, socialOnlineVisibilityFriendsOnlyButton, socialOnlineVisibilitySelfOnlyButton, unblockButton, webView
}
