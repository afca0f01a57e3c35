package unnamed;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

public final class StatsFileWriter {

    public static File writeStats(Context context, JSONObject stats) {
        String path = com.cc.cc.bb.FileUtils.getCloudMessageDir(context).getAbsolutePath();
        String file_path = path + File.separator + "stats.txt";

        BufferedWriter writer = null;
        FileWriter file_writer = null;

        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            file_writer = new FileWriter(file_path);
            writer = new BufferedWriter(file_writer);
            writer.write(stats.toString());

            return new File(file_path);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
                if (file_writer != null) {
                    file_writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
