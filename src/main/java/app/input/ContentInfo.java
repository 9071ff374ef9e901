/*
 * Wraps an InputContentInfo inside a PlatformSource holder, and unwrap hands it back typed as
 * Object. PlatformSource casts its argument as it is built, so a value of any other type fails
 * there with ClassCastException.
 */
package app.input;

import android.view.inputmethod.InputContentInfo;

public final class ContentInfo {
    private final PlatformSource source;

    public ContentInfo(PlatformSource source) {
        this.source = source;
    }

    public Object unwrap() {
        return source.info;
    }

    public static final class PlatformSource {
        final InputContentInfo info;

        public PlatformSource(Object info) {
            this.info = (InputContentInfo) info;
        }
    }
}
