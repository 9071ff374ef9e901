// plain stand-in for a library Uri loader (unidentified; only the task members the app's copied lambda uses)
package loader;

import android.net.Uri;

public final class UriLoader {
    public abstract static class Task {
        public boolean busy;

        public abstract void load(Uri uri);
    }
}
