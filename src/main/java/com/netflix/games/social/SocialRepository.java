/*
 * Declares social data access: profiles, friends, presence and display names, plus friend changes,
 * profile selection and listener registration. Each data call takes a Kotlin continuation. The
 * lookups complete with a NetflixResult, while the friend and selection changes complete with
 * Unit.
 */
package com.netflix.games.social;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SocialRepository {
    Object getProfiles(Continuation<? super NetflixResult<List<Profile>>> continuation);

    Object getPresence(List<String> profileIds, Continuation<? super NetflixResult<Map<String, PresenceInfoResult>>> continuation);

    Object getDisplayName(String profileId, Continuation<? super NetflixResult<String>> continuation);

    void addListener(SocialEventHandler handler);

    void removeListener(SocialEventHandler handler);

    Object addFriend(String profileId, Continuation<? super Unit> continuation);

    Object removeFriend(String profileId, Continuation<? super Unit> continuation);

    Object getFriends(Continuation<? super NetflixResult<List<Profile>>> continuation);

    Object selectProfile(String profileId, Continuation<? super Unit> continuation);
}
