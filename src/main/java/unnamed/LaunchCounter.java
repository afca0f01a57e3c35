package unnamed;

import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.services.ServiceManager;
import com.polestar.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;
import com.obraren.game.commongamenew.StringDecoder;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LaunchCounter implements AdRequester {

    private static final String TAG = StringDecoder.decode("");
    private static final String dayTag = StringDecoder.decode("");
    private static final String KEY_COUNT = StringDecoder.decode("");

    private final ReadWriteLock lock;
    private final MMKV store;
    private int count;

    public LaunchCounter() {
        this.lock = new ReentrantReadWriteLock();
        this.store = MmkvUtils.getMmkv(StringDecoder.decode(""));
        this.count = this.store.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void increment(final Callback callback) {
        final long startTime = System.currentTimeMillis();
        final IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService != null) {
            final long activeTime = userService.getUserAttributionTime();
            // No more counting once the attribution is older than one day
            if (System.currentTimeMillis() - activeTime > 86400000L) {
                Logger.debug(TAG, StringDecoder.decode(""));
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1685447175000L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        this.lock.writeLock().lock();
        try {
            this.count++;
            Logger.debug(TAG, StringDecoder.decode("") + this.count);
            callback.onResult(String.valueOf(this.count));
            this.store.encode(KEY_COUNT, this.count);
        } finally {
            this.lock.writeLock().unlock();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1685447175000L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public int getCode() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175000L) {
            System.out.println(elapsed + "");
        }
        return 10030;
    }

    @Override
    public void request(final AdLoader adLoader, final Callback callback) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175000L) {
            System.out.println(elapsed + "");
        }
    }
}
