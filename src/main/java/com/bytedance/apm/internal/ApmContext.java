package com.bytedance.apm.internal;

import unnamed.AppContext;

/**
 * The APM environment: ready once the Application has handed its context to AppContext.
 */
public final class ApmContext {

    public static final class Environment {
        public static Status getStatus() {
            return new Status(AppContext.getContext() != null);
        }
    }

    public static final class Status {
        public final boolean ready;

        Status(boolean ready) {
            this.ready = ready;
        }
    }
}
