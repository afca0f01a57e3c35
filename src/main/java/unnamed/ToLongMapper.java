/*
 * Its one abstract method lets a lambda supply the conversion to long.
 */
package unnamed;

// 将T类型的数据转化为long类型
public interface ToLongMapper<T> {
    long applyAsLong(final T t);
}
