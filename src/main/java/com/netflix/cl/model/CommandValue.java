/*
 * Names the command a DiscreteAction, such as Closed, carries and writes under "command".
 */
package com.netflix.cl.model;

/** The commands a logged selection or command session names. */
public enum CommandValue {
    /**
     * Alphabetical; inserting one shifts the ordinals that follow it.
     */
    AcceptFriendRequestCommand, BlockPlayerCommand, CancelCommand, CloseCommand, DeclineFriendRequestCommand, GameInstallCommand, GameLaunchCommand, HideCommand, LearnMoreCommand, RemoveFriendCommand, ReportPlayerCommand, SelectCommand, SendFriendRequestCommand, ShareCommand, ShowCommand, UnblockPlayerCommand, ViewAccountMenuCommand, ViewGameDetailsCommand, WebViewAlertCloseCommand
}
