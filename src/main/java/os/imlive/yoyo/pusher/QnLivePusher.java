/*
 * Serves only as the holder of a nested callback for reporting a successful push.
 */
package os.imlive.yoyo.pusher;

public class QnLivePusher {

    public interface OnQnLivePushListener {
        /**
         * 推流成功
         */
        void onQnLivePushSuccess();
    }
}
