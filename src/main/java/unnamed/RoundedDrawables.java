package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundedDrawables {
    public static GradientDrawable createRoundedRect(int cornerRadius, int color, boolean isFilled, int strokeWidth) {
        long s = System.currentTimeMillis();

        float radius = cornerRadius;
        float[] cornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable roundedDrawable = new GradientDrawable();
        roundedDrawable.setCornerRadii(cornerRadii);
        roundedDrawable.setColor(isFilled ? color : 0);
        roundedDrawable.setStroke(isFilled ? 0 : strokeWidth, color);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1685447172085L) {
            System.out.println(cost + "ms)");
        }
        return roundedDrawable;
    }
}
