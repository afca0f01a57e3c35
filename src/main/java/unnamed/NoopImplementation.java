/*
 * Empty Pollable implementation that adds no members of its own.
 */
package unnamed;

public final class NoopImplementation implements Pollable {
}
