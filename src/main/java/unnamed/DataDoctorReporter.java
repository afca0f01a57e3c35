/*
 * Single reporter, reached through Holder.INSTANCE, whose report call submits a LIGHT_WEIGHT task
 * through huren when the item list is non-empty and data is given; the task writes the current
 * time under the group name inside the data's DATA_DOCTOR object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class DataDoctorReporter {

    private final String name = "doctor";

    private List<Object> items = new ArrayList<>();

    private boolean enabled = false;

    public final void report(String groupName, JSONObject data) {

        // Nothing is scheduled when items is empty or data is null.
        if (!CollectionUtils.isEmpty(items) && data != null) {

            // The task works on this copy, so later changes to items do not reach it.
            final List list = new ArrayList<>(this.items);
            com.bytedance.dd.cc.cc.huren.huojian().huren(new com.bytedance.dd.cc.cc.juejin() {

                @Override
                public final com.bytedance.apm6.task.TaskType b() {

                    return com.bytedance.apm6.task.TaskType.LIGHT_WEIGHT;
                }

                @Override
                public final void run() {

                    try {

                        // getJSONObject throws when DATA_DOCTOR is absent or not an object; the
                        // catch below then ends the task quietly.
                        JSONObject doctorData = data.getJSONObject("DATA_DOCTOR");
                        doctorData.put(groupName, System.currentTimeMillis());
                        doctorData.optInt("DATA_ID");

                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            iterator.next();
                        }

                    } catch (Exception throwable) {

                    }
                }

                @Override
                public final String a() {

                    return name;
                }
            });
        }
    }

    private DataDoctorReporter() {

    }

    /**
     * The JVM creates INSTANCE when Holder is first used.
     */
    static final class Holder {

        static final DataDoctorReporter INSTANCE = new DataDoctorReporter();
    }
}
