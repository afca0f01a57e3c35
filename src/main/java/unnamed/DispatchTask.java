package unnamed;

import java.util.List;

final class DispatchTask implements Runnable {
    DispatchTask(MessageDispatcher messageDispatcher, int i, List list, List list2, String str) {
        this.owner = messageDispatcher;
        this.code = i;
        this.firstList = list;
        this.secondList = list2;
        this.label = str;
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
