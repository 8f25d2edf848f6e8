/*
 * Checks that PassThroughIntentContract launches exactly the intent it is given and wraps the
 * returned code and data into an ActivityResult unchanged.
 */
package app.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassThroughIntentContractTest {

    @Test
    public void launchesTheGivenIntentAndWrapsTheResultAsItArrives() {
        PassThroughIntentContract contract = new PassThroughIntentContract();
        Intent pick = new Intent(Intent.ACTION_PICK);
        assertSame(pick, contract.createIntent(RuntimeEnvironment.getApplication(), (Object) pick));
        Intent data = new Intent();
        // A cancelled result is still wrapped with its data, not dropped or replaced, so callers
        // see the code they got.
        ActivityResult result = contract.parseResult(Activity.RESULT_CANCELED, data);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertSame(data, result.getData());
    }
}
