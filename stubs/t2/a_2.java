// working replacement for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView)
package t2;

import android.view.ViewGroup;
import android.view.animation.Animation;

public class a_2 {

    public ViewGroup b;
    public ViewGroup c;
    public r2.a_2 d;
    public Animation g;
    public boolean h;

    public a_2(r2.a_2 options) {
        d = options;
    }

    /**
     * Removes c from its parent and clears h at once. The library's BasePickerView.dismiss can
     * play an exit animation first, and removes its root view in a posted step.
     */
    public void dismiss() {
        if (c.getParent() != null) ((ViewGroup) c.getParent()).removeView(c);
        h = false;
    }

}
