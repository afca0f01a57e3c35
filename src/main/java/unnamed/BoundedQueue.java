/*
 * Keeps a FIFO queue of at most maxSize items: add appends, and when the size then exceeds maxSize
 * the head (the oldest item) is polled and passed to evictionListener if one is set.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 有界队列
 */
public final class BoundedQueue<T> {
    /**
     * 最大数量
     */
    private final int maxSize;

    /**
     * 驱逐监听器
     */
    public EvictionListener<T> evictionListener;

    public ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();

    public BoundedQueue(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 添加
     *
     * @param item 项目
     */
    public final void add(T item) {
        items.add(item);
        if (items.size() > maxSize) {
            // 获取并移除此队列的头，如果此队列为空，则返回 null。
            T evicted = items.poll();
            // Copied to a local so a concurrent change of the public field cannot make it null
            // between the check and the call.
            EvictionListener<T> listener = evictionListener;
            if (listener != null) {
                listener.onEvicted(evicted);
            }
        }
    }

    /**
     * 驱逐监听器
     */
    public interface EvictionListener<T> {
        void onEvicted(T oldValue);
    }
}
