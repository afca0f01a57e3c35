/*
 * Gathers device facts for reporting: the kernel version and CPU name fields read from files under
 * /proc, Android build fields, and external storage size in MB from StatFs. Each method is static,
 * shares no state and can be called in any order. Each returns a fixed-length array that keeps its
 * placeholder values ("null", "" or 0) where a read does not happen or fails.
 */
package com.cc.cc.bb;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.apm.util.StorageUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import unnamed.AppContext;
import unnamed.StreamUtils;

public final class DeviceInfoUtils {


    public static String[] getBuildInfo() {
        // Slots are 0 kernel version, 1 release, 2 model, 3 display; only slot 0 depends on the
        // file read, so an IOException still leaves slots 1 to 3 filled.
        String[] result = new String[]{"null", "null", "null", "null"};

        FileReader frVersion = null;
        BufferedReader brVersion = null;
        try {
            frVersion = new FileReader("/proc/version");
            brVersion = new BufferedReader(frVersion, 8192);

            String kernelVersion = brVersion.readLine();
            String[] arraryOfString = kernelVersion.split("\\s+");
            // The kernel version is the third whitespace token, e.g. "Linux version 4.14.117
            // (...)" gives "4.14.117".
            result[0] = arraryOfString[2];

        } catch (IOException e) {
            // kernel version stays "null"
        } finally {
            StreamUtils.closeQuietly(brVersion);
            StreamUtils.closeQuietly(frVersion);
        }

        result[1] = Build.VERSION.RELEASE;

        result[2] = Build.MODEL;

        result[3] = Build.DISPLAY;

        return result;
    }

    public static long[] getStorageSpace() {
        // Slot 0 is total MB and slot 1 is available MB; both stay 0 when external storage is not
        // mounted or the app's external files directory is null.
        long[] result = new long[2];
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return result;
        }
        File path = StorageUtils.getExternalFilesDir(AppContext.getContext());

        if (null == path) {
            return result;
        }

        // total and available sizes in MB
        StatFs sf = new StatFs(path.getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        long availCount = sf.getAvailableBlocks();
        // Multiplying before dividing keeps precision, and integer division truncates: 1,000,000
        // blocks of 4096 bytes give 4,096,000,000 / 1024 / 1024 = 3906 MB.
        result[0] = blockCount * blockSize / 1024 / 1024;
        result[1] = availCount * blockSize / 1024 / 1024;

        return result;
    }

    public static String[] getCpuInfo() {
        // Both slots start empty so the += concatenation below does not prepend "null".
        String[] result = {"", ""};

        FileReader frCpuInfo = null;
        BufferedReader brCpuInfo = null;
        try {

            frCpuInfo = new FileReader("/proc/cpuinfo");
            brCpuInfo = new BufferedReader(frCpuInfo, 8192);

            String processorName = brCpuInfo.readLine();
            String[] tmpStr = processorName.split("\\s+");
            // Skips the first two tokens (the field name and the colon) and rejoins the rest with
            // spaces, e.g. "Processor : AArch64 Processor rev 4" gives "AArch64 Processor rev 4 "
            // with a trailing space.
            for (int i = 2; i < tmpStr.length; ++i) {
                result[0] += tmpStr[i];
                result[0] += " ";
            }

            String linuxProcessor = brCpuInfo.readLine();
            String[] linuxTmpStr = linuxProcessor.split("\\s+");
            // The second line of /proc/cpuinfo supplies its third token only, so a multi-word
            // value keeps just its first word.
            result[1] += linuxTmpStr[2];

        } catch (IOException e) {
            // return what has been read so far
        } finally {
            StreamUtils.closeQuietly(brCpuInfo);
            StreamUtils.closeQuietly(frCpuInfo);
        }

        return result;
    }
}
