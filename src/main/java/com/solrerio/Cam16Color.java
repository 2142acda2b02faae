/*
 * Converts an ARGB integer into CAM16 appearance attributes under a ViewingConditions instance and
 * keeps the hue in degrees and the chroma. fromInt runs the whole pipeline: it linearizes the
 * 8-bit channels, mixes them into x, y and z, applies CAM16_MATRIX and the per-channel adaptation
 * factors, and compresses each channel. It then derives the opponent coordinates, hue, lightness
 * and chroma from those values. Instances are read back through getHue and getChroma.
 */
package com.solrerio;

import com.google.android.material.color.utilities.ColorUtils;

public final class Cam16Color {
    public final double chroma;
    public final double hue;

    /**
     * fromInt multiplies each row term by term with (x, y, z) and sums the products, giving the
     * red, green and blue responses that getRgbD then scales.
     */
    public static final double[][] CAM16_MATRIX = {
            new double[]{0.401288d, 0.650173d, -0.051461d},
            new double[]{-0.250268d, 1.204414d, 0.045854d},
            new double[]{-0.002079d, 0.048952d, 0.953127d}
    };

    public static final double[][] CAM16_INVERSE_MATRIX = {
            new double[]{1.8620678d, -1.0112547d, 0.14918678d},
            new double[]{0.38752654d, 0.62144744d, -0.00897398d},
            new double[]{-0.0158415d, -0.03412294d, 1.0499644d}
    };

    // Converts an ARGB color into CAM16 attributes under the given viewing conditions.
    public static Cam16Color fromInt(int argb, ViewingConditions viewingConditions) {
        // Each 8-bit channel is taken by shifting and masking with 0xff, so the alpha byte never
        // enters the conversion; for example, 0xFF336699 yields 0x33, 0x66 and 0x99 before
        // linearization.
        double red = ColorUtils.linearized(argb >> 16 & 0xff);
        double green = ColorUtils.linearized(argb >> 8 & 0xff);
        double blue = ColorUtils.linearized(argb & 0xff);
        double[] row0 = Cam16Color.CAM16_MATRIX[0];
        double m00 = row0[0];
        // The three weighted sums of linear RGB form x, y and z, and each CAM16_MATRIX row is
        // multiplied into them term by term, interleaved with computing the sums.
        double x = (0.41233895d * red) + (0.35762064d * green) + (0.18051042d * blue);
        double r0 = m00 * x;
        double m01 = row0[1];
        double y = (0.2126d * red) + (0.7152d * green) + (0.0722d * blue);
        double r1 = m01 * y;
        double m02 = row0[2];
        double z = (red * 0.01932141d) + (green * 0.11916382d) + (blue * 0.95034478d);
        double r2 = m02 * z;
        double[] row1 = Cam16Color.CAM16_MATRIX[1];
        double g0 = row1[0] * x;
        double g1 = row1[1] * y;
        double g2 = row1[2] * z;
        double[] row2 = Cam16Color.CAM16_MATRIX[2];
        double bl0 = x * row2[0];
        double bl1 = y * row2[1];
        double bl2 = z * row2[2];
        // The per-channel factors from the viewing conditions scale each response, so the same
        // color gives different results under different conditions.
        double redD = (r0 + r1 + r2) * viewingConditions.getRgbD()[0];
        double greenD = (g0 + g1 + g2) * viewingConditions.getRgbD()[1];
        double blueD = (bl0 + bl1 + bl2) * viewingConditions.getRgbD()[2];
        // The power is taken on the absolute value because a negative base raised to 0.42 gives
        // NaN; signum restores the sign on the following lines.
        double redF = Math.pow((viewingConditions.getFl() * Math.abs(redD)) / 100.0d, 0.42d);
        double greenF = Math.pow((viewingConditions.getFl() * Math.abs(greenD)) / 100.0d, 0.42d);
        double blueF = Math.pow((viewingConditions.getFl() * Math.abs(blueD)) / 100.0d, 0.42d);
        // Each compressed response stays below 400 in magnitude, because f/(f+27.13) is under 1
        // for any nonnegative f.
        double redA = ((Math.signum(redD) * 400.0d) * redF) / (redF + 27.13d);
        double greenA = ((Math.signum(greenD) * 400.0d) * greenF) / (greenF + 27.13d);
        double blueA = ((Math.signum(blueD) * 400.0d) * blueF) / (blueF + 27.13d);
        double a = ((11.0d * redA) + ((-12.0d) * greenA) + blueA) / 11.0d;
        double b = ((redA + greenA) - (blueA * 2.0d)) / 9.0d;
        // atan2 returns an angle from -180 to 180 degrees, so a negative angle is shifted into
        // range; for example, -90 becomes 270.
        double degrees = Math.toDegrees(Math.atan2(b, a));
        if (degrees < 0.0d) {
            degrees += 360.0d;
        } else if (degrees >= 360.0d) {
            degrees += -360.0d;
        }
        double achromatic = (((20.0d * greenA) + (redA * 40.0d)) + blueA) / 20.0d;
        double radians = Math.toRadians(degrees);
        // Lightness compares the achromatic response against getAw; an achromatic value equal to
        // getAw/getNbb gives a base of 1 and therefore a lightness of exactly 100.
        double lightness = Math.pow((achromatic * viewingConditions.getNbb()) / viewingConditions.getAw(), viewingConditions.getZ() * 0.69d) * 100.0d;
        double brightness = Math.sqrt(lightness / 100.0d) * 5.797101449275363d * (viewingConditions.getAw() + 4.0d) * viewingConditions.getFlRoot();
        double weightedSum = (((20.0d * redA) + (greenA * 20.0d)) + (blueA * 21.0d)) / 20.0d;
        // Hues below 20.14 degrees are raised by 360 before the cosine, so a hue of 10 is
        // evaluated as 370 degrees; the result then grows with the opponent magnitude hypot(a, b).
        double eccentricity = (Math.cos(Math.toRadians(degrees < 20.14d ? degrees + 360.0d : degrees) + 2.0d) + 3.8d) * 0.25d * 3846.153846153846d * viewingConditions.getNcNcb() * Math.hypot(a, b);
        double alpha = Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d) * Math.pow(eccentricity / (weightedSum + 0.305d), 0.9d);
        // Chroma scales with the square root of lightness, so a lightness of 0 gives a chroma of 0
        // for any finite alpha.
        double chroma = alpha * Math.sqrt(lightness / 100.0d);
        double colorfulness = chroma * viewingConditions.getFlRoot();
        double saturation = Math.sqrt(alpha * 0.69d / (viewingConditions.getAw() + 4.0d)) * 50.0d;
        double colorfulnessUcs = Math.log1p(colorfulness * 0.0228d) * 43.859649122807014d;
        return new Cam16Color(degrees, chroma, lightness, brightness, colorfulness, saturation, 1.7000000000000002d * lightness / (1.0d + (0.007d * lightness)), colorfulnessUcs * Math.cos(radians), colorfulnessUcs * Math.sin(radians));
    }

    public Cam16Color(double hue, double chroma, double lightness, double brightness, double colorfulness, double saturation, double lightnessUcs, double aUcs, double bUcs) {
        this.hue = hue;
        this.chroma = chroma;
    }

    public final double getChroma() {
        return this.chroma;
    }

    public final double getHue() {
        return this.hue;
    }
}
