package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The iterator of tg: a is the step, b the last value, c whether a value is left, d the next value. */
public final class sg implements Iterator<Integer> {
    public final int a;
    public final int b;
    public boolean c;
    public int d;

    public sg(int first, int last, int step) {
        this.a = step;
        this.b = last;
        this.c = step > 0 ? first <= last : first >= last;
        this.d = this.c ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.c;
    }

    @Override
    public Integer next() {
        int value = this.d;
        if (value == this.b) {
            if (!this.c) {
                throw new NoSuchElementException();
            }
            this.c = false;
        } else {
            this.d = value + this.a;
        }
        return value;
    }
}
