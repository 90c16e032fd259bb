/*
 * Declares an empty utility class that has no fields or methods.
 */
package com.easy.view.dialog;

public class EasyDialogUtils {
}
