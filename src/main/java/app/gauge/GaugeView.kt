/*
 * A circular gauge view. onDraw draws a ring oval, then rotates the canvas to lay out minor and
 * major ticks with value labels, then draws needle bitmaps rotated from value. The needle bitmaps
 * are cached in shared Logger fields. onSizeChanged rebuilds them whenever the view size differs
 * from the cached size, and onDraw builds them if they are still null. onSizeChanged also sets
 * tick margin and lengths from the width. Callers must set the remaining properties and gaugeType
 * before the first draw.
 */
package app.gauge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.telvilor.coreui.R
import util.Logger
import com.tallelix.coreui.gauge.GaugeType

class GaugeView : View {
    var ringStrokeWidth = 0f
    var minorTickStrokeWidth = 0f
    var majorTickStrokeWidth = 0f
    var tickColor = 0
    var ringColor = 0
    var subdivisions = 0
    var majorTickInterval = 0
    var tickCount = 0
    var tickRotation = 0f
    /**
     * Margin and both tick lengths are overwritten by onSizeChanged, so values set before a size
     * change are lost.
     */
    var tickMargin = 0
    var minorTickLength = 0
    var majorTickLength = 0
    var minValue = 0f
    var maxValue = 0f
    var value = 0f
    var showDecimals = false
    /**
     * Must be assigned before the first onDraw, since reading an unset lateinit throws.
     */
    lateinit var gaugeType: GaugeType

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr : Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Rotation in degrees of altimeter needle 1, 2 or 3 for the current value
    fun computeAngle(gauge: Int): Float {
        // For example, with maxValue 10000 and value 2500: needle 1 gets 500/1000 = 0.5 turn
        // (180°), needle 2 gets 0.25 (90°), and needle 3 gets 250/10000 = 0.025 (9°).
        val angle : Float = when(gauge) {
            1 -> (value % 1000)/ (maxValue / 10)
            2 -> (value % 10000) / maxValue
            3 -> ((value / 10) % 10000) / maxValue
            else -> 0F
        }
        return angle * 360f
    }

    /**
     * Rasterises the drawable at its intrinsic size into an ARGB_8888 bitmap, which callers then
     * scale to the view size.
     */
    fun loadDrawableBitmap(drawableResId: Int): Bitmap {
        val drawable: Drawable = resources.getDrawable(drawableResId)
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width: Float = this.getWidth().toFloat()
        val gaugeDimen = this.ringStrokeWidth * 2
        val height: Float = this.getHeight().toFloat() - gaugeDimen
        // The oval is inset by one stroke width on the left and top and by two on the right and
        // bottom. For width 200 and stroke 5, it spans x 5 to 190.
        val rectF = RectF(this.ringStrokeWidth, this.ringStrokeWidth, width - gaugeDimen, height)
        val ringPaint = Paint()
        ringPaint.isAntiAlias = true
        ringPaint.strokeWidth = this.ringStrokeWidth
        ringPaint.color = this.ringColor
        ringPaint.style = Paint.Style.STROKE
        canvas.drawOval(rectF, ringPaint)

        val minorTickPaint = Paint()
        minorTickPaint.isAntiAlias = true
        minorTickPaint.strokeWidth = this.minorTickStrokeWidth
        minorTickPaint.color = this.tickColor
        minorTickPaint.style = Paint.Style.STROKE
        minorTickPaint.strokeCap = Paint.Cap.ROUND

        val majorTickPaint = Paint()
        majorTickPaint.isAntiAlias = true
        majorTickPaint.strokeWidth = this.majorTickStrokeWidth
        majorTickPaint.color = this.tickColor
        majorTickPaint.style = Paint.Style.STROKE
        majorTickPaint.strokeCap = Paint.Cap.ROUND
        // The loop rotates the canvas cumulatively. restore() undoes that, so the needles below
        // are drawn unrotated.
        canvas.save()

        // Ticks are drawn at the top and the canvas is rotated after each one
        for (i in 0 until tickCount) {
            // This is a y offset from the top of the view, where every tick starts; each tick runs
            // straight down at the horizontal centre.
            val ringRadius = tickMargin + this.ringStrokeWidth * 2
            // Integer modulo means majorTickInterval must be nonzero, or drawing throws
            // ArithmeticException.
            if (i % majorTickInterval != 0) canvas.drawLine(
                canvas.width.toFloat() * 0.5f,  ringRadius, canvas.width.toFloat() * 0.5f,  ringRadius + this.minorTickLength,
                minorTickPaint
            )
            else {
                canvas.drawLine(
                    canvas.width.toFloat() * 0.5f, ringRadius, canvas.width.toFloat() * 0.5f, ringRadius + this.majorTickLength,
                    majorTickPaint
                )
                // This local shadows the value property only inside the loop; the needle code
                // after the loop reads the property.
                var value = when(gaugeType) {
                    GaugeType.BAROMETER -> {
                        // Scale starts at mid-range and wraps around past the maximum
                        var tickValue = ((maxValue + minValue) / 2) + ((i/10f) / subdivisions) * (maxValue-minValue)
                        // With min 950, max 1050, subdivisions 10: tick 30 gives 1000 + 0.3*100 =
                        // 1030. Tick 80 gives 1080, which wraps to 950 + 30 = 980.
                        if (tickValue > maxValue) tickValue = minValue + (tickValue - maxValue)
                        tickValue
                    }
                    // With min 0, max 10000, subdivisions 10: tick 20 gives 0.2 * (10 - 0) + 0 =
                    // 2.
                    GaugeType.ALTIMETER -> ((i/10f) / subdivisions) * ((maxValue/1000)-(minValue/1000)) + minValue
                }
                // Values under 10 get two decimals, others one. Without decimals the value is
                // truncated by toInt. String.format uses the default locale, so the decimal
                // separator can vary.
                var tvalue = if (showDecimals) {
                    if (value < 10) String.format("%.2f",value) else String.format("%.1f",value)
                } else String.format("%d", value.toInt())

                val tickY = ringRadius + this.majorTickLength + tickMargin
                val textPaint = Paint()
                textPaint.color = tickColor
                textPaint.textSize = when(gaugeType) {
                    // Text size scales with canvas width: width 400 gives 20 for the barometer and
                    // about 26.7 for the altimeter.
                    GaugeType.BAROMETER -> canvas.width/20f
                    GaugeType.ALTIMETER -> canvas.width/15f
                }
                val textBound = Rect()
                textPaint.getTextBounds(tvalue, 0, tvalue.length, textBound)
                // The label is centred horizontally. Its baseline sits one text height below
                // tickY, so its top lands near tickY, one margin under the major tick.
                val xPos = (canvas.width / 2f) - (textBound.width() / 2f)
                val yPos = tickY + textBound.height()
                canvas.drawText(tvalue, xPos, yPos, textPaint)
            }
            // Each tick is rotated about the view centre, so tick i ends up at i * tickRotation
            // degrees. For example, 100 ticks at 3.6° cover a full circle.
            canvas.rotate(tickRotation, canvas.width.toFloat() * 0.5f, canvas.height.toFloat() * 0.5f)
        }
        canvas.restore()

        when(gaugeType) {
            GaugeType.BAROMETER -> {
                val pressurePaint = Paint()
                pressurePaint.isAntiAlias = true
                pressurePaint.isFilterBitmap = true
                pressurePaint.isDither = true
                // Any exception here is swallowed, so a failed bitmap build only leaves the needle
                // out of this frame.
                try {
                    // This is a fallback for when onSizeChanged has not filled the cache; it
                    // scales the bitmap to the current canvas size.
                    if (Logger.barometerBitmap == null) {
                        Logger.barometerBitmap = Bitmap.createScaledBitmap(
                            loadDrawableBitmap(R.drawable.needle_barometer),
                            canvas.width, canvas.height, true
                        )
                    }

                    // Upper half of the range turns clockwise from the top, lower half counter-clockwise
                    var degrees = when {
                        (value in (((maxValue+minValue)/2)..maxValue)) -> ((value - ((maxValue+minValue)/2)) / (maxValue - ((maxValue+minValue)/2))) * 180
                        else -> -(180 - ((value - minValue) / (((maxValue+minValue)/2)-minValue)) * 180)
                    }

                    when {
                        // The mid-range value points straight up. With min 950 and max 1050: 1025
                        // gives (25/50)*180 = 90°, 975 gives -(180 - 90) = -90°, and 900 gives
                        // -360°, which is clamped to -180°.
                        degrees < -180 -> degrees = -180f
                        degrees > 180 -> degrees = 180f
                    }

                    val pressureNeedle = Matrix()
                    // The bitmap is scaled to the full canvas, so rotating about the canvas centre
                    // turns the needle about its hub.
                    pressureNeedle.postRotate(degrees, canvas.width/2f, canvas.height/2f)
                    Logger.barometerBitmap?.let { canvas.drawBitmap(it, pressureNeedle, pressurePaint) }
                } catch (e: Exception) {
                }
            }
            GaugeType.ALTIMETER -> {
                val altitudePaint = Paint()
                altitudePaint.isAntiAlias = true
                altitudePaint.isFilterBitmap = true
                altitudePaint.isDither = true
                try {
                    // Only the first bitmap is checked, so all three are rebuilt together whenever
                    // it is null.
                    if (Logger.altimeterBitmap1 == null) {
                        Logger.altimeterBitmap1 = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(resources, R.drawable.needle_altimeter_1),
                            canvas.width, canvas.height, true
                        )
                        Logger.altimeterBitmap2 = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(resources, R.drawable.needle_altimeter_2),
                            canvas.width, canvas.height, true
                        )
                        Logger.altimeterBitmap3 = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(resources, R.drawable.needle_altimeter_3),
                            canvas.width, canvas.height, true
                        )
                    }

                    val altitudeNeedle1 = Matrix().apply {
                        postRotate(computeAngle(1), canvas.width / 2f, canvas.height / 2f)
                    }
                    val altitudeNeedle2 = Matrix().apply {
                        postRotate(computeAngle(2), canvas.width / 2f, canvas.height / 2f)
                    }
                    val altitudeNeedle3 = Matrix().apply {
                        postRotate(computeAngle(3), canvas.width / 2f, canvas.height / 2f)
                    }

                    // Drawing order 3, 2, 1 leaves needle 1 on top.
                    Logger.altimeterBitmap3?.let { canvas.drawBitmap(it, altitudeNeedle3, altitudePaint) }
                    Logger.altimeterBitmap2?.let { canvas.drawBitmap(it, altitudeNeedle2, altitudePaint) }
                    Logger.altimeterBitmap1?.let { canvas.drawBitmap(it, altitudeNeedle1, altitudePaint) }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // For w 500: margin 9, minor tick 15, major tick 28.
        val tickGap = (w * 0.018f).toInt()
        try {
            tickMargin = tickGap
            minorTickLength = (w * 0.03f).toInt()
            majorTickLength = (w * 0.056f).toInt()
            // The bitmaps are rebuilt when either width or height differs from the cached size.
            if (w != Logger.cachedWidth || h != Logger.cachedHeight) {
                // These cache fields are shared by every GaugeView, so views of different sizes
                // force each other to rebuild.
                Logger.cachedWidth = w
                Logger.cachedHeight = h

                // All four needle bitmaps are rebuilt regardless of gaugeType.
                Logger.barometerBitmap = Bitmap.createScaledBitmap(
                    loadDrawableBitmap(R.drawable.needle_barometer),
                    w, h, true
                )
                Logger.altimeterBitmap1 = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.needle_altimeter_1),
                    w, h, true
                )
                Logger.altimeterBitmap2 = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.needle_altimeter_2),
                    w, h, true
                )
                Logger.altimeterBitmap3 = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.needle_altimeter_3),
                    w, h, true
                )
            }
        } catch (e: Exception) { }
    }

    companion object {
        @JvmStatic
        val TAG: String
            get() = "c"
    }
}
