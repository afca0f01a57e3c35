package unnamed;

public final class IdleState extends com.bytedance.apm6.ee.ee.huren {
    public IdleState(com.bytedance.apm6.ee.ee.juejin stateMachine) {
        super(stateMachine);
    }

    @Override
    public final void a() {
        super.a();
    }

    @Override
    public final com.bytedance.apm6.ee.ee.h b() {
        return com.bytedance.apm6.ee.ee.h.IDLE;
    }

    @Override
    public final void huren(StateEvent2 stateEvent2, boolean flag) {
        super.huren(stateEvent2, flag);
        huren_4.yongshi();
    }

    @Override
    public final void a(boolean isBack) {
        super.a(isBack);
        huojian("life cycle change when state is idle, lifecycle change to back?: ".concat(String.valueOf(isBack)));
        huren_4.yongshi();
    }
}
