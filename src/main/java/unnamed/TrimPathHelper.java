package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the trim paths that act on several paths at once (start and end in percent, offset in degrees).
 */
class TrimPathHelper {
    private final List<TrimPathContent> trimPaths = new ArrayList<>();

    void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    void apply(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = trimPaths.get(i);
            Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100f,
                    trimPath.getEnd().getValue() / 100f, trimPath.getOffset().getValue() / 360f);
        }
    }
}
