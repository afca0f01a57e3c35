package unnamed;

/**
 * Holds a text view.
 */
public interface TextViewHolder {
}
