// Stands in for the coroutine-to-future adapter's completion handler: completes the future with the job's value or error.
package bridge;

import java.util.concurrent.CancellationException;

import futures.FutureCompleter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.DeferredJob;

public final class CompletionBridge<T> implements Function1<Throwable, Unit> {
    private final FutureCompleter<T> completer;
    private final DeferredJob<T> deferred;

    public CompletionBridge(FutureCompleter<T> completer, DeferredJob<T> deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
