/*
 * Packs two 16-bit counters into one atomically updated int. The count set by the constructor and
 * changed by acquirePointer and releasePointer sits in the high half, and the count that
 * onPointerAdded raises sits in the low half. Readiness is decided by comparing the whole packed
 * int with getExpectedCount while get() is non-null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class CleanableReference extends CleanerBase implements Cleanable {
   private volatile int cleanedAndPointers$volatile;
   public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(CleanableReference.class, "cleanedAndPointers$volatile");
   public final long address;

   public CleanableReference(long address, CleanerQueue queue, int pointerCount) {
      super(queue);
      this.address = address;
      // 高16位是指针数，低16位是已清理数
      this.cleanedAndPointers$volatile = pointerCount << 16;
   }

   public abstract void clean(int index, CleanupTask task);

   public abstract int getExpectedCount();

   @Override
   public final boolean isReadyToClean() {
      int pointers = cleanedAndPointersUpdater.get(this);
      return pointers == this.getExpectedCount() && this.get() != null;
   }

   public final boolean releasePointer() {
      // 65536 is one unit of the high half, so this drops one from the count there and leaves the
      // low half as it is.
      int pointers = cleanedAndPointersUpdater.addAndGet(this, -65536);
      return pointers == this.getExpectedCount() && this.get() != null;
   }

   public final void onPointerAdded() {
      // This raises the low half by one and calls cleanup only on the exact step where the packed
      // value reaches CleanerConfig.EXPECTED_COUNT.
      int pointers = cleanedAndPointersUpdater.incrementAndGet(this);
      int expected = CleanerConfig.EXPECTED_COUNT;
      if (pointers == expected) {
         this.cleanup();
      }
   }

   public final boolean acquirePointer() {
      int pointers;
      int newPointers;
      // The compare-and-set loop retries when another thread changed the value between the read
      // and the write. It refuses, without changing anything, once the packed value equals the
      // expected count and get() is non-null.
      do {
         pointers = cleanedAndPointersUpdater.get(this);
         int expected = this.getExpectedCount();
         if (pointers == expected && this.get() != null) {
            return false;
         }

         newPointers = 65536 + pointers;
      } while (!cleanedAndPointersUpdater.compareAndSet(this, pointers, newPointers));

      return true;
   }
}
