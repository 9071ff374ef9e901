// working replacement for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions)
package r2;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Holds time-picker settings; listener, calendars, parent view and context start null.
 */
public class a_2 {

    public OnTimeSelectListener a;
    public boolean[] b = {true, true, true, false, false, false};
    public Calendar c;
    public Calendar d;
    public Calendar e;
    public ViewGroup f;
    public Context g;
    public int h = 0xFFF5F5F5;
    public int i = 0xFFFFFFFF;
    public int j = 0xFFFFFFFF;
    public int k = 0xFF057DFF;
    public int l = 17;
    public int m = 18;
    public int n = 18;
    public int o = 0xFFA8A8A8;
    public int p = 0xFF2A2A2A;
    public int q = 0xFFD5D5D5;
    public float r = 1.6f;
    public WheelView.a_2 s = WheelView.a_2.FILL;

}
