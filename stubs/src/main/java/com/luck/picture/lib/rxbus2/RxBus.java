/*
 * Stand-in for PictureSelector 2.x's event bus (com.luck.picture.lib.rxbus2.RxBus), the app's
 * event bus. register finds the subscriber's @Subscribe methods (its class and superclasses) that
 * take one parameter; post hands the event to each registered method whose parameter type accepts
 * it, on the thread its ThreadMode asks: MAIN always through new Handler(Looper.getMainLooper())
 * .post (so under Robolectric's paused looper it runs when the main looper is idled), NEW_THREAD
 * on a background executor, CURRENT_THREAD at once. A subscriber unregistered before its turn
 * comes is skipped.
 */
package com.luck.picture.lib.rxbus2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RxBus {
    private static volatile RxBus sDefault;

    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();
    private final ExecutorService mBackground = Executors.newCachedThreadPool();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        if (mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Object> subscribers = new ArrayList<>();
        List<Method> methods = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        subscribers.add(entry.getKey());
                        methods.add(method);
                    }
                }
            }
        }
        for (int i = 0; i < methods.size(); i++) {
            final Object subscriber = subscribers.get(i);
            final Method method = methods.get(i);
            Runnable delivery = () -> deliver(subscriber, method, event);
            switch (method.getAnnotation(Subscribe.class).threadMode()) {
                case MAIN:
                    new Handler(Looper.getMainLooper()).post(delivery);
                    break;
                case NEW_THREAD:
                    mBackground.execute(delivery);
                    break;
                default:
                    delivery.run();
                    break;
            }
        }
    }

    private void deliver(Object subscriber, Method method, Object event) {
        synchronized (this) {
            if (!mSubscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
