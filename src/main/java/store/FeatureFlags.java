package store;

/**
 * Switches of the tab screen. Every feature is on unless switched off here.
 */
public class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    public boolean disabled = false;

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    /**
     * True hides the floating AI button.
     */
    public boolean isDisabled() {
        return disabled;
    }
}
