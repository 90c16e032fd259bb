/*
 * Final class whose public constructor throws an Error on every instantiation.
 */
package com.evrevan.common.util;

public final class WindowUtils {
    
    public WindowUtils() {
        // 防止使用无参构造函数
        throw new Error("Do not need instantiate!");
    }
    
}
