package com.evrevan.common.util;

/**
 * Public class ImageUtil with no fields or methods declared.
 */
public class ImageUtil {
}
