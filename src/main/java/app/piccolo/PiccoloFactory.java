/*
 * Static helpers that wrap a plain View in a ConductorForAdapter or a PiccoloLayout in a
 * ConductorForView, returning a new object on each call.
 */
package app.piccolo;

import android.view.View;

import com.lm.piccolo.view.ConductorForAdapter;
import com.lm.piccolo.view.ConductorForView;
import com.lm.piccolo.view.PiccoloLayout;

/**
 * Piccolo 辅助对象工厂
 */
public class PiccoloFactory {

    public static ConductorForAdapter createViewHelper(View view) {
        return new ConductorForAdapter(view);
    }

    public static ConductorForView createLayoutHelper(PiccoloLayout layout) {
        return new ConductorForView(layout);
    }

}
