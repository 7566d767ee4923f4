/*
 * Keeps listeners in a list without duplicates. Every method that reads or changes the list locks
 * on the list itself. add and remove reject null, and subclasses define delivery in
 * notifyListeners.
 */
package listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ListenerRegistry<T> {
    public final ArrayList<T> items = new ArrayList<>();

    public void clear() {
        synchronized (this.items) {
            this.items.clear();
        }
    }

    public void remove(T t) {
        Objects.requireNonNull(t);
        synchronized (this.items) {
            // Because add never stores an equal element twice, a single remove clears the only
            // copy.
            if (this.items.contains(t)) {
                this.items.remove(t);
            }
        }
    }

    public int size() {
        int size;
        synchronized (this.items) {
            size = this.items.size();
        }
        return size;
    }

    public void add(T t) {
        Objects.requireNonNull(t);
        synchronized (this.items) {
            // Duplicates are detected by equals, so equal but distinct listeners count as one.
            if (!this.items.contains(t)) {
                this.items.add(t);
            }
        }
    }

    public abstract void notifyListeners(List<T> list);
}
