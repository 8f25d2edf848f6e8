package app.ads;

/**
 * Holds the single InstanceProvider that InstanceProvider.getInstance() returns.
 */
final class InstanceProviderHolder {
    /**
     * Created on first access to this field, not when InstanceProvider loads.
     */
    static final InstanceProvider INSTANCE = new InstanceProvider();
}
