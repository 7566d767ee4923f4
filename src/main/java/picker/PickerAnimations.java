/*
 * Chooses picker slide-in or slide-out animation resources, returning -1 (NO_ANIMATION) when none
 * applies.
 */
package picker;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

public class PickerAnimations {
    public static final int NO_ANIMATION = -1;

    public static int getSlideAnimation(int gravity, boolean isOpen) {
        // Only gravity exactly equal to Gravity.BOTTOM animates, so combined flags such as
        // BOTTOM|CENTER_HORIZONTAL return -1.
        if (gravity != Gravity.BOTTOM) {
            return -1;
        }
        return isOpen ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
    }
}
