package com.lorbevia.im.api;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Message processing options holding the message filters.
 */
public final class ProcessOpts {

    public List<Predicate<String>> filters = new ArrayList<>();

    /**
     * Filters keep the order they were added in; duplicates are kept.
     */
    public ProcessOpts addFilter(Predicate<String> filter) {
        filters.add(filter);
        return this;
    }

    public List<Predicate<String>> getFilters() {
        // Callers get the result of ImmutableList.copyOf on the list rather than the field itself.
        return com.google.common.collect.ImmutableList.copyOf(filters);
    }

}
