/*
 * Gives each processor its own single-thread executor, so work passed to submit runs off the
 * caller's thread, one task at a time, in submission order.
 */
package com.lorbevia.im.mqtt.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseMessageProcessor implements MessageProcessor {

    public final ExecutorService executorService;


    public BaseMessageProcessor() {
        executorService = Executors.newSingleThreadExecutor();
    }


    /**
     * The returned Future is not kept, so the caller cannot wait on or inspect the task.
     */
    public void submit(Runnable runnable) {
        executorService.submit(runnable);
    }

}
