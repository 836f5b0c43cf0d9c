/*
 * A key-value holder with changeable fields; toPair copies their current values into a Pair.
 */
package com.galsalio.mma.manage.pair

data class MutablePair<A, B>(var key: A, var value: B) {
    fun toPair(): Pair<A, B> {
        return Pair(key, value)
    }
}
