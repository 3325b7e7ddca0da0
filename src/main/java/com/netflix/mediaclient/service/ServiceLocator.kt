package com.netflix.mediaclient.service

/** Finds one of the platform's services by its type (the platform services implement it). */
interface ServiceLocator {
    fun <T> getService(serviceClass: Class<T>): T?
}
