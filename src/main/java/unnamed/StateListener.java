package unnamed;

import androidx.annotation.CallSuper;

/**
 * 状态监听器
 *
 */
public abstract class StateListener {
  public boolean active = false;

  /**
   * 进度
   */
  public void onProgress(String event, long consumedCount, long totalCount) {
  }

  /**
   * 开始
   */
  @CallSuper
  public void onStart(String event) {
    active = true;
  }

  /**
   * 停止
   */
  @CallSuper
  public void onStop(long completedCount, long failedCount, long consumedCount, long totalCount,
      boolean fromClose) {
    active = false;
  }
}
