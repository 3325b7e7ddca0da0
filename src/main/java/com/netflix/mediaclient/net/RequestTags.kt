package com.netflix.mediaclient.net

/** Tags the SDK's volley requests carry, by which the queue can cancel them (written from NetflixApolloMslVolleyRequest). */
enum class RequestTags {
    DEFAULT,
}
