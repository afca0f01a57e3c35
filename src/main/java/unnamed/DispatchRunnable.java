package unnamed;

import java.util.List;

final class DispatchRunnable implements Runnable {
  final DispatchHost owner;
  final int index;
  final List items;
  final List extras;
  final String tag;

  DispatchRunnable(DispatchHost owner, int index, List items, List extras, String tag) {
    this.owner = owner;
    this.index = index;
    this.items = items;
    this.extras = extras;
    this.tag = tag;
  }

  @Override
  public final void run() {
    DispatchHost host = this.owner;
    host.callback.dispatch(host.source, index, items, extras, tag);
  }
}
