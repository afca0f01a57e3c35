/*
 * Packs files and directory trees into zip archives, copies a file into a directory, deletes
 * directory trees and locates a "cloudMessage" storage directory. zipFiles sends each input
 * through addPath, which recurses through addChildren into directories and hands each regular file
 * to addFile; entry names carry the path relative to the input. zipDirectory uses a separate
 * recursion, addToZip, which also writes an entry for each directory and leaves out the root
 * directory's name. The zip helpers turn failures into RuntimeException except zipDirectory, which
 * throws IOException. copyFile and saveStream log failures and return false.
 */
package com.cc.cc.bb;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.AppContext;
import unnamed.Logger;
import unnamed.StreamUtils;

public class FileUtils {
    /**
     * Tag for the Log.d call in saveStream.
     */
    private static final String TAG = "FileUtils";

    /**
     * Each input goes at the archive root, so a directory input "logs" yields entries like
     * "logs/a.txt". The output file is opened, and emptied if it exists, before the inputs are
     * checked. A missing input aborts the whole call with a RuntimeException.
     */
    public static void zipFiles(
            final String zipFileString, final String...inputFileStrings) {
        File zipFile = new File(zipFileString);
        ZipOutputStream zipOutputSteam = null;
        FileOutputStream fos = null;
        CheckedOutputStream checkedOutputStream = null;
        try {
            fos = new FileOutputStream(zipFile);
            checkedOutputStream = new CheckedOutputStream(fos, new CRC32());
            zipOutputSteam = new ZipOutputStream(checkedOutputStream);
            for (String inputPath : inputFileStrings) {
                File inputFile = new File(inputPath);
                if (!inputFile.exists()) {
                    throw new RuntimeException(inputPath + "不存在！");
                }
                addPath(inputFile, zipOutputSteam, "");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // The outermost stream is closed first so the ZipOutputStream can write its central
            // directory before the file stream underneath is closed.
            StreamUtils.closeQuietly(zipOutputSteam);
            StreamUtils.closeQuietly(checkedOutputStream);
            StreamUtils.closeQuietly(fos);
        }
    }

    private static void addPath(
            File inputFile, ZipOutputStream zos, String pathInZip) {
        // A directory adds its own name and a separator to the prefix, so nesting goes into each
        // entry name.
        if (inputFile.isDirectory()) {
            addChildren(
                    inputFile,
                    zos,
                    pathInZip + inputFile.getName() + File.separator);
        } else {
            // The per-file log line is written only in debug builds.
            if (AppContext.isDebug()){
                Logger.info("ApmInsight", "压缩："+pathInZip+inputFile.getName());
            }
            addFile(inputFile, zos, pathInZip);
        }
    }

    private static void addChildren(
            File inputFile, ZipOutputStream zos, String pathInZip) {
        if (!inputFile.exists()) {
            return;
        }
        // File.listFiles gives no order guarantee, so entry order in the archive can vary between
        // runs.
        File[] children = inputFile.listFiles();
        for (int i = 0; i < children.length; i++) {
            addPath(children[i], zos, pathInZip);
        }
    }

    /**
     * Prefers the app-specific external directory and falls back to the internal files directory
     * when the external one is unavailable (null).
     */
    public static File getCloudMessageDir(Context context){
        File file = context.getExternalFilesDir("cloudMessage");
        if (file == null){
            file = new File(context.getFilesDir(), "cloudMessage");
        }
        if (!file.exists()){
            file.mkdir();
        }
        return file;
    }

    public static boolean deleteRecursively(String path) {
        File fileOrDir = new File(path);
        // Only existing directories are deleted; any other path counts as success.
        if (!fileOrDir.exists() || !fileOrDir.isDirectory()) {
            return true;
        }

        boolean success = true;
        File[] files = fileOrDir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                // Once success is false, the short-circuit skips the remaining deletions, so after
                // the first failure the rest of the tree is left in place.
                if (!success || !deleteRecursively(file.getAbsolutePath())) {
                    success = false;
                }
            } else {
                if (!success || !file.delete()) {
                    success = false;
                }
            }
        }
        // The directory itself is removed only after all its children were deleted, since a
        // non-empty directory cannot be deleted.
        if (!success || !fileOrDir.delete()) {
            return false;
        }
        return true;
    }

    private static void addFile(
            File inputFile, ZipOutputStream zos, String pathInZip) {
        if (!inputFile.exists()) {
            return;
        }
        InputStream in = null;
        BufferedInputStream origin = null;
        try {
            in = new FileInputStream(inputFile);
            origin = new BufferedInputStream(in);

            // create ZipEntry
            ZipEntry entry = new ZipEntry(pathInZip + inputFile.getName());
            zos.putNextEntry(entry);

            int count;
            byte data[] = new byte[8192];
            while ((count = origin.read(data, 0, 8192)) != -1) {
                zos.write(data, 0, count);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            StreamUtils.closeQuietly(origin);
            StreamUtils.closeQuietly(in);
        }
    }

    /**
     * Directory entries end in "/" and children are named relative to the root call. For root d
     * holding sub/x.txt, the entries are "/", "sub/" and "sub/x.txt".
     */
    private static void addToZip(ZipOutputStream zos, File file, String parent) throws IOException {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            zos.putNextEntry(new ZipEntry(parent + "/"));
            // At the root the prefix stays empty, so the root's children get no leading slash.
            if (parent.length() == 0) {
                parent = "";
            } else {
                parent += "/";
            }
            for (int i = 0; i < files.length; i++) {
                addToZip(zos, files[i], parent + files[i].getName());
            }
        } else {
            zos.putNextEntry(new ZipEntry(parent));

            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                int value = 0;
                // Copies one byte per read call, unlike the 8 KB buffer in addFile.
                while ((value = fis.read()) != -1) {
                    zos.write(value);
                }
            } finally {
                StreamUtils.closeQuietly(fis);
            }
        }
    }


    /**
     * Unlike zipFiles, I/O errors reach the caller as IOException.
     */
    public static void zipDirectory(String directory, String zipfile) throws IOException {
        File file = new File(directory);
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipfile));
            addToZip(zos, file, "");
        } finally {
            StreamUtils.closeQuietly(zos);
        }
    }


    /**
     * Returns false when any argument is null or empty, when the source cannot be opened, or when
     * saveStream fails.
     */
    public static boolean copyFile(String from, String toDir,
                                   String toFileName) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(toDir)
                || TextUtils.isEmpty(toFileName)) {
            return false;
        }
        boolean result = false;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(from);
            result = saveStream(fileInputStream, toDir, toFileName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {

                }
            }
        }
        return result;
    }

    /**
     * Creates missing parent directories and overwrites any existing target. It closes the
     * caller's input stream whether or not the copy succeeds. It returns true only after all bytes
     * are written and both streams are closed.
     */
    private static boolean saveStream(final InputStream inputStream,
                                      final String parentPath, final String fileName) {
        FileOutputStream fileOutputStream = null;
        boolean bResult = false;
        try {
            File parent = new File(parentPath);
            if (!parent.exists()) {
                if (!parent.mkdirs()) {
                    return false;
                }
            }

            File file = new File(parent, fileName);

            fileOutputStream = new FileOutputStream(file);
            byte[] b = new byte[1024];
            int count;
            while ((count = inputStream.read(b)) != -1) {
                fileOutputStream.write(b, 0, count);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            // Clearing the reference keeps the finally block from closing the output stream a
            // second time.
            fileOutputStream = null;
            inputStream.close();
            bResult = true;
        } catch (Exception e) {
            Log.d(TAG, "save inputstream error: " + e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e2) {

                }
            }
            try {
                inputStream.close();
            } catch (Exception e2) {

            }
        }
        return bResult;
    }
}
