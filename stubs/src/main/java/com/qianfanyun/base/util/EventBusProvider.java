// Stand-in for the maker's base library: the event bus the app hands to the library.
package com.qianfanyun.base.util;

public final class EventBusProvider {

    public interface Delegate {
        void register(Object subscriber);

        void postSticky(Object event);

        void post(Object event);

        void unregister(Object subscriber);
    }

    public static final EventBusProvider INSTANCE = new EventBusProvider();

    private Delegate delegate;

    private EventBusProvider() {
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private Delegate delegate() {
        if (delegate == null) throw new IllegalStateException("EventBusProvider.setDelegate has not run");
        return delegate;
    }

    public void register(Object subscriber) {
        delegate().register(subscriber);
    }

    public void unregister(Object subscriber) {
        delegate().unregister(subscriber);
    }

    public void post(Object event) {
        delegate().post(event);
    }

    public void postSticky(Object event) {
        delegate().postSticky(event);
    }
}
