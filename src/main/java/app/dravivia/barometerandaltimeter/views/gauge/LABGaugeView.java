/*
 * Draws a round barometer or altimeter dial: a translucent outer ring, a circle of ticks with
 * numeric labels at the major ones, one or three rotated needle images, and an optional dot at an
 * indicator value. Callers choose the type and range with setGauge and push readings with
 * setValue, and both trigger a redraw. onSizeChanged derives the margin and tick lengths from the
 * width, and onDraw reads them, so those lengths are zero before the first size pass. The tick
 * count, angle step, range and current reading are fields shared by every drawing helper.
 */
package app.dravivia.barometerandaltimeter.views.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanoria.android.barometer.altimeter.R;

import java.util.Arrays;

import gauge.GaugeType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LABGaugeView extends View {

    /**
     * Reads three colours from resources and defaults to a barometer with 11 major times 10 minor
     * ticks, which is 110 ticks of about 3.27 degrees each. setGauge recomputes these values.
     */
    public LABGaugeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.lineColor = ContextCompat.getColor(context, R.color.gauge_view_line_color);
        this.transparentLineColor = ContextCompat.getColor(context, R.color.gauge_view_line_color_transparent);
        this.calibrationColor = ContextCompat.getColor(context, R.color.calibrationColor);
        this.majorTickCount = 11;
        this.minorTicksPerMajor = 10;
        // angleStep and the tick loop both depend on this product, so it must be recomputed
        // whenever majorTickCount changes, as setGauge does.
        this.totalTickCount = this.majorTickCount * this.minorTicksPerMajor;
        this.angleStep = 360f / this.totalTickCount;
        this.gaugeType = GaugeType.BAROMETER;
    }

    public static final Companion Companion = new Companion(null);
    private static final String TAG;

    /**
     * These initializers run before the constructor body, turning dimension resources into pixel
     * sizes held as floats.
     */
    private float ovalLineThickness = getResources().getDimensionPixelSize(R.dimen.gauge_oval_line_thickness);
    private float thinLineThickness = getResources().getDimensionPixelSize(R.dimen.gauge_scale_thin_line_thickness);
    private float thickLineThickness = getResources().getDimensionPixelSize(R.dimen.gauge_scale_thick_line_thickness);
    private float calibrationIndicatorSize = getResources().getDimensionPixelSize(R.dimen.gauge_calibration_indicator_size);

    private float currentValue;
    private boolean showDecimals;
    private float maxValue;
    private float minValue;
    private int margin;
    private int majorTickLength;
    private int minorTickLength;
    private int lineColor;
    private int transparentLineColor;
    private int calibrationColor;
    private int majorTickCount;
    private int minorTicksPerMajor;
    private int totalTickCount;
    private float angleStep;
    /**
     * Nullable; while it is null, drawIndicatorDot draws nothing.
     */
    private Float needleValue;
    private GaugeType gaugeType;

    public LABGaugeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    static {
        // Computed once when the class loads, so every call to getLOG_TAG returns the same string.
        String simpleName = LABGaugeView.class.getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        TAG = simpleName;
    }

    public static final String getLOG_TAG() {
        return TAG;
    }

    /**
     * Goes through Companion.getTag, which calls getLOG_TAG, so both getters return TAG.
     */
    public static final String getTAG() {
        return Companion.getTag();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return LABGaugeView.getLOG_TAG();
        }


        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Needle 1 turns once per tenth of the maximum, needles 2 and 3 once per maximum and per ten maxima.
    private final float getNeedleRotation(int needle) {
        float value;
        if (needle != 1) {
            if (needle != 2) {
                if (needle != 3) {
                    return 0.0f;
                }
                value = currentValue / 10.0f;
            } else {
                value = currentValue;
            }
            // With maxValue 10000 and currentValue 2500, needle 2 gets 2500 / 10000 * 360 = 90
            // degrees and needle 3 gets 250 / 10000 * 360 = 9 degrees. Any needle number other
            // than 1, 2 or 3 returns 0.
            return (value % 10000.0f) / maxValue * 360.0f;
        }
        // Same example for needle 1: 2500 % 1000 = 500, and 500 / 1000 * 360 = 180 degrees.
        return ((currentValue % 1000.0f) / (maxValue / 10.0f)) * 360.0f;
    }

    /**
     * Centres the text horizontally on the canvas. It adds the text bounds height to top so the
     * glyphs hang below top rather than resting on it. The size follows canvas width, larger for
     * the altimeter (width / 15 against width / 20); any other type keeps the Paint default size.
     */
    private final void drawScaleLabel(Canvas canvas, String text, float top) {
        if (canvas != null) {
            Paint paint = new Paint();
            paint.setColor(this.lineColor);
            switch (this.gaugeType) {
                case BAROMETER:
                    paint.setTextSize(((float) canvas.getWidth()) / 20.0f);
                    break;
                case ALTIMETER:
                    paint.setTextSize(((float) canvas.getWidth()) / 15.0f);
                    break;
                default:
                    break;
            }
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            canvas.drawText(text, (((float) canvas.getWidth()) / 2.0f) - (((float) rect.width()) / 2.0f), top + ((float) rect.height()), paint);
        }
    }

    /**
     * Each tick is drawn straight up at the top centre, then the canvas turns by angleStep about
     * its centre, so tick n lands at n times angleStep clockwise from twelve o'clock. save and
     * restore undo the full turn of the loop, so needles and the dot are drawn unrotated.
     */
    private final void drawScaleTicks(Canvas canvas) {
        if (canvas != null) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(this.thinLineThickness);
            paint.setColor(this.lineColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setStrokeWidth(this.thickLineThickness);
            paint2.setColor(this.lineColor);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeCap(Paint.Cap.ROUND);
            canvas.save();
            int lastTick = this.totalTickCount - 1;
            // Guards a zero tick count, which would otherwise loop with no end condition.
            if (lastTick >= 0) {
                int tick = 0;
                while (true) {
                    int nextTick = tick + 1;
                    // Starts below the margin plus twice the ring thickness so ticks clear the
                    // outer ring.
                    float top = ((float) this.margin) + (this.ovalLineThickness * ((float) 2));
                    // Ticks 0, 10, 20 and so on, every minorTicksPerMajor-th one, are major: thick
                    // and labelled.
                    if (tick % this.minorTicksPerMajor != 0) {
                        canvas.drawLine(((float) canvas.getWidth()) * 0.5f, top, ((float) canvas.getWidth()) * 0.5f, ((float) this.minorTickLength) + top, paint);
                    } else {
                        canvas.drawLine(((float) canvas.getWidth()) * 0.5f, top, ((float) canvas.getWidth()) * 0.5f, ((float) this.majorTickLength) + top, paint2);
                        float scaleValue = getScaleValue(tick);
                        // With decimals, 9.5 gives "9.50" and 1013.2 gives "1013.2". Without
                        // decimals the value is truncated, so 1013.7 gives "1013". String.format
                        // uses the default locale, so the decimal separator may be a comma.
                        String format = this.showDecimals ? scaleValue < 10.0f ? String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(scaleValue)}, 1)) : String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(scaleValue)}, 1)) : String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) scaleValue)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        // The label sits one margin below the end of the major tick and, being
                        // drawn on the rotated canvas, turns with its tick.
                        drawScaleLabel(canvas, format, top + ((float) this.majorTickLength) + ((float) this.margin));
                    }
                    canvas.rotate(this.angleStep, ((float) canvas.getWidth()) * 0.5f, ((float) canvas.getHeight()) * 0.5f);
                    if (tick == lastTick) {
                        break;
                    }
                    tick = nextTick;
                }
            }
            canvas.restore();
        }
    }

    private final float getAltimeterScaleValue(int tick) {
        // For a major tick, tick / 10 is its index. With min 0, max 10000 and 10 majors, tick 30
        // gives (10 - 0) * (3 / 10) = 3.
        return minValue + ((maxValue / 1000.0f - minValue / 1000.0f) * ((((float) tick) / 10.0f) / ((float) majorTickCount)));
    }

    // The scale starts at the middle of the range and wraps past the maximum back to the minimum.
    private final float getBarometerScaleValue(int tick) {
        // Example with min 950, max 1050 and 11 majors: middle is 1000, so tick 0 gives 1000. Tick
        // 60 gives an offset of 100 * 6 / 11 ≈ 54.5, so the value is 1054.5.
        float middle = (maxValue + minValue) / 2;
        float max = maxValue;
        float min = minValue;
        float offset = (max - min) * ((((float) tick) / 10.0f) / ((float) majorTickCount));
        float value = middle + offset;
        // 1054.5 exceeds 1050, so it wraps to 4.5 + 950 = 954.5. Below totalTickCount the offset
        // stays under the full range, so one subtraction is enough.
        return value > max ? (value - max) + min : value;
    }

    private final float getScaleValue(int tick) {
        switch (gaugeType) {
            case BAROMETER:
                return getBarometerScaleValue(tick);
            case ALTIMETER:
                return getAltimeterScaleValue(tick);
            default:
                // Reached only for a GaugeType constant other than these two.
                throw new NoWhenBranchMatchedException();
        }
    }

    // Middle of the range maps to 0 degrees, the maximum to 180 and the minimum to -180.
    private final float valueToAngle(float value) {
        float max = maxValue;
        float min = minValue;
        float middle = (max + min) / 2;
        // From middle to max the angle rises linearly from 0 to 180. Every other value, including
        // one above max, uses the lower formula. With 950 to 1050, 1025 gives 90 and 975 gives
        // -(180 - 25 / 50 * 180) = -90. A value of 1060 falls through to 216, which
        // drawBarometerNeedle clamps to 180.
        if (value <= max && value >= middle) {
            return ((value - middle) / (max - middle)) * 180.0f;
        }
        return -(180.0f - (((value - min) / (middle - min)) * 180.0f));
    }

    /**
     * Renders the Drawable into an ARGB_8888 bitmap at its intrinsic size. This works for any
     * Drawable type, whereas BitmapFactory.decodeResource only decodes bitmap image files.
     */
    private final Bitmap loadNeedleBitmap(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        Canvas canvas = new Canvas();
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(createBitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "bitmap");
        return createBitmap;
    }

    /**
     * Decodes and scales all three images on every draw. Scaling each to the full canvas makes its
     * centre the canvas centre, which is the rotation pivot. Any exception ends needle drawing for
     * that frame without propagating.
     */
    private final void drawAltimeterNeedles(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        if (canvas != null) {
            try {
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.needle_altimeter_1), canvas.getWidth(), canvas.getHeight(), true);
                Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.needle_altimeter_2), canvas.getWidth(), canvas.getHeight(), true);
                Bitmap createScaledBitmap3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.needle_altimeter_3), canvas.getWidth(), canvas.getHeight(), true);
                Matrix matrix = new Matrix();
                matrix.postRotate(getNeedleRotation(1), ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
                Matrix matrix2 = new Matrix();
                matrix2.postRotate(getNeedleRotation(2), ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
                Matrix matrix3 = new Matrix();
                matrix3.postRotate(getNeedleRotation(3), ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
                // Drawn in the order 3, 2, 1, so needle 1 ends up on top.
                canvas.drawBitmap(createScaledBitmap3, matrix3, paint);
                canvas.drawBitmap(createScaledBitmap2, matrix2, paint);
                canvas.drawBitmap(createScaledBitmap, matrix, paint);
            } catch (Exception unused) {
            }
        }
    }

    private final void drawBarometerNeedle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        if (canvas != null) {
            try {
                Bitmap bitmap = loadNeedleBitmap(R.drawable.needle_barometer);
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, canvas.getWidth(), canvas.getHeight(), true);
                float valueToAngle = valueToAngle(currentValue);
                // Keeps out-of-range readings from turning the needle past the bottom of the dial;
                // see the 216-degree example in valueToAngle.
                if (valueToAngle < -180.0f) {
                    valueToAngle = -180.0f;
                } else if (valueToAngle > 180.0f) {
                    valueToAngle = 180.0f;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(valueToAngle, ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
                canvas.drawBitmap(createScaledBitmap, matrix, paint);
            } catch (Exception unused) {
            }
        }
    }

    private final void drawOuterRing(Canvas canvas) {
        // Uses the view size rather than the canvas size. A stroke straddles its path, so
        // insetting by the full thickness keeps the whole ring inside the bounds.
        RectF rectF = new RectF(this.ovalLineThickness, this.ovalLineThickness, ((float) getWidth()) - this.ovalLineThickness, ((float) getHeight()) - this.ovalLineThickness);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(this.ovalLineThickness);
        paint.setColor(this.transparentLineColor);
        paint.setStyle(Paint.Style.STROKE);
        if (canvas != null) {
            canvas.drawOval(rectF, paint);
        }
    }

    private final void drawIndicatorDot(Canvas canvas) {
        if (canvas != null) {
            Float indicatorValue = this.needleValue;
            if (indicatorValue != null) {
                // valueToAngle puts 0 at twelve o'clock, but cos and sin start at three o'clock,
                // hence minus 90. Because screen y grows downward, positive angles run clockwise,
                // matching the tick rotation. A value at the middle gives -90, which places the
                // dot at (width / 2, ring thickness).
                float valueToAngle = valueToAngle(indicatorValue.floatValue()) - 90.0f;
                double angleDegrees = (double) valueToAngle;
                // x and y use separate radii, so in a non-square view the dot follows an ellipse
                // just inside the ring.
                PointF pointF = new PointF((float) ((((float) canvas.getWidth()) / 2.0f) + ((((float) canvas.getWidth()) / 2.0f) - this.ovalLineThickness) * Math.cos(Math.toRadians(angleDegrees))), (float) ((((float) canvas.getHeight()) / 2.0f) + ((((float) canvas.getHeight()) / 2.0f) - this.ovalLineThickness) * Math.sin(Math.toRadians(angleDegrees))));
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.calibrationColor);
                canvas.drawOval(new RectF(pointF.x - (this.calibrationIndicatorSize / 2.0f), pointF.y - (this.calibrationIndicatorSize / 2.0f), pointF.x + (this.calibrationIndicatorSize / 2.0f), pointF.y + (this.calibrationIndicatorSize / 2.0f)), paint);
            }
        }
    }

    private final void drawNeedles(Canvas canvas) {
        switch (this.gaugeType) {
            case BAROMETER:
                drawBarometerNeedle(canvas);
                return;
            case ALTIMETER:
                drawAltimeterNeedles(canvas);
                return;
            default:
                return;
        }
    }

    /**
     * An altimeter gets 10 majors, which is 100 ticks of 3.6 degrees each. The reading resets to
     * the middle of the range, for example 1000 for 950 to 1050, only while it is exactly 0, so an
     * earlier reading is kept but a real reading of 0 is replaced.
     */
    public final void setGauge(GaugeType gaugeType, float minValue, float maxValue, boolean showDecimals) {
        Intrinsics.checkNotNullParameter(gaugeType, "gaugeType");
        this.gaugeType = gaugeType;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.showDecimals = showDecimals;
        switch (gaugeType) {
            case BAROMETER:
                this.majorTickCount = 11;
                break;
            case ALTIMETER:
                this.majorTickCount = 10;
                break;
            default:
                break;
        }
        this.totalTickCount = this.majorTickCount * this.minorTicksPerMajor;
        this.angleStep = 360.0f / this.totalTickCount;
        if (this.currentValue == 0.0f) {
            this.currentValue = (maxValue + minValue) / 2.0f;
        }
        invalidate();
    }

    /**
     * Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0,
     * before delegating.
     */
    public LABGaugeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later layers paint over earlier ones: ring, then ticks, then needles, then the indicator
        // dot.
        super.onDraw(canvas);
        drawOuterRing(canvas);
        drawScaleTicks(canvas);
        drawNeedles(canvas);
        drawIndicatorDot(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // All three lengths follow the width only and are truncated to int. A width of 500 gives a
        // margin of 9, a minor tick of 15 and a major tick of 28.
        this.margin = (int) (((float) width) * 0.018f);
        this.minorTickLength = (int) (((float) width) * 0.03f);
        this.majorTickLength = (int) (((float) width) * 0.056f);
    }

    /**
     * No range check happens here; the barometer needle clamps its angle and the altimeter needles
     * wrap through their modulo.
     */
    public final void setValue(float value) {
        this.currentValue = value;
        invalidate();
    }
}
