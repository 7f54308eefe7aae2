// Stand-in for Umeng's Meizu push channel (vendor push service absent: nothing registers).
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
