/*
 * Builds topic strings by joining the app name, an optional module and a sub-topic with slashes.
 * Subclasses supply the module and the sub-topic.
 */
package os.imlive.yoyo.data.im.topic;

import android.text.TextUtils;

import com.lorbevia.im.mqtt.protocol.topic.Topic;

public abstract class BaseTopic implements Topic {

    public String mAppName = "popo";

    @Override
    public String getLiteral() {
        // A null or empty module drops that segment, so a topic with no module gives "popo/bcast"
        // and not "popo//bcast".
        if (TextUtils.isEmpty(getModule())) {
            return mAppName + "/" + getSubTopic();
        }
        return mAppName + "/" + getModule() + "/" + getSubTopic();
    }

    public abstract String getModule();

    public abstract String getSubTopic();
}
