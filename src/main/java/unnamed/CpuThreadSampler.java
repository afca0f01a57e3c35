/*
 * Takes CPU and per-thread readings and turns raw counters into deltas between consecutive
 * samples. start turns sampling on once and takes the first sample. Each sample call reads fresh
 * snapshots from the holders, links each to the previous one held in the last* fields or per-tid
 * maps, and then stores it as the new previous. The config's feature flags choose the work:
 * frequency, idle and per-thread CPU under cpuEnabled, and per-thread process stats under
 * processEnabled. computeCpuLoads and getCpuLoadResult turn the newest process snapshot's thread
 * time maps into whole-number percentages of its total time.
 */
package unnamed;

import android.content.Context;

import com.bytedance.apm.common.utility.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CpuThreadSampler extends BaseModule {

    private boolean started = false;
    /**
     * Wall-clock ms of the previous sample; it is 0 before the first sample, so the first wall
     * delta is the whole current timestamp.
     */
    private long lastSampleTime = 0L;
    //进程状态
    private ProcessStatHolder processStatHolder = new ProcessStatHolder();
    /**
     * Newest process snapshot; it starts empty so the first read has a previous, and it is the
     * snapshot computeCpuLoads reads.
     */
    private ProcessStatSnapshot lastProcessStat = new ProcessStatSnapshot();
    /**
     * Per-tid process readers, created the first time a tid is seen and dropped, along with the
     * tid's last snapshot, when a read returns null.
     */
    private Map<Long, ProcessStatHolder> threadStatHolders = new HashMap<>();
    private Map<Long, ProcessStatSnapshot> lastProcessStatsByTid = new HashMap<>();

    //CPU频率状态
    private CpuFreqHolder cpuFreqHolder = new CpuFreqHolder();
    private CpuFreqSnapshot lastCpuFreq = new CpuFreqSnapshot();

    //CPU状态
    private CpuStatHolder cpuStatHolder = new CpuStatHolder();
    private CpuTimeSnapshot lastCpuTime = new CpuTimeSnapshot();
    private Map<Long, ThreadStatHolder> threadCpuHolders = new HashMap<>();
    private Map<Long, ThreadStatSnapshot> lastThreadStatsByTid = new HashMap<>();

    //CPU空闲状态
    private CpuIdleHolder cpuIdleHolder = new CpuIdleHolder();
    private CpuIdleSnapshot lastCpuIdle = new CpuIdleSnapshot();

    public CpuThreadSampler(Context context, SamplerConfig config) {
        super(context, config);
    }

    @Override
    public final void start() {
        // The flag makes repeated start calls no-ops and also gates every later sample call.
        if (!started) {
            started = true;
            sample();
        }
    }

    /**
     * Builds five percentages for each thread time map: four consecutive segments of the map's
     * entries in insertion order, then the whole map, each as a truncated share of the snapshot's
     * total time. For example, eight entries of 10 with a total time of 100 give [20, 20, 20, 20,
     * 80]. Returns null when process sampling is off, the maps are null, or the total time is not
     * positive.
     */
    public final List<List<Integer>> computeCpuLoads() {
        if (this.config.getFeatureFlags().processEnabled) {

            ProcessStatSnapshot tempSnapshot = this.lastProcessStat;

            List<LinkedHashMap<Long, Long>> threadTimeMaps = tempSnapshot.threadTimeMaps;
            long totalTime = tempSnapshot.getTotalTime();

            if (threadTimeMaps != null && totalTime > 0L) {
                List<List<Integer>> loads = new ArrayList<>();

                for (LinkedHashMap<Long, Long> map : threadTimeMaps) {
                    List<Integer> list = new ArrayList<>();
                    int index = 0;
                    int snapshotsPerSegment = map.size() / 4;
                    long segmentTime = 0L;
                    long allTime = 0L;
                    for (Map.Entry<Long, Long> entry : map.entrySet()) {
                        Long key = entry.getKey();
                        Long value = entry.getValue();
                        // Entries with a null key or value count toward neither a segment nor the
                        // total.
                        if (key != null && value != null) {
                            allTime += value;
                            // Until three segments are closed, a segment closes once it holds
                            // size/4 entries, and the current entry opens the next segment with
                            // index 1. After that, every remaining entry goes into the fourth
                            // segment.
                            if (list.size() < 3) {
                                if (index >= snapshotsPerSegment) {
                                    // The cast truncates; for example, 199 of 1000 gives 19, not
                                    // 20.
                                    int percent = (int) ((double) segmentTime / (double) totalTime * 100.0D);
                                    list.add(percent);
                                    segmentTime = value;
                                    index = 1;
                                } else {
                                    segmentTime += value;
                                    index++;
                                }
                            } else if (list.size() == 3) {
                                segmentTime += value;
                            }
                        }
                    }
                    // Closes the fourth segment, then appends the whole map's share; maps with
                    // three or more entries yield five values.
                    list.add((int) ((double) segmentTime / (double) totalTime * 100.0D));

                    list.add((int) ((double) allTime / (double) totalTime * 100.0D));
                    loads.add(list);
                }
                return loads;
            }
        }
        return null;
    }

    /**
     * Maps the load lists to result fields by position: the first accepted list fills cpuLoad.
     * With three lists, the second fills freqLoad and the third fills idleLoad. With two lists,
     * the second fills idleLoad and freqLoad is zeroed. Any other count fills cpuLoad only.
     */
    public final SamplerConfig.CpuLoadResult getCpuLoadResult() {

        if (config.getFeatureFlags().processEnabled) {
            List<List<Integer>> cpuLoads = computeCpuLoads();
            if (cpuLoads == null) {
                return null;
            } else {
                // These flags depend on the total list count, while index counts only lists with
                // at least five values, so a skipped short list moves later lists into earlier
                // slots.
                boolean hasIdle = cpuLoads.size() == 2;
                boolean hasFreq = cpuLoads.size() == 3;
                SamplerConfig.CpuLoadResult result = new SamplerConfig.CpuLoadResult();
                int index = 0;

                for (List<Integer> load : cpuLoads) {
                    if (load != null && load.size() >= 5) {
                        if (index == 0) {
                            result.cpuLoad0 = load.get(0);
                            result.cpuLoad1 = load.get(1);
                            result.cpuLoad2 = load.get(2);
                            result.cpuLoad3 = load.get(3);
                            result.cpuLoad4 = load.get(4);
                        }

                        if (index == 1 && hasFreq) {
                            result.freqLoad0 = load.get(0);
                            result.freqLoad1 = load.get(1);
                            result.freqLoad2 = load.get(2);
                            result.freqLoad3 = load.get(3);
                            result.freqLoad4 = load.get(4);
                        }

                        if (index == 1 && hasIdle) {
                            result.freqLoad0 = 0.0F;
                            result.freqLoad1 = 0.0F;
                            result.freqLoad2 = 0.0F;
                            result.freqLoad3 = 0.0F;
                            result.freqLoad4 = 0.0F;
                            result.idleLoad0 = load.get(0);
                            result.idleLoad1 = load.get(1);
                            result.idleLoad2 = load.get(2);
                            result.idleLoad3 = load.get(3);
                            result.idleLoad4 = load.get(4);
                        }

                        if (index == 2 && hasFreq) {
                            result.idleLoad0 = load.get(0);
                            result.idleLoad1 = load.get(1);
                            result.idleLoad2 = load.get(2);
                            result.idleLoad3 = load.get(3);
                            result.idleLoad4 = load.get(4);
                        }

                        ++index;
                    }
                }

                return result;
            }
        }
        return null;
    }

    /**
     * CPU sampling runs before process sampling, and lastSampleTime is updated only afterwards,
     * because sampleCpuAndThreads takes its wall delta from the previous value.
     */
    public final void sample() {
        if (started) {
            long timestamp = System.currentTimeMillis();
            if (config.getFeatureFlags().cpuEnabled) {
                sampleCpuAndThreads(timestamp);
            }

            if (config.getFeatureFlags().processEnabled) {
                sampleProcessStats();
            }

            lastSampleTime = timestamp;
        }
    }

    /**
     * If either the frequency or the CPU time read returns null, nothing is stored, so the next
     * successful sample is diffed against the older snapshots.
     */
    private void sampleCpuAndThreads(long timestamp) {
        //先读原始数值，再计算差值
        CpuFreqSnapshot curCpuFreq = cpuFreqHolder.get();
        CpuTimeSnapshot curCpuTime = cpuStatHolder.get();

        if (curCpuFreq != null && curCpuTime != null) {
            if (lastCpuFreq != null) {
                // cpuDelta is the growth in total frequency time since the stored snapshot;
                // baseCpuTime takes that delta only while it is still 0.
                curCpuFreq.cpuDelta = curCpuFreq.getTotalTime() - lastCpuFreq.getTotalTime();
                if (curCpuFreq.baseCpuTime == 0L) {
                    curCpuFreq.baseCpuTime = curCpuFreq.cpuDelta;
                }
            }

            if (config.getFeatureFlags().cpuFreqEnabled) {
                //计算cpu频率时间差值
                if (lastCpuFreq == null) {
                    curCpuFreq.freqDeltas.addAll(curCpuFreq.freqTimes);
                } else {
                    List<LinkedHashMap<Long, Long>> lastTimes = lastCpuFreq.freqTimes;
                    if (!lastTimes.isEmpty()) {
                        // The two lists are paired by index; on a length mismatch the error is
                        // logged and freqDeltas keeps its previous contents.
                        if (curCpuFreq.freqTimes.size() != lastTimes.size()) {
                            Logger.error("calculate cpu freqTime delta size error");
                        } else {
                            List<LinkedHashMap<Long, Long>> deltas = curCpuFreq.freqDeltas;
                            deltas.clear();
                            for (int i = 0; i < curCpuFreq.freqTimes.size(); i++) {
                                LinkedHashMap<Long, Long> curFreqTimes = curCpuFreq.freqTimes.get(i);
                                LinkedHashMap<Long, Long> lastFreqTimes = lastTimes.get(i);
                                LinkedHashMap<Long, Long> deltaFreqTimes = new LinkedHashMap<>();
                                for (Map.Entry<Long, Long> entry : curFreqTimes.entrySet()) {
                                    Long key = entry.getKey();
                                    Long value = entry.getValue();
                                    // Each key is diffed against the same key in the previous map,
                                    // so 500 now and 420 before gives 80; keys missing from the
                                    // previous map are logged and left out.
                                    Long lastValue = lastFreqTimes.get(key);
                                    if (lastValue != null) {
                                        deltaFreqTimes.put(key, value - lastValue);
                                    } else {
                                        Logger.warn("calculate cpu freqTime delta not found " + key);
                                    }
                                }
                                deltas.add(deltaFreqTimes);
                            }
                        }
                    }
                }
            }

            //计算cpu idle
            if (config.getFeatureFlags().cpuIdleEnabled) {
                //先读原始数值，再计算差值
                CpuIdleSnapshot curCpuIdle = cpuIdleHolder.get();
                // The new idle snapshot is linked to and diffed against the previous one before it
                // replaces it.
                curCpuIdle.setPrevious(lastCpuIdle);
                curCpuIdle.calcDelta(lastCpuIdle);
                Logger.debug("current cpu idle stat : " + curCpuIdle);
                lastCpuIdle = curCpuIdle;
                //计算cpuUsage
                long idle = curCpuIdle.idleTime;
                long cpuTime = curCpuFreq.cpuDelta;
                // Usage is 1 minus idle over the CPU delta, so idle 300 with a delta of 1200 gives
                // 0.75. The guard leaves usage unchanged, and avoids a zero divisor, when there is
                // no positive delta or no frequency samples.
                if (cpuTime > 0L && curCpuFreq.freqSampleCount > 0L) {
                    curCpuFreq.cpuUsage = 1.0D - (double) idle / (double) cpuTime;
                }
                Logger.debug("current cpu usage stat : " + curCpuFreq);
            }

            long cpuTimeDelta = curCpuFreq.cpuDelta;
            long wallTimeDelta = timestamp - lastSampleTime;
            curCpuTime.setPrevious(lastCpuTime);
            curCpuTime.setCpuTime(cpuTimeDelta);
            curCpuTime.setWallTime(wallTimeDelta);

            if (config.getFeatureFlags().threadEnabled) {
                List<Long> tids = ThreadUtils.getThreadIds();
                List<Long> tidsToRemove = new ArrayList<>();
                for (long tid : tids) {
                    // Each thread snapshot gets the same process-wide CPU and wall deltas as the
                    // CPU time snapshot; a null read marks the tid for removal after the scan.
                    if (!threadCpuHolders.containsKey(tid)) {
                        threadCpuHolders.put(tid, new ThreadStatHolder(tid));
                    }
                    ThreadStatHolder threadStat = threadCpuHolders.get(tid);
                    ThreadStatSnapshot snapshot = threadStat.get();

                    if (snapshot == null) {
                        tidsToRemove.add(tid);
                    } else {
                        snapshot.setPrevious(lastThreadStatsByTid.get(tid));
                        snapshot.setCpuTime(cpuTimeDelta);
                        snapshot.setWallTime(wallTimeDelta);
                        lastThreadStatsByTid.put(tid, snapshot);
                        Logger.debug("current tid stat : " + snapshot);
                    }
                }

                for (long tid : tidsToRemove) {
                    threadCpuHolders.remove(tid);
                    lastThreadStatsByTid.remove(tid);
                }
            }
            lastCpuFreq = curCpuFreq;
            lastCpuTime = curCpuTime;
        }
    }

    private void sampleProcessStats() {
        // A null read returns before any state changes, so the next read is linked to the older
        // snapshot.
        ProcessStatSnapshot curProcessStat = processStatHolder.get();
        if (curProcessStat == null) {
            return;
        }
        curProcessStat.setPrevious(lastProcessStat);
        //记录上次的数值
        lastProcessStat = curProcessStat;

        List<Long> tids = ThreadUtils.getThreadIds();
        List<Long> tidsToRemove = new ArrayList<>();
        for (long tid : tids) {
            if (!threadStatHolders.containsKey(tid)) {
                threadStatHolders.put(tid, new ProcessStatHolder((int) tid));
            }
            ProcessStatHolder threadStat = threadStatHolders.get(tid);
            ProcessStatSnapshot snapshot = threadStat.get();

            if (snapshot == null) {
                tidsToRemove.add(tid);
                Logger.debug("remove tid : " + tid);
            } else {
                snapshot.setPrevious(lastProcessStatsByTid.get(tid));
                lastProcessStatsByTid.put(tid, snapshot);
                // The main thread's snapshot is kept for its own deltas but is not added to the
                // process snapshot.
                if (ThreadUtils.getMainThreadId() == tid) {
                    Logger.debug("not merge main thread, id:" + tid);
                } else {
                    lastProcessStat.addThreadStat(snapshot);
                }
                Logger.debug("current tid " + tid + " stat : " + snapshot);
                Logger.debug("current tid " + tid + " delta : " + snapshot.getDelta());
            }
        }

        for (long tid : tidsToRemove) {
            threadStatHolders.remove(tid);
            lastProcessStatsByTid.remove(tid);
        }
    }
}
