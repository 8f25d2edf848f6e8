package app.ads;

/**
 * The object InstanceProvider hands out; each b() call makes a new one.
 */
public final class ProvidedInstance {
}
