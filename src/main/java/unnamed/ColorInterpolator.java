package unnamed;

/**
 * Interpolates between two ARGB colors, blending the color channels in linear RGB space.
 */
public class ColorInterpolator {

    private static float linearToSrgb(float x) {
        if (x <= 0.0031308f) {
            return x * 12.92f;
        } else {
            return (float) (1.055f * Math.pow(x, 1 / 2.4f) - 0.055f);
        }
    }

    private static float srgbToLinear(float x) {
        if (x <= 0.04045f) {
            return x / 12.92f;
        } else {
            return (float) Math.pow((x + 0.055f) / 1.055f, 2.4f);
        }
    }

    public static int interpolate(final float percent,
                                  final int startColor,
                                  final int endColor) {
        if (startColor == endColor) {
            return startColor;
        }

        // Extract alpha, red, green and blue from pixels and convert from sRGB to linear RGB.
        final float startA = ((startColor >> 24) & 0xFF) / 255f;
        final float endA = ((endColor >> 24) & 0xFF) / 255f;
        final float startR = srgbToLinear(((startColor >> 16) & 0xFF) / 255f);
        final float endR = srgbToLinear(((endColor >> 16) & 0xFF) / 255f);
        final float startG = srgbToLinear(((startColor >> 8) & 0xFF) / 255f);
        final float endG = srgbToLinear(((endColor >> 8) & 0xFF) / 255f);
        final float startB = srgbToLinear((startColor & 0xFF) / 255f);
        final float endB = srgbToLinear((endColor & 0xFF) / 255f);

        // Interpolate to recover new alpha, red, green and blue.
        // Then convert red, green and blue from linear RGB to sRGB and scale them to [0...255].
        final float interpolatedA = (startA + (endA - startA) * percent);
        final float interpolatedR = linearToSrgb(startR + (endR - startR) * percent) * 255f;
        final float interpolatedG = linearToSrgb(startG + (endG - startG) * percent) * 255f;
        final float interpolatedB = linearToSrgb(startB + (endB - startB) * percent) * 255f;

        // Scale alpha to [0...255], round all channels to integers and pack them into an int.
        return (Math.round(interpolatedA * 255f) << 24) |
               (Math.round(interpolatedR) << 16) |
               (Math.round(interpolatedG) << 8) |
               Math.round(interpolatedB);
    }

}
