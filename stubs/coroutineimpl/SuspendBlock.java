// Stands in for kotlin's suspend-lambda base: a block that creates a fresh coroutine for a receiver and a completion.
package coroutineimpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendBlock extends ContinuationBase {
    protected SuspendBlock(CoroutineContext context) {
        super(context);
    }

    public abstract Continuation<Object> create(Object receiver, Continuation<Object> completion);
}
