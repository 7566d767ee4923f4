/*
 * Single-method callback receiving an Event object through onEvent.
 */
package listeners;

import events.Event;

public interface EventListener {
    void onEvent(Event event);
}
