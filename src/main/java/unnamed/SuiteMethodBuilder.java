/*
 * Supplies a JUnit SuiteMethod runner for classes exposing a suite method, returning null
 * otherwise so other builders can handle the class.
 */
package unnamed;

import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

/**
 * 用于带suite方法的测试类
 */
public class SuiteMethodBuilder extends RunnerBuilder {

    @Override
    public Runner runnerForClass(Class<?> testClass) throws Throwable {
        if (hasSuiteMethod(testClass)) {
            return new org.junit.internal.runners.SuiteMethod(testClass);
        }
        return null;
    }

    public boolean hasSuiteMethod(Class<?> testClass) {
        try {
            // getMethod finds only public methods, inherited ones included, with no parameters.
            testClass.getMethod("suite");
        } catch (NoSuchMethodException e) {
            return false;
        }
        return true;
    }
}
