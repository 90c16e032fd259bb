// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), camera fork: only the members this app calls.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

/**
 * A source of media bytes that the player reads by position instead of a path.
 */
public interface IMediaDataSource {

    /** Reads up to size bytes at position into buffer; the count read, or -1 at the end. */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
