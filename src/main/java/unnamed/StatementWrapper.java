package unnamed;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

public interface StatementWrapper {
    Statement wrap(Statement statement,
                             FrameworkMethod method,
                             Object target);
}
