package com.bytedance.apm6.ee.ee;

import com.bytedance.apm.common.utility.Logger;

import unnamed.StateEvent2;

/**
 * A state of the APM state machine: it is entered, names its kind and hears events and lifecycle changes.
 */
public abstract class huren {
    protected final juejin huren_4;

    public huren(juejin stateMachine) {
        this.huren_4 = stateMachine;
    }

    /** The state is entered. */
    public void a() {
        huojian("enter " + b());
    }

    public abstract h b();

    public void huren(StateEvent2 event, boolean flag) {
        huojian("event " + event + " in " + b() + ": " + flag);
    }

    /** The app went to the background (true) or came to the foreground. */
    public void a(boolean isBack) {
    }

    protected void huojian(String message) {
        Logger.debug("ApmState", message);
    }
}
