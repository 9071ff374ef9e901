// plain stand-in for Firebase internals (platforminfo LibraryVersionComponent; a_2 is its VersionExtractor, b = extract)
package ga;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    public interface a_2 {
        String b(Context context);
    }
}
