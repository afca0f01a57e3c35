package unnamed;

/**
 * An item of ItemRegistry, kept under its key, with a state, a visibility and a position.
 */
public interface KeyedItem {
    int getKey();

    void recycle();

    void setState(int state);

    void setVisible(boolean visible);

    void setPosition(int total, int offset);
}
