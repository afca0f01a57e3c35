package unnamed;

import org.junit.rules.MethodRule;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

/**
 * A rule around a test method: JUnit runs the statement that wrap gives back.
 */
public interface StatementWrapper extends MethodRule {
    Statement wrap(Statement statement,
                             FrameworkMethod method,
                             Object target);

    @Override
    default Statement apply(Statement base, FrameworkMethod method, Object target) {
        return wrap(base, method, target);
    }
}
