/*
 * Stand-in for the vivo push SDK's task of a command (obfuscated name "qishiliuren"): run, it hands its command
 * to the task's hook.
 */
package com.vivo.push;

public abstract class qishiliuren implements Runnable {
    protected final a command;

    protected qishiliuren(a command) {
        this.command = command;
    }

    protected abstract void huojian(a command);

    @Override
    public void run() {
        huojian(command);
    }
}
