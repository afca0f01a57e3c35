package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface BoundsDrawable extends NamedNode {
  void updateBounds(RectF bounds, Matrix parentMatrix, boolean applyParentClip);

  void drawContent(Canvas canvas, Matrix matrix, int saveLayerAlpha);
}
