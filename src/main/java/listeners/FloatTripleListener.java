/*
 * Callback receiving three float values through onFloatsChanged.
 */
package listeners;

public interface FloatTripleListener {
    void onFloatsChanged(float x, float y, float z);
}
