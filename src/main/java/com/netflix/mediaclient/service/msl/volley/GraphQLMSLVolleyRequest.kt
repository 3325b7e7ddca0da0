package com.netflix.mediaclient.service.msl.volley

/** A GraphQL operation sent as an MSL message: its JSON body is the payload. */
abstract class GraphQLMSLVolleyRequest : MSLVolleyRequest<Any>() {
    open fun requestTag(): Any? = null

    open fun logTag(): String = "nf_GraphQLMSLVolleyRequest"

    /** The operation's JSON as sent. */
    abstract fun bodyJson(): String

    override fun payload(): String = bodyJson()

    /** Stops the request: volley then neither sends it nor delivers its result. */
    fun cancelRequest() = cancel()
}
