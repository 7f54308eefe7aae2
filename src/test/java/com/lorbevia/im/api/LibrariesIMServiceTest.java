package com.lorbevia.im.api;

import com.lorbevia.im.api.events.BaseOpEvent;
import com.lorbevia.im.api.events.connection.ConnStateEvent;
import com.lorbevia.im.api.events.connection.ConnectEvent;
import com.lorbevia.im.api.events.mqtt.PublishMessageEvent;
import com.lorbevia.im.mqtt.Publication;
import com.lorbevia.im.mqtt.QoS;
import com.lorbevia.im.mqtt.Subscription;
import com.lorbevia.im.mqtt.manager.MessageProcessorManager;
import com.lorbevia.im.mqtt.protocol.topic.Topic;
import com.lorbevia.im.mqtt.protocol.topic.testament.LastWillTopic;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import os.imlive.yoyo.TestSupport;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibrariesIMServiceTest {
    public final List<Object> events = new CopyOnWriteArrayList<>();
    final List<String> received = new CopyOnWriteArrayList<>();
    final IMService im = IMService.getInstance();

    @Subscribe
    public void on(ConnectEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(ConnStateEvent e) {
        events.add(e.getState());
    }

    @Subscribe
    public void on(PublishMessageEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        TestSupport.servers();
        im.exitApp(true);
        MessageProcessorManager.instance = null; // a new process: the processors take this init's filters
        EventBus.getDefault().register(this);
        im.setReceiveMessageListener(m -> received.add(m.getData()));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        im.exitApp(true);
    }

    boolean connected(boolean reconnect) {
        for (Object e : events)
            if (e instanceof ConnectEvent && ((ConnectEvent) e).getResult() == BaseOpEvent.Result.SUCCESS && ((ConnectEvent) e).isReconnect() == reconnect) return true;
        return false;
    }

    @Test
    public void connectsSubscribesPublishesDeliversReconnectsAndExits() throws Exception {
        String id = "lib-" + System.nanoTime();
        Topic topic = () -> "lib/" + id;
        Topic will = new LastWillTopic("popo", 777);
        MqttClient watcher = new MqttClient(ApiServer.BROKER, id + "-w", new MemoryPersistence());
        watcher.connect();
        im.init(RuntimeEnvironment.getApplication(), new ConnOpts("http://127.0.0.1:" + ApiServer.port() + "/im/get/url"),
                new MqttOpts("u", "p", id).setLastWill(will, "gone".getBytes()).setLastWillQoS(QoS.AT_LEASE_ONCE),
                new ProcessOpts().addFilter(p -> p.startsWith("drop")));
        TestSupport.until(() -> im.isServiceReady() && connected(false) && events.contains(ConnStateEvent.State.CONNECTED));
        im.generalSubscribe(new Subscription[]{new Subscription(topic, QoS.AT_LEASE_ONCE)});
        TestSupport.until(() -> im.manager.getCurrentActiveSubscriptions().length == 1);
        MqttMessage drop = new MqttMessage("drop this".getBytes());
        im.publishMessage(new Publication(topic, drop));
        MqttMessage hello = new MqttMessage("hello".getBytes());
        hello.setQos(1);
        String trace = im.publishMessage(new Publication(topic, hello));
        TestSupport.until(() -> received.contains("hello") && events.stream().anyMatch(e -> e instanceof PublishMessageEvent
                && trace.equals(((PublishMessageEvent) e).getMsgTraceId()) && ((PublishMessageEvent) e).getResult() == BaseOpEvent.Result.SUCCESS));
        assertEquals("[hello]", received.toString());

        // the broker drops the client (another one takes its id): it reconnects and resubscribes
        MqttClient thief = new MqttClient(ApiServer.BROKER, id, new MemoryPersistence());
        thief.connect();
        thief.disconnect();
        thief.close();
        TestSupport.until(() -> events.contains(ConnStateEvent.State.CORRUPTED) && connected(true));
        Thread.sleep(500); // the resubscription is under way
        watcher.publish("lib/" + id, "again".getBytes(), 0, false);
        TestSupport.until(() -> received.contains("again"));

        im.generalUnsubscribe(im.manager.getCurrentActiveSubscriptions());
        assertEquals(0, im.manager.getCurrentActiveSubscriptions().length);
        im.exitApp();
        assertFalse(im.isServiceReady());
        watcher.disconnect();
    }

    @Test
    public void failingSettingsFetchIsRetriedThenReported() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        try (ServerSocket server = new ServerSocket(0)) {
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        Socket s = server.accept();
                        attempts.incrementAndGet();
                        s.close();
                    }
                } catch (Exception ignored) {
                }
            });
            t.start();
            im.init(RuntimeEnvironment.getApplication(), new ConnOpts("http://127.0.0.1:" + server.getLocalPort() + "/im/get/url")
                    .setImSettingMaxFetchRetry(1), new MqttOpts("u", "p", "lib-fail"), new ProcessOpts());
            TestSupport.until(() -> events.stream().anyMatch(e -> e instanceof ConnectEvent));
            assertEquals(BaseOpEvent.Result.FAIL, ((ConnectEvent) events.get(0)).getResult());
            assertFalse(im.isServiceReady());
            assertTrue(attempts.get() >= 2);
        }
    }

    @Test(expected = RuntimeException.class)
    public void callsBeforeInitAreRefused() {
        im.publishMessage(new Publication(() -> "lib/x", new MqttMessage("x".getBytes())));
    }
}
