package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lanvetra.xin.R;

/**
 * The header is a nested TitleBarBinding rather than a view. b() returns only the LinearLayout
 * root.
 */
public final class WebPageBinding implements m1.a_2 {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TitleBarBinding header;

    @NonNull public final WebView webView;

    public WebPageBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding header,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.header = header;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_web_page, null, false);
        return new WebPageBinding((LinearLayout) root,
                TitleBarBinding.bind(root.findViewById(R.id.title_bar)), root.findViewById(R.id.web_view));
    }
}
