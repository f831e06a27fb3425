// Stands in for kotlin's ContinuationImpl (its fields are private there): a continuation that caches its intercepted form.
package coroutineimpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationBase implements Continuation<Object> {
    public final CoroutineContext context;
    public Continuation<Object> intercepted;

    protected ContinuationBase(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
