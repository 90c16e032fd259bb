package media;

import android.media.MediaParser;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

/**
 * Thin static wrappers around platform calls that need newer API levels.
 */
public final class MediaReaderCompat {

    public static int getSdkExtensionVersion() {
        // Reports the extension level for API 30, the level MediaParser belongs to.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int readBytes(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) {
        // Returns the count actually read, which may be fewer than i2 bytes.
        return inputReader.read(bArr, i, i2);
    }

    public static long getLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static MediaParser.InputReader asInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void openCloseGuard(CloseGuard closeGuard) {
        // The string is the close call reported if the guard is never closed.
        closeGuard.open("response.body().close()");
    }
}
