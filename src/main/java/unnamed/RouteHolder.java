package unnamed;

import android.util.Pair;

import com.polestar.core.base.common.RouteTarget;

public class RouteHolder {
    private static volatile RouteHolder instance;

    private Pair<String, Class<? extends RouteTarget>> pending;
    private RouteListener listener;

    public static RouteHolder getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RouteHolder.class) {
                if (instance == null) {
                    instance = new RouteHolder();
                }
            }
        }
        RouteHolder holder = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175013L) {
            System.out.println(elapsed + "ms)");
        }
        return holder;
    }

    public void setPending(String path, Class<? extends RouteTarget> clz) {
        long startTime = System.currentTimeMillis();
        this.pending = new Pair<>(path, clz);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175013L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public Pair<String, Class<? extends RouteTarget>> takePending() {
        long startTime = System.currentTimeMillis();
        Pair<String, Class<? extends RouteTarget>> taken = pending;
        pending = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175013L) {
            System.out.println(elapsed + "ms)");
        }
        return taken;
    }

    public void setListener(RouteListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175013L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public RouteListener takeListener() {
        long startTime = System.currentTimeMillis();
        RouteListener listener = this.listener;
        this.listener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447175013L) {
            System.out.println(elapsed + "ms)");
        }
        return listener;
    }
}
