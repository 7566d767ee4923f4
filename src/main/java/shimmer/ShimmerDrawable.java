/*
 * Draws a shape filled with a shader that slides sideways in an endless loop. The constructor
 * builds a restarting integer animator. Its listener moves the shader's local matrix along x and
 * asks for a redraw. onBoundsChange sets the animator's range from the current width. start waits
 * while the bounds are empty and leaves pendingStart for onBoundsChange to act on. cancel clears
 * both flags, so a later bounds change will not restart the animation.
 */
package shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class ShimmerDrawable extends ShapeDrawable implements ShimmerAnimation {
	public final Matrix shaderMatrix = new Matrix();
	public final ValueAnimator animator;
	public Shader shader;
	public boolean pendingStart;
	public boolean started;

	public ShimmerDrawable() {
		this(new RectShape());
	}

	public ShimmerDrawable(Shape s) {
		super(s);
		// The animator is created with no values; onBoundsChange supplies its range, so the range
		// exists only after bounds are set.
		animator = ValueAnimator.ofInt()
			.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.addUpdateListener(animation -> {
			shaderMatrix.setTranslate((int) animation.getAnimatedValue(), 0);
			if (shader != null) {
				shader.setLocalMatrix(shaderMatrix);
			}
			ShimmerDrawable.this.invalidateSelf();
		});
		setShape(s);
	}

	@Override
	public void onDraw(Shape shape, Canvas canvas, Paint paint) {
		// The shader is set on every draw, so one replaced by setShader takes effect on the next
		// redraw.
		paint.setShader(shader);
		getShape()
			.draw(canvas, paint);
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// For a width of 200, the shader slides from -200 to 200 and begins and ends one full
		// width off the shape.
		animator.setIntValues(-bounds.width(), bounds.width());
		// a start requested while the bounds were empty runs now
		if (started && pendingStart) {
			animator.start();
			pendingStart = false;
		}

	}

	@Override
	public void setDuration(long duration) {
		animator.setDuration(duration);
	}

	@Override
	public boolean isStarted() {
		return started;
	}

	@Override
	public void start() {
		started = true;
		if (getBounds().isEmpty()) {
			pendingStart = true;
			return;
		}
		animator.start();
	}

	@Override
	public void cancel() {
		started = false;
		pendingStart = false;
		if (animator.isStarted()) {
			animator.cancel();
		}
	}

	public void setShader(Shader shader) {
		this.shader = shader;
		invalidateSelf();
	}

	@Override
	public long getDuration() {
		return animator.getDuration();
	}
}
