/*
 * Inflates the web page layout and builds a binding from its LinearLayout root, a title bar bound
 * through TitleBarBinding.bind and a WebView. Both child views are found by id under the new root
 * before the constructor runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

import util.ViewFinder;

public final class WebPageBinding implements ViewBinding {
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the returned root into a
        // container.
        View root = inflater.inflate(R.layout.activity_web, null, false);
        // The title bar view is found by id and passed to TitleBarBinding.bind, whose result
        // becomes header; the WebView is found by id under the same root.
        return new WebPageBinding((LinearLayout) root, TitleBarBinding.bind(ViewFinder.findView(R.id.title_bar, root)),
                ViewFinder.findView(R.id.web_view, root));
    }
}
