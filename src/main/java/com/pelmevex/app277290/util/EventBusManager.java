package com.pelmevex.app277290.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The login screens' own bus (apart from the app bus), and the screens of a login flow, which
 * {@link #finishAll} closes together once the login is done.
 */
public class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    private final EventBus bus = new EventBus();
    private final List<Activity> activities = new ArrayList<>();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    /** Subscribes the object's onEvent methods; an object without any receives nothing. */
    public void register(Object subscriber) {
        try {
            if (!bus.isRegistered(subscriber)) bus.register(subscriber);
        } catch (EventBusException e) {
            // no onEvent methods: nothing to deliver to it
        }
    }

    public void unregister(Object subscriber) {
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public synchronized void add(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every screen added and not yet removed. */
    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity a : copy) {
            if (!a.isFinishing()) a.finish();
        }
    }
}
