package app.contract;

import android.content.Context;
import android.content.Intent;

/**
 * Inputs arrive as Object and each subclass casts them, so a wrong input type fails with
 * ClassCastException there.
 */
public abstract class ResultContract {

    public abstract Intent createIntent(Context context, Object input);

    // By default there is no immediate result, so the request has to be launched.
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);

    /**
     * Wraps a result that is known without launching anything. The value may be null.
     */
    public static final class SynchronousResult {
        private final Object value;

        public SynchronousResult(Object value) {
            this.value = value;
        }

        public final Object getValue() {
            return this.value;
        }
    }
}
