/*
 * Serialises a JSONObject to stats.txt in the cloud message directory, creating the directory
 * first if needed. Returns the written file, or null on an I/O error.
 */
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
        String filePath = path + File.separator + "stats.txt";

        BufferedWriter writer = null;
        FileWriter fileWriter = null;

        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            // FileWriter truncates any existing stats.txt, so each call replaces the previous
            // contents rather than appending.
            fileWriter = new FileWriter(filePath);
            writer = new BufferedWriter(fileWriter);
            writer.write(stats.toString());

            // The finally block runs before this return completes and closes the BufferedWriter
            // first, which flushes its buffered text into the file.
            return new File(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
