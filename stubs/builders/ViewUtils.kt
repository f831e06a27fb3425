// Stands in for kotlinx.coroutines' async builder in the form TopicsRequester calls it: runs block in context, returns its DeferredJob.
package builders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import runtime.DeferredJob
import kotlin.coroutines.CoroutineContext

object ViewUtils {
    @JvmStatic
    fun <T> async(context: CoroutineContext, block: suspend CoroutineScope.() -> T): DeferredJob<T> =
        DeferredJob(CoroutineScope(context).async(block = block))
}
