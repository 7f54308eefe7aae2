/*
 * Static helpers around IMService: they build connection, process and MQTT options, initialise the
 * service from stored IM settings, shut it down, and publish string messages to MQTT topics. init
 * must have found saved settings before send can deliver anything; when no settings are stored,
 * init does nothing. The two shorter send overloads delegate to the four-argument one.
 */
package os.imlive.yoyo.data.im;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbevia.im.api.ConnOpts;
import com.lorbevia.im.api.IMService;
import com.lorbevia.im.api.MqttOpts;
import com.lorbevia.im.api.ProcessOpts;
import com.lorbevia.im.mqtt.Publication;
import com.lorbevia.im.mqtt.QoS;
import com.lorbevia.im.mqtt.protocol.topic.Topic;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import os.imlive.yoyo.data.http.UrlConfig;
import os.imlive.yoyo.data.model.IMSettings;
import os.imlive.yoyo.data.repository.IMSettingsRepo;
import os.imlive.yoyo.util.LogUtil;

public class IMClient {
    public static final String TAG = "IMClient";

    /**
     * The SDK fetches its IM endpoint from the app server's "im/get/url" path and retries that
     * fetch up to 3 times.
     */
    public static ConnOpts getConnOpts() {
        return new ConnOpts(UrlConfig.BASE_URL + "im/get/url")
                .setImSettingMaxFetchRetry(3);
    }

    public static ProcessOpts getProcessOpts() {
        return new ProcessOpts();
    }

    /**
     * Credentials and client id come from the stored IMSettings. Keep-alive and connect timeout
     * are passed as 15*1000 = 15000 and 10*1000 = 10000, while the operation timeout is passed as
     * 5.
     */
    public static MqttOpts getMqttOpts(IMSettings imSettings) {
        return new MqttOpts(
                imSettings.getUsername(),
                imSettings.getPwd(), imSettings.getClientId())
                .setMqttOpTimeout(5)
                .setKeepAlive(15 * 1000)
                .setConnectTimeout(10 * 1000);
    }

    /**
     * The application context is passed so the SDK does not hold an Activity. Null settings skip
     * init entirely.
     */
    public static void init(Context context) {
        IMSettingsRepo imSettingsRepo = new IMSettingsRepo();
        IMSettings imSettings = imSettingsRepo.load();
        if (imSettings != null) {
            IMService.getInstance().init(context.getApplicationContext(), getConnOpts(), getMqttOpts(imSettings), getProcessOpts());
        }
    }

    /**
     * 退出即销毁SDK
     */
    public static void quit() {
        // Failures on exit are only logged, so quit never throws.
        try {
            IMService.getInstance().exitApp();
        } catch (Exception e) {
            LogUtil.d(TAG, e.getMessage());
        }
    }

    /**
     * Defaults to a non-retained message at QoS AT_MOST_ONCE.
     */
    public static String send(Topic topic, String msg) {
        return send(topic, msg, false, QoS.AT_MOST_ONCE);
    }

    public static String send(Topic topic, String msg, QoS qos) {
        return send(topic, msg, false, qos);
    }

    /**
     * Returns null for a null topic, an empty message or any publish exception; otherwise it
     * returns whatever publishMessage returns.
     */
    public static String send(Topic topic, String msg, boolean retained, QoS qos) {
        if (topic == null || TextUtils.isEmpty(msg)) {
            return null;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        MqttMessage mqttMessage = new MqttMessage(msg.getBytes());
        // The enum ordinal is used as the MQTT QoS level, so QoS declaration order must match
        // levels 0, 1 and 2.
        mqttMessage.setQos(qos.ordinal());
        Publication publication = new Publication(topic, mqttMessage);
        try {
            LogUtil.d(TAG, "send msg:" + new Gson().toJson(publication));
            return IMService.getInstance().publishMessage(publication, retained);
        } catch (Exception e) {
            LogUtil.d(TAG, e.getMessage());
            return null;
        }
    }
}
