package unnamed;

import android.view.animation.Interpolator;

/**
 * Implements an easing curve which starts slowly, speeds up and then slows down
 * until it reaches its final position.
 *
 */

public class ExponentialInterpolator implements Interpolator {

  private static final float SCALE = 8.f;

  // A caching of the normalization value and offset where ease(x=1) = 1.
  private static final float NORMALIZER = 1.0f / ease(1.0f);
  private static final float OFFSET = 1.0f - NORMALIZER * ease(1.0f);

  private static float ease(float v) {
    float x = SCALE * v;  // rescaled version of the input value
    if (x < 1.0f) {
      // maps [0,1] to an exponential between [0,1/e]
      return x - (1.0f-(float)Math.exp(-x));
    } else {
      // maps [1,SCALE] to a decaying curve between [1/e,1]
      return (1.0f-(float)Math.exp(1.0f-x)) * 0.63212055f + 0.36787945f;
    }
  }

  /**
   *
   * Maps a value x in [0,1] to a value in [0,1] with an exponential
   * easing curve.
   *
   */
  @Override public float getInterpolation(float input) {
    float y = NORMALIZER * ease(input);
    return y > 0 ? y + OFFSET : y;
  }
}
