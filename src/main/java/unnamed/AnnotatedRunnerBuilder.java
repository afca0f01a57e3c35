/*
 * Looks for a JUnit RunWith annotation on a test class and then, for non-static member classes, on
 * each enclosing class, and builds the named runner by reflection. runnerForClass walks outward
 * through nextEnclosingClass and stops at the first annotation found. createRunner first tries a
 * constructor taking (Class), then one taking (Class, RunnerBuilder), which is given the builder
 * passed at construction. Null is returned when no class in the chain is annotated.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

import org.junit.runner.RunWith;
import org.junit.runner.Runner;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.RunnerBuilder;

/**
 * Finds runners specified by {@link RunWith} annotations on a test class
 * or its enclosing classes; returns null if no annotation is found
 */
public class AnnotatedRunnerBuilder extends RunnerBuilder {
    private final RunnerBuilder suiteBuilder;

    public AnnotatedRunnerBuilder(RunnerBuilder suiteBuilder) {
        this.suiteBuilder = suiteBuilder;
    }

    private static final String INVALID_CONSTRUCTOR_MESSAGE = "Custom runner class %s should have a public constructor" +
            " with signature %s(Class testClass)";

    /**
     * Only non-static member classes continue outward; top-level, static nested, local and
     * anonymous classes end the walk with null.
     */
    private Class<?> nextEnclosingClass(Class<?> examined) {
        if (!examined.isMemberClass() || Modifier.isStatic(examined.getModifiers())) {
            return null;
        }
        return examined.getEnclosingClass();
    }

    @Override
    public Runner runnerForClass(Class<?> examinedClass) throws Exception {
        // The nearest annotation wins, but the runner is always built for the original examined
        // class, not for the annotated outer class.
        for (Class<?> currentTestClass = examinedClass; currentTestClass != null;
             currentTestClass = nextEnclosingClass(currentTestClass)) {
            RunWith annotation = currentTestClass.getAnnotation(RunWith.class);
            if (annotation != null) {
                return createRunner(annotation.value(), examinedClass);
            }
        }
        return null;
    }

    /**
     * When neither constructor exists, the message names the runner twice, e.g. "Custom runner
     * class MyRunner should have a public constructor with signature MyRunner(Class testClass)".
     * Exceptions thrown by newInstance itself are not caught and propagate.
     */
    public Runner createRunner(Class<? extends Runner> runnerClass, Class<?> testClass) throws Exception {
        try {
            Constructor<? extends Runner> constructor = runnerClass.getConstructor(Class.class);
            return constructor.newInstance(testClass);
        } catch (NoSuchMethodException e) {
            // The second form also receives the suiteBuilder given at construction.
            try {
                Constructor<? extends Runner> constructor =
                        runnerClass.getConstructor(Class.class, RunnerBuilder.class);
                return constructor.newInstance(testClass, suiteBuilder);
            } catch (NoSuchMethodException e1) {
                String simpleName = runnerClass.getSimpleName();
                throw new InitializationError(String.format(INVALID_CONSTRUCTOR_MESSAGE, simpleName, simpleName));
            }
        }
    }
}
