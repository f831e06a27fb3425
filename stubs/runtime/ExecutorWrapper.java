// Stands in for kotlinx.coroutines' internal dispatcher-backed executor: runs each task through its dispatcher.
package runtime;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ExecutorWrapper implements Executor {
    public final CoroutineDispatcher dispatcher;

    public ExecutorWrapper(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable task) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
