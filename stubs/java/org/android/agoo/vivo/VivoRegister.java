// Stand-in for Umeng's vivo push channel (vendor push service absent: nothing registers).
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
