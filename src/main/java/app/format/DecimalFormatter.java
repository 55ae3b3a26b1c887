/*
 * FloatFormatter that formats through the mutable formatter field; a null formatter makes
 * formatValue throw NullPointerException.
 */
package app.format;

import java.text.DecimalFormat;

public final class DecimalFormatter extends FloatFormatter {
    public DecimalFormat formatter;
    public int decimals;

    @Override
    public final String formatValue(float value) {
        return this.formatter.format(value);
    }
}
