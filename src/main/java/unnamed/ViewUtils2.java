package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {
    public static void removeFromParent(View v) {
        long startTime = System.currentTimeMillis();
        if (v == null || v.getParent() == null) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1685447175016L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        ((ViewGroup)v.getParent()).removeView(v);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447175016L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void hide(View v) {
        long startTime = System.currentTimeMillis();
        if (v != null && v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447175016L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void show(View v) {
        long startTime = System.currentTimeMillis();
        if (v != null && v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447175016L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}
