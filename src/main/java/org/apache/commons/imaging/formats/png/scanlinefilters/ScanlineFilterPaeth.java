package org.apache.commons.imaging.formats.png.scanlinefilters;

/**
 * Declares the Paeth scanline filter type but has no members of its own.
 */
public class ScanlineFilterPaeth implements ScanlineFilter {
}
