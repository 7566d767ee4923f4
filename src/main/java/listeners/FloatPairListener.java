/*
 * Callback receiving two float values through onFloatPairChanged.
 */
package listeners;

public interface FloatPairListener {
    void onFloatPairChanged(float x, float y);
}
