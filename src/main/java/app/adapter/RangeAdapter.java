/*
 * Presents the inclusive integer range first..last as indexed items, where item i is first + i.
 */
package app.adapter;

import provider.ItemProvider;

public final class RangeAdapter implements ItemProvider {

    public final int first;
    public final int last;

    public RangeAdapter(int f, int i) {
        first = f;
        last = i;
    }

    @Override
    public final int getCount() {
        // Inclusive count: first 3 and last 7 give 5. A last below first gives zero or less.
        return last - first + 1;
    }

    @Override
    public final Object getItem(int i) {
        // Outside 0..count-1 this returns 0; with first 3, index 2 gives 5.
        return i < 0 || i >= getCount() ? 0 : first + i;
    }

}
