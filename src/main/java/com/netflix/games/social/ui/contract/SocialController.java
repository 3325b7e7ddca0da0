/*
 * Sets up a social controller: init supplies its user agent, database events API and data source,
 * and setClientLogger attaches a logger.
 */
package com.netflix.games.social.ui.contract;

import com.netflix.games.social.db.SocialDatabaseEventsApi;
import com.netflix.mediaclient.service.logging.client.MultiplayerClientLogger;
import com.netflix.mediaclient.service.user.UserAgent;

public interface SocialController {
    void init(UserAgent userAgent, SocialDatabaseEventsApi social, SocialDataSource dataSource);

    void setClientLogger(String str, MultiplayerClientLogger multiplayerClientLogger);
}
