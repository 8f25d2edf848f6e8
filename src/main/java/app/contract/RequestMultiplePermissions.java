/*
 * Requests a set of Android runtime permissions and reports, per permission name, whether it was
 * granted. Before launching, a caller can ask getSynchronousResult: an empty request gives an
 * empty map, permissions that are all held give an all-true map, and otherwise it returns null. A
 * null means the Intent from createIntent must be launched and its result passed to parseResult.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ResultContract {
    public static final RequestIntentFactory factory = new RequestIntentFactory();

    public static final class RequestIntentFactory {
        private RequestIntentFactory() {
        }

        public final Intent createRequestIntent(String[] permissions) {
            // Uses the same action and extra keys as androidx's permission contract; parseResult
            // reads the PERMISSIONS key back from the result Intent.
            Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
            return putExtra;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Casts the untyped input, so anything other than a String[] throws ClassCastException
        // here.
        return createIntent(context, (String[]) input);
    }

    public Intent createIntent(Context context, String[] input) {
        return factory.createRequestIntent(input);
    }

    @Override
    public ResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResult(context, (String[]) input);
    }

    public ResultContract.SynchronousResult getSynchronousResult(Context context, String[] input) {
        if (input.length == 0) {
            // An empty request counts as already answered, with nothing granted or denied, so no
            // request is launched.
            return new ResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        int length = input.length;
        int index = 0;
        // Checks the permissions in order and stops at the first one not held; a single missing
        // permission makes the whole set go through the launched request, including the ones
        // already granted.
        while (true) {
            if (index >= length) {
                // Every permission is already granted: answer without launching a request.
                int capacity = MapsKt.mapCapacity(input.length);
                // Never below 16, whatever mapCapacity returns.
                int initialCapacity = RangesKt.coerceAtLeast(capacity, 16);
                LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);
                for (String str : input) {
                    // Duplicate names collapse into one key, so ["CAMERA", "CAMERA"] with both
                    // held gives {CAMERA=true}.
                    Pair entry = TuplesKt.to(str, Boolean.TRUE);
                    linkedHashMap.put(entry.getFirst(), entry.getSecond());
                }
                return new ResultContract.SynchronousResult(linkedHashMap);
            } else if (androidx.core.content.ContextCompat.checkSelfPermission(context, input[index]) != PackageManager.PERMISSION_GRANTED) {
                return null;
            } else {
                index++;
            }
        }
    }

    @Override
    public Map parseResult(int resultCode, Intent intent) {
        // Any code but RESULT_OK, including cancellation, yields an empty map.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        // For example, results [GRANTED, DENIED] become [true, false].
        for (int grantResult : intArrayExtra) {
            arrayList.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
        }
        // zip stops at the shorter array, and toMap keeps the last value for a repeated name;
        // names [A, B, C] with results [0, -1] give {A=true, B=false}, and C is dropped.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asIterable(stringArrayExtra), arrayList));
    }
}
