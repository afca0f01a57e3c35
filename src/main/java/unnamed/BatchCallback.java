/*
 * Callback that receives one batch of objects together with its last index and batch size.
 */
package unnamed;

import java.util.List;

/**
 * 批次回调
 */
public interface BatchCallback {
    void onBatch(int lastIndex, int batchSize, List<Object> batch);
}
