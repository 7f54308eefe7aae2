/*
 * Static logging front end that builds each Android log tag from "VivoPush." and the caller's tag,
 * and puts DefaultLogger's message prefix before each message. The static block sets logEnabled
 * once, at class load, from the system property persist.sys.log.ctrl; it is true only for "yes".
 * debug, error, errorWithThrowable and warn always log. verbose and infoWithThrowable log only
 * when enabled and return -1 otherwise. The write*Log methods pass levels 0, 1 and 2 to the shared
 * DefaultLogger, and only when enabled.
 */
package vivo.push.notify;

import android.content.Context;
import android.util.Log;

import f.d.a.a.ParamUtils;

public final class VivoPushLog {
    public static final LogPrinter logger = new DefaultLogger();
    public static boolean logEnabled;

    static {
        // Read once, so a later change to the property has no effect on a class that is already
        // loaded.
        VivoPushLog.logEnabled = SystemProps.get("persist.sys.log.ctrl", "no").equals("yes");
    }

    public static int debug(String tag, String message) {
        return Log.d(ParamUtils.concat("VivoPush.", tag), DefaultLogger.msgPrefix + message);
    }

    public static int error(String tag, String message) {
        return Log.e(ParamUtils.concat("VivoPush.", tag), DefaultLogger.msgPrefix + message);
    }

    public static int errorWithThrowable(String tag, String message, Throwable throwable) {
        return Log.e(ParamUtils.concat("VivoPush.", tag), DefaultLogger.msgPrefix + message, throwable);
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static int infoWithThrowable(String tag, String message, Throwable tr) {
        return logEnabled ? Log.i(ParamUtils.concat("VivoPush.", tag), DefaultLogger.msgPrefix + message, tr) : -1;
    }

    public static int log(String tag, String message) {
        // logger is initialised as a DefaultLogger, so this cast succeeds.
        DefaultLogger debugLogger = (DefaultLogger) VivoPushLog.logger;
        return debugLogger.log(tag, message);
    }

    public static int verbose(String tag, String message) {
        return logEnabled ? Log.v(ParamUtils.concat("VivoPush.", tag), DefaultLogger.msgPrefix + message) : -1;
    }

    public static int warn(String tag, String message) {
        return Log.w(ParamUtils.concat("VivoPush.", tag), DefaultLogger.msgPrefix + message);
    }

    public static void writeDebugLog(Context context, String str) {
        DefaultLogger debugLogger = (DefaultLogger) VivoPushLog.logger;
        if (logEnabled) {
            debugLogger.writeLog(context, str, 0);
        }
    }

    public static void writeErrorLog(Context context, String str) {
        DefaultLogger debugLogger = (DefaultLogger) VivoPushLog.logger;
        if (logEnabled) {
            debugLogger.writeLog(context, str, 2);
        }
    }

    public static void writeInfoLog(Context context, String str) {
        DefaultLogger debugLogger = (DefaultLogger) VivoPushLog.logger;
        if (logEnabled) {
            debugLogger.writeLog(context, str, 1);
        }
    }
}
