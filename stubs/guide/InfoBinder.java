// plain stand-in for the guide overlay library's one-view callback (o2.b_2), under the name ActionDispatcher uses
package guide;

import android.view.View;

public interface InfoBinder {
    void setInfoText(View view);
}
