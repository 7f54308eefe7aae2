package os.imlive.yoyo.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

/**
 * Samples the app's received bytes each second and sends the rate in kbit/s to the handler as
 * message 100.
 */
public class NetWorkListenerUtils {
    public static final int MSG_NET_SPEED = 100;
    public static final long INTERVAL = 1000;
    public Context context;
    public Handler handler;
    public long lastRxBytes;
    public long lastTime;
    public boolean running;

    public NetWorkListenerUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public Runnable task = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long rxBytes = getRxBytes();
            long now = System.currentTimeMillis();
            if (now > lastTime && rxBytes >= lastRxBytes) {
                long kbps = (rxBytes - lastRxBytes) * 8 / (now - lastTime);
                Message msg = handler.obtainMessage(MSG_NET_SPEED, kbps);
                handler.sendMessage(msg);
            }
            lastRxBytes = rxBytes;
            lastTime = now;
            handler.postDelayed(this, INTERVAL);
        }
    };

    private long getRxBytes() {
        long bytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    public void startShowNetSpeed() {
        if (running) return;
        running = true;
        lastRxBytes = getRxBytes();
        lastTime = System.currentTimeMillis();
        handler.postDelayed(task, INTERVAL);
    }

    public void unbindShowNetSpeed() {
        running = false;
        handler.removeCallbacks(task);
    }
}
