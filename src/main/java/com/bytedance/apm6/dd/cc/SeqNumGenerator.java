/*
 * Hands out increasing sequence numbers stored in an 8-byte file that is mapped into memory, one
 * file per process, so the count survives restarts. The first call maps the file, and each later
 * call reads the long at offset 0, adds one and writes it back. If mapping fails, an in-memory
 * counter is used instead.
 */
package com.bytedance.apm6.dd.cc;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import unnamed.Logger;
import com.bytedance.apm.common.utility.ProcessUtils;

/**
 * Use mmap technique to generate inner incremental numbers.
 */
public final class SeqNumGenerator {
    public static String SEQ_FILE_SUFFIX = "_seq_num.txt";
    private long lastSeqNum = 0;
    private MappedByteBuffer mappedBuffer;

    public static SeqNumGenerator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public final long nextSeqNum() {
        // Ensure the lazy initialization of mappedBuffer.
        if (this.mappedBuffer == null) {
            try {
                // Dots and colons in the process name are replaced so that it works as a file
                // name, e.g. a.b:c becomes a_b-c_seq_num.txt.
                String fileName = ProcessUtils.getProcessName().replace(".", "_").
                        replace(":", "-") + SEQ_FILE_SUFFIX;

                File seqFile = new File(FileStorage.getDirectory(), fileName);
                boolean fileOrDirExist = seqFile.exists();

                if (!fileOrDirExist) {
                    seqFile.createNewFile();
                }

                // The mapping stays valid after the file is closed, so this block closes only the
                // file handle.
                try (RandomAccessFile file = new RandomAccessFile(seqFile, "rw")) {
                    mappedBuffer = file.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, 8);
                }

                // A newly created file starts at 0, and this first call returns 0 without
                // incrementing.
                if (!fileOrDirExist) {
                    mappedBuffer.putLong(0, 0);
                    return 0;
                }
            } catch (Throwable t) {
                Logger.error(Constants.TAG, "prepare seq_number fail.", t);
            }
        }

        if (mappedBuffer != null) {
            lastSeqNum = mappedBuffer.getLong(0) + 1;
            // May need manually flush to ensure data completeness.
            mappedBuffer.putLong(0, lastSeqNum);
            return lastSeqNum;
        }

        // Without a mapped file the in-memory counter returns its current value before incrementing.
        return lastSeqNum++;
    }

    static final class SingletonHolder {
        private static final SeqNumGenerator INSTANCE = new SeqNumGenerator();
    }
}
