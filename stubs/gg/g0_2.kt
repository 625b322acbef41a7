// kotlinx.coroutines' Deferred (served) under the name R8 left, as ActionHandler reads it: b is its value.
package gg

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class g0_2<T>(private val deferred: Deferred<T>) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun b(): T = deferred.getCompleted()
}
