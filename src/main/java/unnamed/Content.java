package unnamed;

import android.graphics.Path;

/**
 * Content that is drawn as a path.
 */
interface Content extends NamedNode {
    Path getPath();
}
