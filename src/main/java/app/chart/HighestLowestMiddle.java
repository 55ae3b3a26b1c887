/*
 * Immutable holder of three doubles with value equality, a hash built from all three, and a
 * readable string form.
 */
package app.chart;

public final class HighestLowestMiddle {
    public final double highest;
    public final double lowest;
    public final double middle;

    public HighestLowestMiddle(double highest, double lowest, double middle) {
        this.highest = highest;
        this.lowest = lowest;
        this.middle = middle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HighestLowestMiddle)) {
            return false;
        }
        HighestLowestMiddle that = (HighestLowestMiddle) other;
        // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 distinct, unlike ==.
        return Double.compare(this.highest, that.highest) == 0
                && Double.compare(this.lowest, that.lowest) == 0
                && Double.compare(this.middle, that.middle) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from highest's hash times 31, folds lowest in through A1.g_2.f, then adds
        // middle's hash.
        return Double.hashCode(this.middle) + A1.g_2.f(this.lowest, Double.hashCode(this.highest) * 31, 31);
    }

    @Override
    public final String toString() {
        double highestValue = this.highest;
        double lowestValue = this.lowest;
        // For (2.0, 1.0, 1.5) this yields HighestLowestMiddle(highest=2.0, lowest=1.0,
        // middle=1.5).
        StringBuilder sb = new StringBuilder("HighestLowestMiddle(highest=");
        sb.append(highestValue);
        sb.append(", lowest=");
        sb.append(lowestValue);
        sb.append(", middle=");
        sb.append(this.middle);
        sb.append(")");
        return sb.toString();
    }
}
