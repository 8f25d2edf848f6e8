package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads. A provider: b() gives its value. */
public interface aA0 {
    Object b();
}
