/*
 * Checks three runtime pieces under Robolectric. First, an exception thrown inside a launched
 * block is logged under the DefaultServiceProvider tag, carrying that same throwable. Second,
 * ThreadLocalHolder gives one event loop per thread, bound to that thread. Third, a CleanerQueue
 * moves its head on to the next entry only after cleanup.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {
   @Test
   public void uncaughtErrorReachesTheHandlers() {
      RuntimeException boom = new RuntimeException("boom");
      // Runnable::run runs any task it is handed at once on the calling thread, and the assert
      // relies on the log entry already existing when launch returns.
      BuildersKt.launch(ObjectsKt.scope(new CoroutineDispatcher(Runnable::run)), (s, c) -> { throw boom; }, 3);
      assertSame(boom, ShadowLog.getLogsForTag("DefaultServiceProvider").get(0).throwable);
   }

   @Test
   public void oneEventLoopPerThread() throws Exception {
      EventLoop loop = ThreadLocalHolder.getCurrent();
      assertSame(loop, ThreadLocalHolder.getCurrent());
      assertSame(Thread.currentThread(), ((BlockingEventLoop) loop).thread);
      // supplyAsync runs the supplier on a common-pool thread, so another thread must see another
      // loop.
      assertNotSame(loop, CompletableFuture.supplyAsync(ThreadLocalHolder::getCurrent).get());
   }

   /**
    * Minimal CleanableReference: clean does nothing and getExpectedCount reports the same
    * CleanerConfig.EXPECTED_COUNT the test loop runs to, so only the queue bookkeeping is
    * exercised.
    */
   static class Seg extends CleanableReference {
      Seg(CleanerQueue q, int pointers) {
         super(0, q, pointers);
      }

      public void clean(int index, CleanupTask task) {
      }

      public int getExpectedCount() {
         return CleanerConfig.EXPECTED_COUNT;
      }
   }

   @Test
   public void cleansUpAtTheExpectedCount() {
      CleanerQueue q = new CleanerQueue();
      // a is built with 1 pointer and b with 0, the difference the comment below relies on.
      Seg a = new Seg(q, 1), b = new Seg(q, 0);
      for (int i = 0; i < CleanerConfig.EXPECTED_COUNT; i++) {
         a.onPointerAdded();
         b.onPointerAdded();
      }
      // a still has a pointer; b is the last entry, which stays
      assertSame(a, q.head);
      assertFalse(a.isReadyToClean());
      // Trace for a: one pointer held, acquire makes two, the first release leaves one (false),
      // the second leaves none (true) and a turns ready; from then on acquire is refused.
      assertTrue(a.acquirePointer());
      assertFalse(a.releasePointer());
      assertTrue(a.releasePointer());
      assertTrue(a.isReadyToClean());
      assertFalse(a.acquirePointer());
      // After cleanup the head is b, which as the last entry is not ready and still accepts a
      // pointer.
      a.cleanup();
      assertSame(b, q.head);
      assertFalse(b.isReadyToClean());
      assertTrue(b.acquirePointer());
   }
}
