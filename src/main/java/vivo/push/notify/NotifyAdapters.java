package vivo.push.notify;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import lib.vivo.push.model.PushMessage;

/**
 * Icons and the custom layout for push notifications, looked up by name in the app's resources
 * (0 when absent, which makes the caller fall back to the app icon).
 */
public class NotifyAdapters {
    public static IconAdapter iconAdapter;
    public static LayoutAdapter layoutAdapter;

    public static void init(Context context) {
        if (iconAdapter == null) {
            iconAdapter = new IconAdapter(context);
            layoutAdapter = new LayoutAdapter(context);
        }
    }

    static int id(Context context, String name, String type) {
        Resources res = context.getResources();
        return res.getIdentifier(name, type, context.getPackageName());
    }

    public static class IconAdapter {
        private final Context context;

        IconAdapter(Context context) {
            this.context = context;
        }

        /** 2: system notification style; 1: the custom layout. */
        public int getNotifyType(PushMessage message) {
            return 2;
        }

        public int getLargeIcon() {
            return id(context, "vivo_push_icon", "drawable");
        }

        public int getSmallIcon() {
            return id(context, "vivo_push_notifyicon", "drawable");
        }
    }

    public static class LayoutAdapter {
        private final Context context;

        LayoutAdapter(Context context) {
            this.context = context;
        }

        public int getLayoutId() {
            return id(context, "push_notify", "layout");
        }

        public int getTitleColor() {
            return Color.BLACK;
        }

        public int getIconViewId() {
            return id(context, "notify_icon", "id");
        }
    }
}
