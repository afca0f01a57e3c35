/*
 * Enumerates four kinds of task.
 */
package com.bytedance.apm6.task;

/**
 * 任务类型
 */
public enum TaskType {
    IO, LIGHT_WEIGHT, TIME_SENSITIVE, CPU
}
