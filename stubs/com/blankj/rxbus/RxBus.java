// Stand-in for the RxBus library (not served by any registry): delivers posted events to the
// callbacks subscribed for their type, on the main thread.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    // the event type is the type argument the caller gave its Callback subclass
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) type = ((ParameterizedType) type).getRawType();
        subscriptions.add(new Subscription(subscriber, (Class<?>) type, callback));
    }

    public void post(final Object event) {
        for (final Subscription s : subscriptions) {
            if (!s.type.isInstance(event)) continue;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // dropped if unregistered before delivery
                    if (subscriptions.contains(s)) s.deliver(event);
                }
            });
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) subscriptions.remove(s);
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static class Subscription {
        final Object subscriber;
        final Class<?> type;
        final Callback<Object> callback;

        @SuppressWarnings("unchecked")
        Subscription(Object subscriber, Class<?> type, Callback<?> callback) {
            this.subscriber = subscriber;
            this.type = type;
            this.callback = (Callback<Object>) callback;
        }

        void deliver(Object event) {
            callback.onEvent(event);
        }
    }
}
