package com.lorbevia.im.api;

import f.l.b.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Message processing options holding the message filters.
 */
public final class ProcessOpts {

    public List<c_2<String>> filters = new ArrayList<>();

    /**
     * Filters keep the order they were added in; duplicates are kept.
     */
    public ProcessOpts addFilter(c_2<String> filter) {
        filters.add(filter);
        return this;
    }

    public List<c_2<String>> getFilters() {
        // Callers get the result of c_2.i on the list rather than the field itself.
        return f.l.b.b.c_2.i(filters);
    }

}
