package com.netflix.imageloader

import android.app.Activity

/** Provides the Glide-backed repository, bound to [activity]. */
internal class DefaultImageRepositoryProvider(private val activity: Activity) : ImageRepositoryProvider {
    override fun provideRepository(): ImageRepository = GlideImageLoader(activity).repository()
}
