package app.format;

/**
 * format delegates to formatValue, which defaults to String.valueOf.
 */
public abstract class FloatFormatter {
    public String format(float value) {
        float value2 = value;
        return formatValue(value2);
    }

    public String formatValue(float value) {
        return String.valueOf(value);
    }
}
