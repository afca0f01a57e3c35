/*
 * Its single abstract method lets a lambda or method reference implement it.
 */
package unnamed;

// 用于给定一个long类型的参数并返回int类型的值
public interface LongToIntFunction {
    int applyAsInt(long value);
}
