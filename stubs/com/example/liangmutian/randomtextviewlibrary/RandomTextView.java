// working replacement for liangmutian RandomTextView (rolling-number TextView)
package com.example.liangmutian.randomtextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView showing a number; the rolling animation is not drawn, b() (start) shows the final text at once. */
public class RandomTextView extends TextView {
    private int pianyilian;
    private int maxLine = 10;

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPianyilian() {
        return pianyilian;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setPianyilian(int pianyilian) {
        this.pianyilian = pianyilian;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void b() {
        setText(getText());
    }
}
