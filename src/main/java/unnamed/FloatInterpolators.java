package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class FloatInterpolators {
    private static PointF tempPoint = new PointF();

    /**
     * Returns a float between {@code min} and {@code max} values inclusive.
     *
     * @param value The value to clamp to the range [{@code min}, {@code max}]
     * @param min The minimum allowable value
     * @param max The maximum allowable value
     * @return {@code min} if {@code value} is less than {@code min}, {@code max} if {@code value} is greater than {@code
     *     max}, otherwise {@code value}.
     */
    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Returns a point representing the sum of {@code point1} and
     * {@code point2} coordinates.
     *
     * @param point1 first point
     * @param point2 second point to add to the first
     * @return a point whose coordinates represent the sum of the coordinates
     * of {@code point1} and {@code point2}.
     */
    public static PointF addPoints(PointF point1, PointF point2) {
        return new PointF(point1.x + point2.x, point1.y + point2.y);
    }

    /**
     * Compute {@code x - y * floorDiv(x, y)}.
     *
     * <p>The result has the same sign as {@code y}.
     */
    private static int floorMod(int x, int y) {
        return x - y * floorDiv(x, y);
    }

    /**
     * Floor divide.
     *
     * <p>The result differs from normal integer division ({@code /})
     * when the signs of the dividend and divisor differ and the
     * quotient is not an integer. In that case normal integer
     * division rounds towards zero, whereas this method rounds
     * towards negative infinity.
     *
     * @param x the dividend
     * @param y the divisor
     * @return the largest (closest to positive infinity)
     * {@code int} value that is less than or equal to the quotient
     * of {@code x} and {@code y}
     */
    private static int floorDiv(int x, int y) {
        int r = x / y;
        // if the int signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    /**
     * Returns an interpolated value between minimum and maximum for the given float
     * percentage.
     *
     * @param min The lower range of the value to interpolate.
     * @param max The max range of the value to interpolate.
     * @param percentage What percentage of the value to interpolate in the range [0, 1].
     * @return The interpolated value.
     */
    public static int lerpInt(int min, int max, @FloatRange(from=0, to=1) float percentage) {
        return (int) (min + percentage * (max - min));
    }

    /**
     * Clamps {@code num} to the range [{@code min}, {@code max}].
     *
     * @param num The number to clamp
     * @param min The lower boundary
     * @param max The upper boundary
     * @return The clamped value.
     */
    public static int clampInt(int num, int min, int max) {
        return Math.max(min, Math.min(max, num));
    }

    /**
     * Determines if a number is within the range [{@code min}, {@code max}].
     *
     * @param num The number to check the range of
     * @param min The lower boundary
     * @param max The upper boundary
     */
    public static boolean inRange(float num, float min, float max) {
        return num >= min && num <= max;
    }

    public static double lerpDouble(double min, double max, @FloatRange(from=0, to=1) double percentage) {
        return min + percentage * (max - min);
    }

    /**
     * Returns an interpolated value between minimum and maximum for the given float
     * percentage.
     *
     * @param min The lower range of the value to interpolate.
     * @param max The max range of the value to interpolate.
     * @param percentage What percentage of the value to interpolate in the range [0, 1].
     * @return The interpolated value.
     */
    public static float lerpFloat(float min, float max, @FloatRange(from=0, to=1) float percentage) {
        return min + percentage * (max - min);
    }

    public static void resolveKeyPath(KeyPath currentPartialKeyPath, int depth, List<KeyPath> accumulator, KeyPath fullyResolvedKeyPath, unnamed.KeyPath key) {
        if (currentPartialKeyPath.matches(key.getName(), depth)) {
            // Only add the element when its name matches at this depth.
            accumulator.add(fullyResolvedKeyPath.addKey(key.getName()).resolve(key));
        }
    }

    public static void createPath(ShapeData shape, Path outPath) {
        outPath.reset();

        PointF initialPoint = shape.getInitialPoint();
        outPath.moveTo(initialPoint.x, initialPoint.y);
        tempPoint.set(initialPoint.x, initialPoint.y);

        for (int i = 0; i < shape.getCurves().size(); i++) {
            CubicCurveData curveData = shape.getCurves().get(i);
            PointF cp1 = curveData.getControlPoint1();
            PointF cp2 = curveData.getControlPoint2();
            PointF vertex = curveData.getVertex();

            if (cp1.equals(tempPoint) && cp2.equals(vertex)) {
                // If the control points haven't been moved
                // create a straight line to the destination instead of a curve.
                outPath.lineTo(vertex.x, vertex.y);
            } else {
                outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }

            tempPoint.set(vertex.x, vertex.y);
        }

        if (shape.isClosed()) {
            outPath.close();
        }
    }

    static int floorMod(float x, float y) {
        return floorMod((int) x, (int) y);
    }
}
