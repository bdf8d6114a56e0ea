package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** The list of a repeated int field, stored unboxed; it refuses changes once frozen. */
public final class IntArrayList extends AbstractCopyableList<Integer> implements PrimitiveList, CopyableList<Integer> {
    private int[] values;
    private int size;

    public IntArrayList(int capacity) {
        this(new int[capacity], 0);
    }

    private IntArrayList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public Integer get(int index) {
        Objects.checkIndex(index, this.size);
        return this.values[index];
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void add(int index, Integer value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        Objects.checkIndex(index, this.size + 1);
        if (this.size == this.values.length) {
            this.values = Arrays.copyOf(this.values, this.size * 3 / 2 + 1);
        }
        System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        this.values[index] = value;
        this.size++;
        this.modCount++;
    }

    @Override
    public IntArrayList mutableCopyWithCapacity(int capacity) {
        return new IntArrayList(Arrays.copyOf(this.values, Math.max(capacity, this.size)), this.size);
    }
}
