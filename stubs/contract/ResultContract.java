// Stands in for ActivityResultContract's synchronous result, with its value as a field.
package contract;

public final class ResultContract {
    private ResultContract() {
    }

    public static final class SyncResult<T> {
        public final T value;

        public SyncResult(T value) {
            this.value = value;
        }
    }
}
