/*
 * Pins down that InstanceProvider.getInstance() returns one shared provider, while each b() on it
 * returns a new, non-null ProvidedInstance.
 */
package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstanceProviderTest {

    @Test
    public void oneProviderGivesANewInstanceEachCall() {
        InstanceProvider provider = InstanceProvider.getInstance();
        // Two getInstance() calls give the very same object.
        assertSame(provider, InstanceProvider.getInstance());
        ProvidedInstance first = provider.b();
        assertNotNull(first);
        assertNotSame(first, provider.b());
    }
}
