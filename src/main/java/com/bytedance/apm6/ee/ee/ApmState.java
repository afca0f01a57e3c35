package com.bytedance.apm6.ee.ee;

import com.bytedance.apm.common.utility.Logger;

import unnamed.StateEvent2;

/**
 * A state of the APM state machine: it is entered, names its kind and hears events and lifecycle changes.
 */
public abstract class ApmState {
    protected final ApmStateMachine stateMachine;

    public ApmState(ApmStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    /** The state is entered. */
    public void onEnter() {
        log("enter " + getKind());
    }

    public abstract StateKind getKind();

    public void onEvent(StateEvent2 event, boolean flag) {
        log("event " + event + " in " + getKind() + ": " + flag);
    }

    /** The app went to the background (true) or came to the foreground. */
    public void onLifecycleChanged(boolean isBack) {
    }

    protected void log(String message) {
        Logger.debug("ApmState", message);
    }
}
