/*
 * Base iterator that computes one element ahead. Subclasses set nextValue and hasNextValue in
 * computeNext, and the first hasNext or next call runs it lazily. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 可获取到下一个value的迭代器.
 */
public abstract class LookAheadIterator<T> implements Iterator<T> {

    /**
     * 下一次会返回的值
     */
    protected T nextValue;

    /**
     * {@code nextValue} 有效, 且还未返回.
     */
    protected boolean hasNextValue;

    /**
     * 是否已经计算过第一个元素
     */
    protected boolean computed;

    /**
     * 迭代器是否还有下一个元素
     */
    @Override
    public boolean hasNext() {
        if (!computed) {
            computeNext();
            // Set only after computeNext, so later hasNext calls just read the cached flag.
            computed = true;
        }
        return hasNextValue;
    }

    /**
     * 返回下一次的元素的值
     */
    @Override
    public T next() {
        if (!computed) {
            hasNext();
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        T value = nextValue;
        // Advances before returning, so hasNext can answer without more work; the following
        // element is computed even if it is never requested.
        computeNext();
        if (!hasNextValue) {
            // Drops the reference once exhausted.
            nextValue = null;
        }
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }


    /**
     * 这个函数内部应该更新{@code nextValue} 和 {@code hasNextValue} 的值，代表是否还有下一个元素，如果有，那么next()
     * 将要返回的值是什么
     */
    protected abstract void computeNext();

}
