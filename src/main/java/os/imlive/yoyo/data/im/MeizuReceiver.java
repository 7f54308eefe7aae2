/*
 * Meizu push receiver whose registration callback only hands off to MeizuPushReceiver.
 */
package os.imlive.yoyo.data.im;

import android.content.Context;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {

    /**
     * 注册结果回调，交由父类处理
     */
    @Override
    public void onRegister(Context context, String registerId) {
        super.onRegister(context, registerId);
    }
}
