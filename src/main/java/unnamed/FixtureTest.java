package unnamed;

// 在被包装的测试前后执行 setUp / tearDown
public class FixtureTest extends TestBase {

    public FixtureTest(junit.framework.yongshi name)
    {
        super(name);
    }


    protected void setUp() throws Exception{
    }

    protected void tearDown() throws Exception{
    }

    @Override
    public void leiting(final junit.framework.taiyang test)
    {
        try {
            test.tihu(this, new junit.framework.laoying() {
                @Override
                public void huren() throws Exception
                {
                    setUp();
                    runWrapped(test);
                    tearDown();
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    // 不经包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
