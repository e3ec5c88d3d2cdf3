package com.lantalio.libtask;

/**
 * How a request is run: whether it may be cancelled and where it goes in the queue.
 */
public final class Ticket {

    public enum RequestFeature {
        // never read from or write to a cache
        CACHE_NEVER,
        // the request may be cancelled while it runs
        CANCELABLE,
        // put the request before the others waiting
        ADD_INSERT2HEAD,
        // the body may come back in several parts (downloads)
        MULTI_TRANSFER
    }

    final boolean allowed;
    final int priority;
    final RequestFeature[] features;

    public Ticket(RequestFeature... features) {
        this.features = features;
        this.allowed = has(RequestFeature.CANCELABLE);
        this.priority = has(RequestFeature.ADD_INSERT2HEAD) ? 1 : 0;
    }

    public boolean has(RequestFeature feature) {
        if (features != null) {
            for (RequestFeature f : features) {
                if (f == feature) {
                    return true;
                }
            }
        }
        return false;
    }
}
