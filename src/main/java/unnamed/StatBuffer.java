package unnamed;

import com.android.volley.Request;
import com.polestar.core.base.AppContextHolder;
import com.polestar.core.base.net.NetUrlUtils;
import com.polestar.core.base.net.huixiong;
import com.polestar.core.statistics.cache.repository.Stat;
import com.polestar.core.statistics.cache.repository.StatRepository;

import java.util.ArrayList;
import java.util.List;

// The uploader of the stats taken from the cache: once the server has a batch, its stats are marked
// uploaded, so that the cache's next purge removes them; after a failure they stay for the next start.
final class StatBuffer {

    StatBuffer(StatContext context) {
    }

    synchronized void addAll(List<Stat> list) {
        List<String> sessionIds = new ArrayList<>();
        for (Stat stat : list) {
            sessionIds.add(stat.sessionId);
        }
        huixiong.jueshi(AppContextHolder.getContext())
                .kaituozhe(NetUrlUtils.buildUrl(NetUrlUtils.getHost(), StatRepository.UPLOAD_PATH))
                .huojian(StatUtils.buildUploadPayload(list, System.currentTimeMillis()))
                .laoying(response -> StatRepository.getDatabase().getQueryExecutor()
                        .execute(() -> StatRepository.getStatDao().markUploaded(sessionIds)))
                .huren(error -> StatUtils.log("stat upload failed: " + error))
                .juejin(Request.Method.POST)
                .qishi()
                .huojian();
    }
}
