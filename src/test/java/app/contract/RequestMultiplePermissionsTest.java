/*
 * Checks how RequestMultiplePermissions turns a returned intent into a map from permission to
 * granted flag. It also covers when that map is empty and when the contract can answer without
 * launching the request at all.
 */
package app.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestMultiplePermissionsTest {
    /**
     * Extra key under which the returned intent carries one grant result per requested permission.
     */
    private static final String RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    private static final String[] ASKED = {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
    private final RequestMultiplePermissions contract = new RequestMultiplePermissions();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void parseResultReadsThePermissionsCreateIntentCarries() {
        // -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED, so RECORD_AUDIO maps
        // to false and CAMERA to true.
        Intent result = contract.createIntent(app, (Object) ASKED).putExtra(RESULTS, new int[]{-1, 0});
        Map parsed = contract.parseResult(Activity.RESULT_OK, result);
        // Keys come back in the order they were asked, so the map keeps insertion order.
        assertEquals(Arrays.asList(ASKED), new ArrayList<>(parsed.keySet()));
        assertEquals(Arrays.asList(false, true), new ArrayList<>(parsed.values()));
    }

    @Test
    public void parseResultIsEmptyForACancelANullIntentOrAMissingArray() {
        Intent full = contract.createIntent(app, ASKED).putExtra(RESULTS, new int[]{0, 0});
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, full).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, contract.createIntent(app, ASKED)).isEmpty());
        // Results alone, with no permission names carried, also give an empty map.
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent().putExtra(RESULTS, new int[]{0})).isEmpty());
    }

    @Test
    public void synchronousResultAnswersOnlyWhenNothingIsLeftToAsk() {
        // With nothing to ask, the answer is an immediate empty map.
        assertTrue(((Map) contract.getSynchronousResult(app, (Object) new String[0]).getValue()).isEmpty());
        shadowOf(app).grantPermissions(ASKED[1]);
        // One of the two permissions is still missing, so there is no synchronous answer and the
        // request must be launched.
        assertNull(contract.getSynchronousResult(app, ASKED));
        shadowOf(app).grantPermissions(ASKED[0]);
        Map granted = (Map) contract.getSynchronousResult(app, ASKED).getValue();
        assertEquals(Arrays.asList(ASKED), new ArrayList<>(granted.keySet()));
        assertEquals(Arrays.asList(true, true), new ArrayList<>(granted.values()));
    }
}
