package unnamed;

import java.util.Iterator;

/** An int progression from first to last by step; last is the last value reached. */
public final class IntRange implements Iterable<Integer> {
    /** The empty range 1..0. */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);
    private final int first;
    private final int last;
    private final int step;

    public IntRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        // The last value the steps land on, e.g. 0, 2, 4 for 0..5 by 2.
        if (step > 0) {
            this.last = first >= last ? last : last - Math.floorMod(Math.floorMod(last, step) - Math.floorMod(first, step), step);
        } else {
            this.last = first <= last ? last : last + Math.floorMod(Math.floorMod(first, -step) - Math.floorMod(last, -step), -step);
        }
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
