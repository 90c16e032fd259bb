/*
 * Supplies an ijkplayer with bytes from a local file opened read-only through RandomAccessFile,
 * serving reads at absolute positions. The size is read once at construction, and close releases
 * the file.
 */
package com.evrevan.common.player;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class FileMediaDataSource implements IMediaDataSource {
    private RandomAccessFile mFile;
    private long mFileSize;

    public FileMediaDataSource(File file) throws IOException {
        mFile = new RandomAccessFile(file, "r");
        mFileSize = mFile.length();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Seeking only when the position differs from the file pointer avoids a seek on sequential
        // reads.
        if (mFile.getFilePointer() != position)
            mFile.seek(position);
        if (size == 0)
            return 0;
        // RandomAccessFile.read returns -1 at end of file, which reports to the player that no
        // data is left.
        return mFile.read(buffer, 0, size);
    }

    @Override
    public long getSize() throws IOException {
        return mFileSize;
    }

    @Override
    public void close() throws IOException {
        mFileSize = 0;
        mFile.close();
        // After this, mFile is null, so any later readAt call throws NullPointerException.
        mFile = null;
    }
}
