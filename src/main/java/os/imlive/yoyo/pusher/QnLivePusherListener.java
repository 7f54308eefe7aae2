/*
 * Declares the start, stop, pause, resume, restart and destroy calls that a pusher implements.
 */
package os.imlive.yoyo.pusher;

public interface QnLivePusherListener {

    boolean resume();

    void pause();

    boolean restart();

    boolean start();

    boolean stop();

    void destroy();
}
