/*
 * Topic with no module, so its literal is the app name followed by "/bcast".
 */
package os.imlive.yoyo.data.im.topic;

public class GlobalTopic extends BaseTopic {

    @Override
    public String getModule() {
        return null;
    }

    @Override
    public String getSubTopic() {
        return "bcast";
    }
}
