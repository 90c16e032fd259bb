/*
 * Supplies the ijk player with a media data source whose size is the length of the shared
 * DataUtil.byteBuffer; close has nothing to release.
 */
package com.evrevan.common.player.media

import com.evrevan.common.util.DataUtil
import com.evrevan.common.util.LogUtil
import tv.danmaku.ijk.media.player.misc.IMediaDataSource

class BufferSourceProvider : IMediaDataSource {
    override fun close() {
    }

    override fun getSize(): Long {
        // The size is read again on every call, so it follows whatever DataUtil.byteBuffer holds
        // at that moment.
        return DataUtil.byteBuffer.size.toLong()
    }

    override fun readAt(position: Long, buffer: ByteArray?, offset: Int, size: Int): Int {
        LogUtil.log("BufferSourceProvider", "position==$position" + "offset==" + offset + "size==" + size)
        throw NullPointerException()
    }

}
