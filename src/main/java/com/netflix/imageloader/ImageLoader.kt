package com.netflix.imageloader

/** Something that loads images and hands out an [ImageRepository] over them. */
internal interface ImageLoader {
    fun repository(): ImageRepository
}
