/*
 * Tells whether a completion handler function object is an instance of reified type T.
 */
package kotlinx.coroutines

@PublishedApi
internal inline fun <reified T> ((Throwable?) -> Unit).isHandlerOf(): Boolean = this is T
