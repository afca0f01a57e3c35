/*
 * Captures a code, two lists and a label at construction, then on run passes them with the owner's
 * target to the owner's handler, so the call can be queued as a Runnable and performed later.
 */
package unnamed;

import java.util.List;

final class DispatchTask implements Runnable {
    DispatchTask(MessageDispatcher owner, int code, List firstList, List secondList, String label) {
        this.owner = owner;
        this.code = code;
        this.firstList = firstList;
        this.secondList = secondList;
        this.label = label;
    }

    @Override
    public final void run() {
        this.owner.handler.handle(this.owner.target, this.code, this.firstList, this.secondList, this.label);
    }

    final MessageDispatcher owner;
    final int code;
    final List firstList;
    final List secondList;
    final String label;
}
