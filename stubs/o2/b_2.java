// plain stand-in for a guide-overlay callback under its obfuscated name (d gets the inflated guide view; the library could not be identified)
package o2;

import android.view.View;

public interface b_2 {
    void d(View view);
}
