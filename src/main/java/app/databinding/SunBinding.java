package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SunBinding implements m1.a_2 {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TextView tvNum;

    public SunBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }
}
