package com.evrevan.common.mvvm.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData for events: an observer gets only the values set after it subscribed, never the one
 * already held when it subscribes.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    /**
     * Counts the values set so far; each observer remembers the count at subscription.
     */
    private int version = 0;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The wrapper records the current version, so the value already held is skipped when it is
        // first delivered.
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // This wrapper is built only to match: equality goes by the wrapped observer, so this
        // removes the one added.
        super.removeObserver(wrap(observer));
    }

    @Override
    public void setValue(T value) {
        // Bumped before the super call, so the delivery inside it sees the new version. postValue
        // ends in setValue, so posted values count too.
        version++;
        super.setValue(value);
    }

    private Observer<? super T> wrap(Observer<? super T> observer) {
        // A wrapper is passed on as it is, never wrapped twice.
        return observer instanceof EventLiveData.EventObserver ? observer : new EventObserver(observer, version);
    }

    /**
     * Equal to any wrapper of the same observer, so removing the caller's observer finds it.
     */
    private class EventObserver implements Observer<T> {
        private final Observer<? super T> observer;
        private final int startVersion;

        EventObserver(Observer<? super T> observer, int startVersion) {
            this.observer = observer;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T value) {
            // Example: subscribing after two sets records 2. The held value is skipped, and the
            // third set (version 3) is delivered.
            if (version > startVersion) {
                observer.onChanged(value);
            }
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof EventLiveData.EventObserver && ((EventLiveData<?>.EventObserver) other).observer.equals(observer);
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }
    }
}
