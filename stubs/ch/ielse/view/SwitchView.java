// working replacement for ch.ielse:switchbutton (SwitchView)
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** An on/off switch: a tap asks the listener (a = to off, b = to on), or toggles itself without one. */
public class SwitchView extends View {
    public interface OnStateChangedListener {
        void a();

        void b();
    }

    public interface b_2 extends OnStateChangedListener {
    }

    public boolean v;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** As the library's touch handling: the switch moves (or asks its listener) before any click listener runs. */
    @Override
    public boolean performClick() {
        if (listener == null) {
            setOpened(!v);
        } else if (v) {
            listener.a();
        } else {
            listener.b();
        }
        return super.performClick();
    }

    public boolean isOpened() {
        return v;
    }

    public void setOpened(boolean opened) {
        v = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(v ? 0xFF4CD964 : 0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(v ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
