// Stands in for concurrent-futures' CallbackToFutureAdapter.Completer (its fields are package-private there): resolves its future.
package futures;

public final class FutureCompleter<T> {
    public CompleterFuture<T> future;
    public Object tag;

    public boolean set(T value) {
        // A null future throws here; the library's Completer returns false once its future is
        // gone.
        return future.delegate.set(value);
    }

    public boolean setException(Throwable error) {
        return future.delegate.setException(error);
    }

    public boolean setCancelled() {
        return future.delegate.cancel(true);
    }
}
