/*
 * Holds one mutable Function1 callback, which is assigned directly through the public field.
 */
package app.chart;

public final class ChartHolder implements N7.d_2 {
    public kotlin.jvm.functions.Function1 callback;
}
