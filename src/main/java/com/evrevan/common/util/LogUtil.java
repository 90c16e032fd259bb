/*
 * Static logging helpers that split a message into chunks of at most 2001 minus the tag length
 * characters and write each chunk to android.util.Log, using LeChange when a tag is empty. Every
 * logging method except logError and e(String) returns at once when enabled is false.
 * getCallerElement finds the first stack frame outside LogUtil, so the caller's file and line can
 * be logged. logDebug and logPushService compute the chunks and the location but make no Log call.
 */
package com.evrevan.common.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    /**
     * Public and mutable, and read on each call; false silences every path except logError and
     * e(String).
     */
    public static boolean enabled = true;

    /**
     * 调试日志：仅按长度分段处理，不实际输出
     *
     * @param tag     日志tag
     * @param message 日志内容
     */
    public static void logDebug(String tag, String message) {
        if (!enabled) {
            return;
        }
        try {
            tag = TextUtils.isEmpty(tag) ? "LeChange" : tag;

            StackTraceElement callerElement = getCallerElement();
            if (null != callerElement) {
                String location = "(" + callerElement.getFileName() + ":" + callerElement.getLineNumber() + ")";
                int maxLogSize = 2001 - tag.length();
                for (; location.length() > maxLogSize; location = location.substring(maxLogSize)) {
                    location.substring(0, maxLogSize);
                }
            }
            int maxLogSize = 2001 - tag.length();
            // A null message throws NullPointerException here; the catch below prints its stack
            // trace instead of passing it on.
            for (; message.length() > maxLogSize; message = message.substring(maxLogSize)) {
                message.substring(0, maxLogSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印日志：按最大长度分段输出
     *
     * @param tag     日志tag，为空时用 "LeChange"
     * @param message 日志内容
     */
    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void log(String tag, String message) {
        if (!enabled) {
            return;
        }
        tag = TextUtils.isEmpty(tag) ? "LeChange" : tag;
        // With tag LeChange (8 characters) the limit is 1993, so a 5000-character message is
        // written as 1993, 1993 and 1014 characters.
        int maxLogSize = 2001 - tag.length();
        // The loop writes only full chunks and the final Log.d writes the remainder, which is
        // never empty: a message of exactly 3986 characters gives two chunks of 1993. There is no
        // try here, so a null message throws to the caller.
        for (; message.length() > maxLogSize; message = message.substring(maxLogSize)) {
            Log.d(tag, message.substring(0, maxLogSize));
        }
        Log.d(tag, message);
    }

    /**
     * 打印错误日志
     *
     * @param tag     日志tag
     * @param message 日志内容
     */
    public static void logError(String tag, String message) {
        // 按最大长度分段输出
        int maxLogSize = 2001 - tag.length();
        // No enabled check and no empty-tag default here, so a null tag throws at tag.length()
        // above.
        for (; message.length() > maxLogSize; message = message.substring(maxLogSize)) {
            Log.e(tag, message.substring(0, maxLogSize));
        }
        Log.e(tag, message);
    }

    /**
     * 错误日志，tag 用 "LeChange"
     *
     * @param message 日志内容
     */
    public static void e(String message) {
        // Logs even when enabled is false, because logError does not check it.
        logError("LeChange", message);
    }

    /**
     * 打印异常日志
     *
     * @param tag     日志tag
     * @param message 日志内容
     */
    public static void logException(String tag, String message, Exception exception) {
        if (!enabled) {
            return;
        }
        try {

            tag = TextUtils.isEmpty(tag) ? "LeChange" : tag;

            StackTraceElement callerElement = getCallerElement();
            if (null != callerElement) {
                // The caller's file and line go out as their own error entry, before the message
                // chunks.
                logError(tag, "(" + callerElement.getFileName() + ":" + callerElement.getLineNumber() + ")");
            }
            // 按最大长度分段输出
            int maxLogSize = 2001 - tag.length();
            for (; message.length() > maxLogSize; message = message.substring(maxLogSize)) {
                Log.e(tag, message.substring(0, maxLogSize));
            }
            // Only the final chunk carries the exception, so its stack trace is logged once, after
            // the whole message.
            Log.e(tag, message, exception);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** An error with its exception, as {@link #logException}. */
    public static void e(String tag, String message, Exception exception) {
        logException(tag, message, exception);
    }

    /**
     * 获取调用者的堆栈信息
     *
     * @return 第一个不属于本类的调用者，找不到时为 null
     */
    public static StackTraceElement getCallerElement() {
        // Frames before the first LogUtil frame are skipped, and the first frame after a run of
        // LogUtil frames is returned. For a stack of Thread.getStackTrace,
        // LogUtil.getCallerElement, LogUtil.logException, LogUtil.e, then Foo.bar, the result is
        // Foo.bar.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (null == elements) {
            return null;
        }
        boolean hasFoundClass = false;
        for (StackTraceElement element : elements) {
            boolean isThisClass = element.getClassName().equals(LogUtil.class.getName());
            if (hasFoundClass && !isThisClass) {
                return element;
            } else {
                // Stays false until a LogUtil frame is seen, so no frame that comes before LogUtil
                // is ever returned.
                hasFoundClass = isThisClass;
            }
        }
        return null;
    }

    public static void logPushService(String message){
        if (!enabled) {
            return;
        }
        try {

            // The literal is not empty, so the tag is always PushMessageService.
            String tag = TextUtils.isEmpty("PushMessageService") ? "LeChange" : "PushMessageService";

            StackTraceElement callerElement = getCallerElement();
            if (null != callerElement) {
                String location = "(" + callerElement.getFileName() + ":" + callerElement.getLineNumber() + ")";
                int maxLogSize = 2001 - tag.length();
                for (; location.length() > maxLogSize; location = location.substring(maxLogSize)) {
                    location.substring(0, maxLogSize);
                }
            }
            // 仅按长度分段处理，不实际输出
            int maxLogSize = 2001 - tag.length();
            for (; message.length() > maxLogSize; message = message.substring(maxLogSize)) {
                message.substring(0, maxLogSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMultiPlayerWarning(String message){
        if (!enabled) {
            return;
        }
        try {
            // The literal is not empty, so the tag is always MultiPlayerActivity.
            String tag = TextUtils.isEmpty("MultiPlayerActivity") ? "LeChange" : "MultiPlayerActivity";

            StackTraceElement callerElement = getCallerElement();
            if (null != callerElement) {
                String location = "(" + callerElement.getFileName() + ":" + callerElement.getLineNumber() + ")";

                int maxLogSize = 2001 - tag.length();
                for (; location.length() > maxLogSize; location = location.substring(maxLogSize)) {
                    Log.w(tag, location.substring(0, maxLogSize));
                }
                // The location is written as its own warning entry, before the message chunks.
                Log.w(tag, location);
            }
            // 按最大长度分段输出
            int maxLogSize = 2001 - tag.length();
            for (; message.length() > maxLogSize; message = message.substring(maxLogSize)) {
                Log.w(tag, message.substring(0, maxLogSize));
            }
            Log.w(tag, message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
