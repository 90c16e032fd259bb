package imaging;

import java.util.function.Predicate;
import java.util.stream.Stream;

import org.apache.commons.imaging.ImageFormats;
import org.apache.commons.imaging.common.bytesource.ByteSourceArray;

/**
 * Tests whether a format lists a matching extension; the byte source is stored but not read here.
 */
public final class ImageFormatFilter implements Predicate {
    public final ByteSourceArray byteSource;

    public ImageFormatFilter(ByteSourceArray byteSourceArray) {
        this.byteSource = byteSourceArray;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // With the predicate below, this always returns false.
        return Stream.of(((ImageFormats) obj).b()).anyMatch(new AlwaysFalseStringPredicate());
    }
}
