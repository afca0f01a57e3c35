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

    public LogCleaner(String dirPath, ErrorReporter callback) {
        this.dir = new File(dirPath);
        this.callback = callback;
    }

    private static String buildErrorJson(String error) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", error);
        } catch (Exception e) {
            return "";
        }
        return json.toString();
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
        List<String> names = new ArrayList<>();
        String[] list = this.dir.list();
        int length = list.length;
        for (int i = 0; i < length; i++) {
            names.add(list[i]);
        }
        Collections.sort(names);
        String name = names.get(names.size() - 1);
        int size = names.size();
        Date time = Calendar.getInstance().getTime();
        // today's log is still being written, so it is neither reported nor deleted
        if (name.equals(new SimpleDateFormat("yyyyMMdd").format(time) + ".log")) {
            if (names.size() < 2) {
                return;
            }
            name = names.get(names.size() - 2);
            size--;
        }
        String report = buildErrorJson(FileUtil.readFile(this.dir.getAbsolutePath(), name));
        // keep the newest old log when reporting it failed
        if (!this.callback.report(report)) {
            size--;
        }
        for (int i = 0; i < size; i++) {
            new File(this.dir, names.get(i)).delete();
        }
    }
}
