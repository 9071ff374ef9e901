// plain stand-in for Firebase internals (LibraryVersionComponent)
package app.version;

import android.content.Context;

public final class VersionComponent {
    public interface VersionExtractor {
        String extract(Context context);
    }
}
