/*
 * Value object describing a location request: an interval, a smallest displacement and two flags.
 * Equality compares all four fields, and the hash is built from all four. LocationRequestCoroutine
 * reads interval and smallestDisplacement from the HIGH_ACCURACY criteria.
 */
package app.location2;

import A1.g_2;

public final class LocationCriteria {
    public final long interval;
    public final float smallestDisplacement;
    public final boolean withHighAccuracy;
    public final boolean powerSave;

    public LocationCriteria(long interval, float smallestDisplacement, boolean withHighAccuracy, boolean powerSave) {
        this.interval = interval;
        this.smallestDisplacement = smallestDisplacement;
        this.withHighAccuracy = withHighAccuracy;
        this.powerSave = powerSave;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationCriteria)) return false;

        LocationCriteria that = (LocationCriteria) o;

        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==.
        return interval == that.interval && Float.compare(that.smallestDisplacement, smallestDisplacement) == 0 && withHighAccuracy == that.withHighAccuracy && powerSave == that.powerSave;
    }

    @Override
    public int hashCode() {
        // The hash of interval times 31 seeds the helper calls that fold in the next two fields;
        // Boolean.hashCode(powerSave) is then added last with no further multiply.
        int result = Long.hashCode(interval) * 31;
        result = g_2.j(g_2.g(smallestDisplacement, result, 31), 31, withHighAccuracy);
        return Boolean.hashCode(powerSave) + result;
    }

    @Override
    public String toString() {
        return g_2.t(new StringBuilder("LocationCriteria(interval=").append(interval)
                .append(", smallestDisplacement=").append(smallestDisplacement)
                .append(", withHighAccuracy=").append(withHighAccuracy)
                .append(", powerSave="), powerSave, ')');
    }
}
