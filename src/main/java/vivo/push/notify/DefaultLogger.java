package vivo.push.notify;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Logger behind VivoPushLog: logcat lines, and a log file in the app's files dir.
 */
public class DefaultLogger implements LogPrinter {
    public static final String msgPrefix = "(" + Process.myPid() + ") ";

    public int log(String tag, String message) {
        return VivoPushLog.logEnabled ? Log.i("VivoPush." + tag, msgPrefix + message) : -1;
    }

    public void writeLog(Context context, String message, int level) {
        try (FileWriter writer = new FileWriter(context.getFilesDir() + "/vivo_push.log", true)) {
            writer.write("DIE".charAt(level) + " " + System.currentTimeMillis() + " " + message + "\n");
        } catch (IOException e) {
            Log.e("VivoPush.DefaultLogger", "writeLog", e);
        }
    }
}
