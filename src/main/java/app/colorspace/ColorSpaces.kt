/*
 * Converts a color-space description into a platform android.graphics.ColorSpace. Well-known specs
 * map directly to the platform's named spaces. The BT.2020 HLG and PQ variants are looked up as
 * named spaces only on API 34 and later. Any other RGB spec is built from its own primaries, white
 * point and transfer functions, and a spec that is neither named nor RGB resolves to sRGB.
 */
package app.colorspace

import android.graphics.ColorSpace
import android.os.Build
import app.colorspec.ColorSpaceSpec
import app.colorspec.ColorSpaceSpecs
import app.colorspec.RgbColorSpaceSpec

object ColorSpaces {
    @JvmStatic
    fun ColorSpaceSpec.toColorSpace(): ColorSpace {
        return when (this) {
            ColorSpaceSpecs.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
            ColorSpaceSpecs.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
            ColorSpaceSpecs.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
            ColorSpaceSpecs.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            ColorSpaceSpecs.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            ColorSpaceSpecs.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
            ColorSpaceSpecs.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            ColorSpaceSpecs.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            ColorSpaceSpecs.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            ColorSpaceSpecs.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            ColorSpaceSpecs.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            ColorSpaceSpecs.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            ColorSpaceSpecs.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            ColorSpaceSpecs.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            ColorSpaceSpecs.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            ColorSpaceSpecs.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            else -> {
                // BT2020_HLG and BT2020_PQ exist in ColorSpace.Named only from API 34, so this
                // lookup is guarded. Below that level, or when the inner when yields null, control
                // continues to the RGB construction below instead of returning.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    when (this) {
                        ColorSpaceSpecs.Bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                        ColorSpaceSpecs.Bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                        else -> null
                    }?.let { return it }
                }
                if (this is RgbColorSpaceSpec) {
                    val whitePointValues = whitePoint.toFloatArray()
                    // Parametric transfer functions when available, otherwise the spec's own OETF/EOTF.
                    transferParameters?.let {
                        // Copies the spec's coefficients and gamma into the platform's parametric
                        // form. A null transferParameters skips this step and leads to the
                        // function-based constructor further down.
                        ColorSpace.Rgb.TransferParameters(
                            it.a,
                            it.b,
                            it.c,
                            it.d,
                            it.e,
                            it.f,
                            it.gamma,
                        )
                    }?.let { transferParams ->
                        return ColorSpace.Rgb(
                            name,
                            this.primaries,
                            whitePointValues,
                            transferParams,
                        )
                    }
                    // Without parametric coefficients, the spec's OETF and EOTF are wrapped as
                    // operators, and the spec's min and max bound the valid component range of the
                    // resulting space.
                    ColorSpace.Rgb(
                        name,
                        this.primaries,
                        whitePointValues,
                        TransferFunctionOperator(this.oetf, 0),
                        TransferFunctionOperator(this.eotf, 1),
                        this.min,
                        max,
                    )
                } else {
                    // A non-RGB spec that matched no named case falls back to sRGB instead of
                    // failing.
                    ColorSpace.get(ColorSpace.Named.SRGB)
                }
            }
        }
    }
}
