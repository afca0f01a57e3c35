/*
 * Decorates a JUnit test with overridable setUp and tearDown hooks, running all three inside the
 * result's protected block.
 */
package unnamed;

// 在被包装的测试前后执行 setUp / tearDown
public class FixtureTest extends junit.extensions.TestDecorator {

    public FixtureTest(junit.framework.Test test)
    {
        super(test);
    }


    protected void setUp() throws Exception{
    }

    protected void tearDown() throws Exception{
    }

    @Override
    public void run(final junit.framework.TestResult result)
    {
        try {
            result.runProtected(this, new junit.framework.Protectable() {
                @Override
                public void protect() throws Exception
                {
                    setUp();
                    basicRun(result);
                    // Skipped when setUp or the wrapped test throws.
                    tearDown();
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    // 不经包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions escape without
        // wrapping or a throws clause.
        throw (T) thrown;
    }
}
