/*
 * Declares the network calls for social player data, each taking a Kotlin Continuation and
 * returning Object, the shape a suspend function has when seen from Java, with its outcome
 * delivered as a NetflixResult. The two calls that take SocialPlayerEntry lists also return them,
 * and fetchQueryItems yields GraphQL query items. The other calls yield SocialPlayerServerEntry
 * values, either one or a list.
 */
package com.netflix.games.social.network;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient;
import com.netflix.nfgsdk.internal.graphql.data.QueryData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SocialNetworkApi {

    Object syncPlayerEntries(List<SocialPlayerEntry> entries, Continuation<? super NetflixResult<List<SocialPlayerEntry>>> continuation);

    Object findPlayers(String first, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> continuation);

    Object fetchPlayers(String first, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> continuation);

    Object fetchPlayer(String first, String second, Continuation<? super NetflixResult<SocialPlayerServerEntry>> continuation);

    Object updatePlayer(String first, String second, Continuation<? super NetflixResult<SocialPlayerServerEntry>> continuation);

    Object loadPlayers(String first, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> continuation);

    Object refreshPlayerEntries(List<SocialPlayerEntry> entries, Continuation<? super NetflixResult<List<SocialPlayerEntry>>> continuation);

    Object requestPlayers(String first, String second, String third, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> continuation);

    Object searchPlayers(String first, String second, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> continuation);

    Object fetchQueryItems(Continuation<? super NetflixResult<List<QueryData.Item>>> continuation);

    /**
     * The only member that does not suspend: it takes no continuation, returns nothing and just
     * hands over the GraphQlClient.
     */
    void setGraphQlClient(GraphQlClient client);
}
