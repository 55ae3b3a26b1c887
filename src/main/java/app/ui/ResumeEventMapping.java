package app.ui;

public abstract class ResumeEventMapping {
    // Switch indices for lifecycle events; only ON_RESUME is mapped.
    public static final int[] $SwitchMap$androidx$lifecycle$m_2;

    static {
        // One slot per lifecycle constant. Every constant except ON_RESUME keeps the default 0.
        int[] mapping = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            mapping[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$m_2 = mapping;
    }
}
