/*
 * Exposes a list as an item provider, reporting its size as the count and returning elements by
 * index.
 */
package app.adapter;

import java.util.List;

import provider.ItemProvider;

public final class ListAdapter<T> implements ItemProvider {

    public final List<T> items;

    public ListAdapter(List<T> list) {
        items = list;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        // An index outside the list, such as -1 or size(), yields an empty string instead of
        // throwing.
        return i < 0 || i >= items.size() ? "" : items.get(i);
    }

}
