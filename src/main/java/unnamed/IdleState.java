/*
 * The idle state of an APM state machine: it reports IDLE as its kind, and after the base
 * handling, each event or foreground/background change calls markActive on the owning machine,
 * with lifecycle changes also logged.
 */
package unnamed;

public final class IdleState extends com.bytedance.apm6.ee.ee.ApmState {
    public IdleState(com.bytedance.apm6.ee.ee.ApmStateMachine stateMachine) {
        super(stateMachine);
    }

    @Override
    public final void onEnter() {
        super.onEnter();
    }

    @Override
    public final com.bytedance.apm6.ee.ee.StateKind getKind() {
        return com.bytedance.apm6.ee.ee.StateKind.IDLE;
    }

    @Override
    public final void onEvent(StateEvent2 stateEvent, boolean flag) {
        super.onEvent(stateEvent, flag);
        stateMachine.markActive();
    }

    @Override
    public final void onLifecycleChanged(boolean isBack) {
        super.onLifecycleChanged(isBack);
        log("life cycle change when state is idle, lifecycle change to back?: ".concat(String.valueOf(isBack)));
        stateMachine.markActive();
    }
}
