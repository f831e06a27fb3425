/*
 * Holds the four values of a relationship validation result, so they can be posted to a handler
 * and passed to the wrapped callback later.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipRunnable implements Runnable {

    public final SessionCallbackStub wrapper;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public RelationshipRunnable(SessionCallbackStub wrapper, int relation, Uri origin, boolean result, Bundle extras) {
        this.wrapper = wrapper;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Arguments keep the order the service delivered them in: relation, origin, result flag,
        // extras.
        wrapper.callback.onRelationshipValidationResult(relation, origin, result, extras);
    }
}
