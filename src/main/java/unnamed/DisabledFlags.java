/*
 * Answers false to every FlagChecker query regardless of its arguments, null included, so callers
 * see each flag as unsupported, disabled, disallowed, unblocked and untracked.
 */
package unnamed;

public final class DisabledFlags implements FlagChecker {
  @Override
  public final boolean isSupported(final String name) {
    return false;
  }

  @Override
  public final boolean isEnabled(final String name) {
    return false;
  }

  @Override
  public final boolean isAllowed(final String name) {
    return false;
  }

  @Override
  public final boolean isBlocked(final String name) {
    return false;
  }

  @Override
  public final boolean isTrackable(final String name) {
    return false;
  }

  @Override
  public final boolean isBlockedWith(final String name, final String text) {
    return false;
  }
}
