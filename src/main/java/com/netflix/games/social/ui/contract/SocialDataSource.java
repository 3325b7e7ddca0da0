/*
 * Suspending social data operations: refresh and clear complete with Unit, and loadProfile yields
 * a NetflixResult wrapping a ProfileModel.
 */
package com.netflix.games.social.ui.contract;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.ui.models.ProfileModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SocialDataSource {
    Object refresh(Continuation<? super Unit> continuation);

    Object loadProfile(String str, Continuation<? super NetflixResult<ProfileModel>> continuation);

    Object clear(Continuation<? super Unit> continuation);
}
