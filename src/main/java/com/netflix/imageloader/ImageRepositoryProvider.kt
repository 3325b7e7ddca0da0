/*
 * create always returns a DefaultImageRepositoryProvider for the activity, and that provider
 * supplies the repository.
 */
package com.netflix.imageloader

import android.app.Activity

internal interface ImageRepositoryProvider {
    companion object Factory {
        public fun create(activity: Activity): ImageRepositoryProvider = DefaultImageRepositoryProvider(activity)
    }


    public fun provideRepository(): ImageRepository
}
