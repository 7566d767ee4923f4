package adsession;

import android.view.View;

import java.util.List;

/**
 * Listener of ad view obstructions
 */
public interface ObstructionListener {
    /**
     * Called when measuring ad view has been obstructed
     *
     * @param sessionId Identifier of ad session that was obstructed
     * @param possibleObstructions List of ad view obstructions
     */
    void onPossibleObstructionsDetected(String sessionId, List<View> possibleObstructions);
}
