package adsession;

/**
 * Possible ad view obstruction states
 */
public enum ObstructionState {
    /**
     * No obstruction was detected
     */
    NOT_DETECTED,
    /**
     * Not known if it is an obstruction
     */
    UNKNOWN
}
