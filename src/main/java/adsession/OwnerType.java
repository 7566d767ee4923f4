/*
 * Lists who can own an ad session; each constant's toString() returns its lowercase string.
 */
package adsession;

/**
 * Possible owners of ad session
 */
public enum OwnerType {
	NATIVE("native"),
	JAVASCRIPT("javascript"),
    NONE("none");

    private final String owner;

    OwnerType(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return owner;
    }
}
