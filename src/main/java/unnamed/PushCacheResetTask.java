/*
 * Task over a push command; its handler ignores the command and passes a cache lookup made with
 * the app context to yongshi.
 */
package unnamed;

final class PushCacheResetTask extends com.vivo.push.qishiliuren {
    PushCacheResetTask(com.vivo.push.a command) {
        super(command);
    }

    @Override
    protected final void huojian(com.vivo.push.a command) {
        com.vivo.push.util.a.yongshi(com.vivo.push.cache.huren.juejin(AppContext.getContext()).jueshi());
    }
}
