package com.vallavan.timolib.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide notices: update(data, tag) reaches every registered listener, on the caller's thread.
 */
public class AppManager {

    private static AppManager instance;

    private final List<AppListener> listeners = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Adding a listener that is already registered does nothing, so one removeListener undoes
     * any number of adds.
     */
    public synchronized void addListener(AppListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(AppListener listener) {
        listeners.remove(listener);
    }

    /**
     * The tag is passed on unchanged (some listeners compare it with ==). Listeners may add or
     * remove listeners while being notified.
     */
    public void update(Object data, String tag) {
        List<AppListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (AppListener listener : copy) {
            listener.update(data, tag);
        }
    }

    public interface AppListener {
        void update(Object data, String tag);
    }
}
