package com.solrerio;

/**
 * CAM16 viewing conditions, computed from the white point (XYZ), the adapting luminance (cd/m²),
 * the background's L*, the surround (0 dark to 2 average) and whether the illuminant is
 * discounted.
 */
public final class ViewingConditions {
    private final double aw;
    private final double fl;
    private final double flRoot;
    private final double n;
    private final double nbb;
    private final double ncNcb;
    private final double z;
    private final double[] rgbD;

    public ViewingConditions(double[] whitePoint, double adaptingLuminance, double backgroundLstar, double surround, boolean discountingIlluminant) {
        double[][] m = Cam16Color.CAM16_MATRIX;
        double[] rgbW = new double[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = whitePoint[0] * m[i][0] + whitePoint[1] * m[i][1] + whitePoint[2] * m[i][2];
        }
        double f = 0.8 + surround / 10.0;
        double d = discountingIlluminant ? 1.0 : f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));
        d = Math.max(0.0, Math.min(1.0, d));
        rgbD = new double[3];
        for (int i = 0; i < 3; i++) {
            rgbD[i] = d * (100.0 / rgbW[i]) + 1.0 - d;
        }
        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        fl = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
        n = yFromLstar(backgroundLstar) / whitePoint[1];
        z = 1.48 + Math.sqrt(n);
        nbb = 0.725 / Math.pow(n, 0.2);
        ncNcb = f * nbb;
        double[] rgbA = new double[3];
        for (int i = 0; i < 3; i++) {
            double adapted = Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            rgbA[i] = 400.0 * adapted / (adapted + 27.13);
        }
        aw = (2.0 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * nbb;
        flRoot = Math.pow(fl, 0.25);
    }

    /** Y (0 to 100) of a lightness L*. */
    private static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        return 100.0 * (ft3 > 216.0 / 24389.0 ? ft3 : lstar * 27.0 / 24389.0);
    }

    /** The white's achromatic response. */
    public double getAw() {
        return aw;
    }

    /** The luminance adaptation factor FL. */
    public double getFl() {
        return fl;
    }

    /** FL to the power 0.25. */
    public double getFlRoot() {
        return flRoot;
    }

    /** The background's relative luminance n. */
    public double getN() {
        return n;
    }

    /** The brightness induction factor Nbb. */
    public double getNbb() {
        return nbb;
    }

    /** The chromatic induction factors Nc and Ncb, multiplied. */
    public double getNcNcb() {
        return ncNcb;
    }

    /** The base exponent z. */
    public double getZ() {
        return z;
    }

    /** The degree-of-adaptation factors of R, G and B. */
    public double[] getRgbD() {
        return rgbD;
    }
}
