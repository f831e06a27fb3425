// Stands in for the ad-services library's executor holder: the background executor that topics requests run on.
package dispatch

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object DispatcherHolder {
    @JvmField
    val dispatcher: Executor = Executors.newCachedThreadPool { task -> Thread(task, "topics").apply { isDaemon = true } }
}
