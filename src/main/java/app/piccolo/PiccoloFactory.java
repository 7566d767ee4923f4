package app.piccolo;

import android.view.View;

import com.lm.piccolo.view.Ec3rPr_2;
import com.lm.piccolo.view.PC_2;
import com.lm.piccolo.view.PiccoloLayout;

/**
 * Piccolo 辅助对象工厂
 */
public class PiccoloFactory {

    /**
     * Each call builds a new helper; nothing is cached or shared.
     */
    public static Ec3rPr_2 createViewHelper(View view) {
        return new Ec3rPr_2(view);
    }

    public static PC_2 createLayoutHelper(PiccoloLayout layout) {
        return new PC_2(layout);
    }

}
