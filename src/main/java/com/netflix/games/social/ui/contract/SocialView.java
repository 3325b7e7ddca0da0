/*
 * Simple view contract: show it, hide it, or display a message.
 */
package com.netflix.games.social.ui.contract;

public interface SocialView {
    void show();

    void showMessage(String str);

    void hide();
}
