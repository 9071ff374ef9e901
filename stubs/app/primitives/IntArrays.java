// plain stand-in for Guava internals (Ints.IntArrayAsList)
package app.primitives;

import java.util.AbstractList;

public final class IntArrays {
    public static final class AsList extends AbstractList<Integer> {
        private final int start;
        private final int end;
        private final int[] array;

        public AsList(int start, int end, int[] array) {
            this.start = start;
            this.end = end;
            this.array = array;
        }

        @Override
        public Integer get(int index) {
            // No size() bounds check here, unlike Guava, which throws IndexOutOfBoundsException.
            return array[start + index];
        }

        @Override
        public int size() {
            return end - start;
        }
    }
}
