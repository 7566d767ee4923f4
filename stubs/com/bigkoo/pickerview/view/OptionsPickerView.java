// Stand-in for bigkoo Android-PickerView's OptionsPickerView (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three independent wheels (options1-3 of the custom layout); returnData() reports the index
 * selected on each.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] mWheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < ids.length; i++) {
            mWheels[i] = mContentView.findViewById(ids[i]);
            mWheels[i].setItemsVisibleCount(options.itemsVisibleCount);
            mWheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        initCustomLayout();
    }

    /** Items of the three wheels, not linked to each other; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i].setItems(lists[i]);
            mWheels[i].setVisibility(lists[i] != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mWheels[0].setCurrentItem(option1);
        mWheels[1].setCurrentItem(option2);
        mWheels[2].setCurrentItem(option3);
    }

    /** Reports the selected indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheels[0].getCurrentItem(),
                    mWheels[1].getCurrentItem(), mWheels[2].getCurrentItem(), null);
        }
    }
}
