/*
 * Declares six callbacks, each taking one or two AppView values. Five of them also take a String
 * and a PlayerItem, and only getMetric adds a SocialAction.
 */
package com.netflix.games.social.logging;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.games.social.db.SocialAction;

/**
 * Receives social player events together with the app views they happen in.
 */
public interface MetricListener {
    /**
     * The only callback with neither a String nor a PlayerItem; both arguments are AppView values.
     */
    void compose(AppView decodeFile,AppView decodeApp);

    /**
     * The only callback taking a GamePlayerList and an int, and it has just one AppView.
     */
    void compose(String decodeString, AppView decodeString2, GamePlayerList player_list_table, int social, com.netflix.games.social.ui.models.PlayerItem social_friend_data);

    void diff(String decodeString, AppView decodeString2, AppView decodeFile, com.netflix.games.social.ui.models.PlayerItem social_player_table);

    /**
     * Identical to putMetric apart from the extra SocialAction argument.
     */
    void getMetric(String decodeString, AppView decodeFile, AppView decodeApp, com.netflix.games.social.ui.models.PlayerItem social_status, SocialAction table1);

    void putMetric(String decodeString, AppView decodeFile, AppView decodeApp, com.netflix.games.social.ui.models.PlayerItem social_status);

    void set(String decodeString, AppView decodeString2, AppView decodeFile, com.netflix.games.social.ui.models.PlayerItem player_data);
}
