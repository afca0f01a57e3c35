package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public final class LogCleaner {
    private ErrorReporter callback = null;
    private File dir = null;

    public LogCleaner(String str, ErrorReporter callback) {
        this.dir = new File(str);
        this.callback = callback;
    }

    private static String buildErrorJson(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "id");
            jSONObject.put("error", str);
        } catch (Exception e) {
            return "";
        }
        return jSONObject.toString();
    }

    public final void cleanAsync() {
        new Thread(new SafeTaskRunner(this)).start();
    }

    final synchronized void clean() {
        if (this.dir == null) {
            return;
        }
        if (!this.dir.exists() || !this.dir.isDirectory() || this.dir.list().length == 0) {
            return;
        }
        List arrayList = new ArrayList();
        String[] list = this.dir.list();
        int length = list.length;
        for (int i = 0; i < length; i++) {
            arrayList.add(list[i]);
        }
        Collections.sort(arrayList);
        String str = (String) arrayList.get(arrayList.size() - 1);
        int size = arrayList.size();
        Date time = Calendar.getInstance().getTime();
        // today's log is still being written, so it is neither reported nor deleted
        if (str.equals(new SimpleDateFormat("yyyyMMdd").format(time) + ".log")) {
            if (arrayList.size() < 2) {
                return;
            }
            str = (String) arrayList.get(arrayList.size() - 2);
            size--;
        }
        String report = buildErrorJson(FileUtil.readFile(this.dir.getAbsolutePath(), str));
        // keep the newest old log when reporting it failed
        if (!this.callback.report(report)) {
            size--;
        }
        for (int i2 = 0; i2 < size; i2++) {
            String str2 = (String) arrayList.get(i2);
            new File(this.dir, str2).delete();
        }
    }
}
