/*
 * Wraps a caller-built Intent as an activity-result contract: the Intent is launched unchanged and
 * the returned result code and data come back together as an androidx ActivityResult. The nested
 * factory has only a private constructor and no members.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class PassThroughIntentContract extends ResultContract {
    public static final PassThroughFactory factory = new PassThroughFactory();

    public static final class PassThroughFactory {
        private PassThroughFactory() {
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Casts the untyped input, so anything other than an Intent throws ClassCastException
        // here.
        return createIntent(context, (Intent) input);
    }

    public Intent createIntent(Context context, Intent intent) {
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // No filtering on the result code: cancelled or failed results are wrapped the same way,
        // and the data Intent may be null.
        return new ActivityResult(resultCode, intent);
    }
}
