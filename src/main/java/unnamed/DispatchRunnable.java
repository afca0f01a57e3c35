/*
 * Holds one call's arguments so it can run later, passing them with the owner's target to the
 * owner's handler.
 */
package unnamed;

import java.util.List;

final class DispatchRunnable implements Runnable {
  final MessageDispatcher owner;
  final int index;
  final List items;
  final List extras;
  final String tag;

  DispatchRunnable(MessageDispatcher owner, int index, List items, List extras, String tag) {
    this.owner = owner;
    this.index = index;
    this.items = items;
    this.extras = extras;
    this.tag = tag;
  }

  @Override
  public final void run() {
    // Owner's handler and target are read at run time, not at construction.
    this.owner.handler.handle(this.owner.target, index, items, extras, tag);
  }
}
