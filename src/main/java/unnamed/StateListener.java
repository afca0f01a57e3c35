/*
 * Base listener for a dispatch run that reports progress and tracks in dispatchBegan whether a run
 * is under way.
 */
package unnamed;

import androidx.annotation.CallSuper;

/**
 * 状态监听器
 *
 */
public abstract class StateListener {
  public boolean dispatchBegan = false;

  /**
   * 进度
   */
  public void onFrame(String event, long consumedCount, long totalCount) {
  }

  /**
   * 开始
   */
  @CallSuper
  public void onDispatchStart(String event) {
    // Overrides must call super, or dispatchBegan stops tracking the run.
    dispatchBegan = true;
  }

  /**
   * 停止
   */
  @CallSuper
  public void onDispatchEnd(long completedCount, long failedCount, long consumedCount, long totalCount,
      boolean fromClose) {
    dispatchBegan = false;
  }
}
