/*
 * Adds an operation outcome, SUCCESS or FAIL, to a tagged event, so listeners can tell whether the
 * tagged operation worked.
 */
package com.lorbevia.im.api.events;

public abstract class BaseOpEvent extends BaseEvent {

    public final Result result;


    public BaseOpEvent(String tag, Result result) {
        super(tag);
        this.result = result;
    }


    public enum Result {
        SUCCESS,
        FAIL
    }


    public Result getResult() {
        return result;
    }
}
