/*
 * Resolves views inside an Epoxy holder's item view through property delegates. bindView stores
 * the item view. Each bind* extension returns a Lazy delegate whose initializer calls findView or
 * findViewOrItemView on first read and then caches the result, so no such property may be read
 * before bindView. The required variants throw IllegalStateException when a lookup fails. The
 * optional variants return null or leave out missing ids.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import unnamed.ViewBindingStrings

/** An Epoxy holder whose views are looked up in its item view on first read (`by bindRequiredView(id)`). */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    /**
     * This is set by bindView. Reading a delegated property earlier throws
     * UninitializedPropertyAccessException, because every lookup reads itemView.
     */
    lateinit var itemView: View

    public override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}

/** A view found once, on first read, and kept. */
private class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    /**
     * A private sentinel marks "not yet computed" as distinct from null. That way an optional view
     * found to be null is cached and not searched again on every read.
     */
    private object Empty

    private var value: Any? = Empty

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == Empty) {
            value = initializer(thisRef, property)
        }
        // The first result is kept for the life of the delegate, so a later bindView with another
        // view does not refresh it.
        return value as V
    }
}

/**
 * A missing id yields null. The cast to V is unchecked, so a wrong view type only fails with
 * ClassCastException where the property is used as V.
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindOptionalView(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V?> {
    val find: (KotlinEpoxyHolder, Int) -> View? = KotlinEpoxyHolder::findView
    val lazy = Lazy { thisRef: KotlinEpoxyHolder, property: KProperty<*> -> optionalView(find, id, thisRef, property) }
    return lazy as ReadOnlyProperty<KotlinEpoxyHolder, V?>
}

/**
 * With orItemView true, the lookup never returns null because it falls back to itemView, so
 * requiredView's error can only happen when orItemView is false.
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindRequiredView(
    @IdRes id: Int,
    orItemView: Boolean = false,
): ReadOnlyProperty<KotlinEpoxyHolder, V> {
    val lazy = if (orItemView) {
        val find: (KotlinEpoxyHolder, Int) -> View? = KotlinEpoxyHolder::findViewOrItemView
        Lazy { thisRef: KotlinEpoxyHolder, property: KProperty<*> -> requiredView(find, id, thisRef, property) }
    } else {
        val find: (KotlinEpoxyHolder, Int) -> View? = KotlinEpoxyHolder::findView
        Lazy { thisRef: KotlinEpoxyHolder, property: KProperty<*> -> requiredView(find, id, thisRef, property) }
    }
    return lazy as ReadOnlyProperty<KotlinEpoxyHolder, V>
}

/**
 * Missing ids are dropped, so the list can be shorter than ids and its positions may not match
 * them. For example, ids a, b, c with b absent give [viewA, viewC].
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindOptionalViews(@IdRes vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> {
    val find: (KotlinEpoxyHolder, Int) -> View? = KotlinEpoxyHolder::findView
    val lazy = Lazy { thisRef: KotlinEpoxyHolder, property: KProperty<*> -> optionalViews(ids, find, thisRef, property) }
    return lazy as ReadOnlyProperty<KotlinEpoxyHolder, List<V>>
}

@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindRequiredViews(@IdRes vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> {
    val find: (KotlinEpoxyHolder, Int) -> View? = KotlinEpoxyHolder::findView
    val lazy = Lazy { thisRef: KotlinEpoxyHolder, property: KProperty<*> -> requiredViews(ids, find, thisRef, property) }
    return lazy as ReadOnlyProperty<KotlinEpoxyHolder, List<V>>
}

private fun KotlinEpoxyHolder.findView(@IdRes id: Int): View? = itemView.findViewById(id)

// Falls back to the item view itself when no child has the given id.
private fun KotlinEpoxyHolder.findViewOrItemView(@IdRes id: Int): View = itemView.findViewById(id) ?: itemView

private fun <T> optionalView(find: (T, Int) -> View?, id: Int, thisRef: T, property: KProperty<*>): View? =
    find(thisRef, id)

/**
 * error() throws IllegalStateException. The message ends with the id and the property's name,
 * which helps find the failing binding.
 */
private fun <T> requiredView(find: (T, Int) -> View?, id: Int, thisRef: T, property: KProperty<*>): View =
    find(thisRef, id) ?: error("${ViewBindingStrings.decode(13668)}$id for '${property.name}' not found.")

private fun <T> optionalViews(ids: IntArray, find: (T, Int) -> View?, thisRef: T, property: KProperty<*>): List<View> =
    ids.map { find(thisRef, it) }.filterNotNull()

private fun <T> requiredViews(ids: IntArray, find: (T, Int) -> View?, thisRef: T, property: KProperty<*>): List<View> =
    ids.map {
        find(thisRef, it) ?: error("View ID ${it} for '${property.name}' not found.")
    }
