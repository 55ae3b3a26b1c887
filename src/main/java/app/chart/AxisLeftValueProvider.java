/*
 * Implements J7.c_2 by reading field B of the chart's left axis. The dataSet and provider
 * arguments are ignored, and both mode branches return that same value.
 */
package app.chart;

public final class AxisLeftValueProvider implements J7.c_2 {
    public final int mode;
    public final G7.c_2 chart;

    public AxisLeftValueProvider(G7.c_2 chart, int mode) {
        this.mode = mode;
        this.chart = chart;
    }

    @Override
    public final float a(I7.e_2 dataSet, G7.c_2 provider) {
        switch (this.mode) {
            case 0:
                return this.chart.getAxisLeft().B;
            default:
                return this.chart.getAxisLeft().B;
        }
    }
}
