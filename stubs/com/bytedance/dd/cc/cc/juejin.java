/*
 * Stand-in for the ByteDance APM SDK's task interface (obfuscated name "juejin"): a named task of a type.
 */
package com.bytedance.dd.cc.cc;

import com.bytedance.apm6.task.TaskType;

public interface juejin extends Runnable {
    String a();

    TaskType b();
}
