/*
 * Callback receiving a ValueSource, a String key, a value and an int index.
 */
package listeners;

import events.ValueSource;

public interface ValueListener<T> {
    void onValueChanged(ValueSource<T> source, String key, T value, int index);
}
