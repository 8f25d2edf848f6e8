/*
 * Hands out a shared InstanceProvider through its holder class, while b() and createInstance
 * return a new ProvidedInstance on every call.
 */
package app.ads;

import com.google.android.gms.internal.ads.aA0;

public final class InstanceProvider implements aA0 {
    public static InstanceProvider getInstance() {
        return InstanceProviderHolder.INSTANCE;
    }

    public static ProvidedInstance createInstance() {
        return new ProvidedInstance();
    }

    @Override
    public ProvidedInstance b() {
        return createInstance();
    }
}
