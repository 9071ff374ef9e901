/*
 * A Toast that remembers the message TextView inside whatever view it is given, so setText writes
 * straight into that view instead of using Toast's own setText.
 */
package toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SystemToast extends Toast {

    private TextView messageView;

    public SystemToast(Context context) {
        super(context);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // Accepts the view itself when it is the message TextView, otherwise searches inside it; a
        // null view clears the reference.
        if (view instanceof TextView && view.getId() == android.R.id.message) {
            messageView = (TextView) view;
        } else if (view != null) {
            messageView = view.findViewById(android.R.id.message);
        } else {
            messageView = null;
        }
    }

    @Override
    public void setText(CharSequence text) {
        // With no message view, the text is discarded.
        if (messageView != null) {
            messageView.setText(text);
        }
    }
}
