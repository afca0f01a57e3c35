package unnamed;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Callers run the returned statement in place of base.
 */
public interface StatementDecorator extends TestRule {
    /**
     * @param base
     *            the test to be decorated
     * @param description
     *            将执行测试的描述
     * @return a new statement
     */
    Statement apply(Statement base, Description description);
}
