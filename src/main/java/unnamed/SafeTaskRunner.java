/*
 * Wraps a LogCleaner as a Runnable whose run calls clean and reports any Exception under
 * "log_clean" instead of throwing it. Errors are not caught.
 */
package unnamed;

/**
 * 安全的任务运行程序
 *
 */
final class SafeTaskRunner implements Runnable {

    final LogCleaner task;

    /**
     * 安全的任务运行程序
     *
     * @param task 任务
     */
    SafeTaskRunner(LogCleaner task) {
        this.task = task;
    }

    /**
     * 运行
     */
    @Override
    public final void run() {
        try {
            task.clean();
        } catch (Exception e) {
            ApmReporter.InstanceHolder.getInstance().reportException(e, "log_clean");
        }
    }
}
