// Stand-in for Umeng's Huawei push channel (vendor push service absent: nothing registers).
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
