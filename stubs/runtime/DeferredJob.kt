// Stands in for kotlinx.coroutines' Deferred in the form the vendored future bridge calls it (addCompletionHandler, getCompleted).
package runtime

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi

class DeferredJob<T>(private val deferred: Deferred<T>) {
    fun addCompletionHandler(handler: (Throwable?) -> Unit): DisposableHandle = deferred.invokeOnCompletion(handler)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCompleted(): T = deferred.getCompleted()
}
