/*
 * Checks that AdsManagerFactory reads both of its providers on every b() call and builds a fresh
 * AdManager each time. It also checks that providers returning the wrong types fail with
 * ClassCastException.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildsANewAdManagerFromWhatBothProvidersGive() {
        int[] reads = new int[2];
        AdsManagerFactory factory = AdsManagerFactory.create(() -> {
            reads[0]++;
            return context;
        }, () -> {
            reads[1]++;
            return new AdConfig();
        });
        AdManager first = factory.b();
        assertNotNull(first);
        assertNotSame(first, factory.b());
        // Two b() calls giving {2, 2} means nothing is cached: each call reads the context and the
        // config once.
        assertArrayEquals(new int[]{2, 2}, reads);
    }

    @Test
    public void aProviderOfTheWrongTypeEndsInClassCastException() {
        // Both swaps, a config where the context belongs and a context where the config belongs,
        // must fail by the time b() returns.
        assertThrows(ClassCastException.class, () -> AdsManagerFactory.create(AdConfig::new, AdConfig::new).b());
        assertThrows(ClassCastException.class, () -> AdsManagerFactory.create(() -> context, () -> context).b());
    }
}
