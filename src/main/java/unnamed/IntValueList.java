package unnamed;

import java.util.List;

/**
 * A fixed list of int values.
 */
public class IntValueList {
    private final List<Integer> items;

    public IntValueList(List<Integer> items) {
        this.items = items;
    }

    public boolean contains(int value) {
        return items.contains(value);
    }
}
