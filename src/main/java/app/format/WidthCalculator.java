/*
 * Contract that computes a float width from a chart data set and its provider.
 */
package app.format;

import chartdata.ChartDataSet;

import chartprovider.ChartDataProvider;

public interface WidthCalculator {
    float calculateWidth(ChartDataSet chartDataSet, ChartDataProvider chartDataProvider);
}
