/*
 * Joins Lottie's KeyPathElement and NamedNode into one type and adds no members of its own.
 */
package unnamed;

public interface KeyPath extends com.airbnb.lottie.model.KeyPathElement, NamedNode {
}
