/*
 * Describes an input's count: either a value with an optional limit, or a number that defaults to
 * 3.
 */
package com.netflix.hawkins.consumer.component.input

sealed class HawkinsInputCount {
    class WithValue(val value: Int,
                     val limit: Int?) : HawkinsInputCount()
    class Numbered(val number: Int = 3) : HawkinsInputCount()

    override fun toString(): String = this::class.java.simpleName

}
