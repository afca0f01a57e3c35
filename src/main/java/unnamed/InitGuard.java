/*
 * Records, in one static flag shared by the whole process, whether init has run; repeated calls
 * change nothing.
 */
package unnamed;

/**
 * 初始化状态标志
 *
 */
public class InitGuard {
    private static boolean initialized = false;

    /**
     * 初始化方法
     */
    public static void init()
    {
        if(initialized)
        {
            return;
        }
        initialized = true;
    }

}
