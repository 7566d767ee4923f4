/*
 * Reads padding one side at a time and sets all four sides in a single call.
 */
package shimmer;

public interface ShiningPaddingHolder {
	int getShiningPaddingLeft();
	int getShiningPaddingTop();
	int getShiningPaddingRight();
	int getShiningPaddingBottom();
	void setShiningPadding(int left, int top, int right, int bottom);
}
