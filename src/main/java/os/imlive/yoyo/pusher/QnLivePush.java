/*
 * An empty class marked deprecated; it declares no members.
 */
package os.imlive.yoyo.pusher;

@Deprecated
public class QnLivePush {
}
