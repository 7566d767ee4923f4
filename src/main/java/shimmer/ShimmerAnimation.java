/*
 * Contract for an animation that can be started, cancelled and given a duration.
 */
package shimmer;

public interface ShimmerAnimation {

	void start();

	void cancel();

	void setDuration(long duration);

	long getDuration();

	boolean isStarted();

}
