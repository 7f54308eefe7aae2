// Stand-in for the vivo push SDK's notification message (vivo push service absent).
package lib.vivo.push.model;

public class PushMessage {
    public String title, content, pureCover;
    public boolean showTime;
    public int alertMode;
}
