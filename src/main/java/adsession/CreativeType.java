package adsession;

/**
 * Possible creative types
 */
public enum CreativeType {
	/**
	 * Creative is in HTML format
	 */
	HTML("html"),
	/**
	 * Creative is in native format
	 */
	NATIVE("native"),
	/**
	 * Creative is in JavaScript format
	 */
	JAVASCRIPT("javascript");

	private final String typeString;

 	/**
 	 * toString returns this lowercase string rather than the constant name.
 	 */
 	CreativeType(String type) {
		typeString = type;
	}

	@Override
	public String toString() {
		return typeString;
	}
}
