/*
 * Test helper acting as the Dart side of MainActivity's method channel. start builds the activity
 * through Robolectric, and send invokes a method and turns each reply kind into a completed or
 * failed future. await idles the main looper until the future is done or 20 seconds pass, and call
 * is send followed by await.
 */
package com.orange.erhaword;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import io.flutter.plugin.common.MethodChannel;
import org.robolectric.Robolectric;

/** Plays the Dart side: starts MainActivity and sends method calls through its channel. */
public final class Bridge {
   private Bridge() {
   }

   public static MainActivity start() {
      // setup() drives the activity through create, start and resume, so its lifecycle has run
      // before any call is sent.
      return Robolectric.buildActivity(MainActivity.class).setup().get();
   }

   /** An error answered by the channel. */
   public static final class BridgeError extends RuntimeException {
      /**
       * The channel's error code, or "notImplemented" with the method name as message.
       */
      public final String code;

      BridgeError(String code, String message) {
         super(message);
         this.code = code;
      }
   }

   /** Sends one call and waits for its answer, running the main looper meanwhile. */
   public static Object call(MainActivity activity, String method, Map<String, ?> arguments) {
      return await(send(activity, method, arguments));
   }

   /** Sends one call; the future completes with its answer, or with a BridgeError. */
   public static CompletableFuture<Object> send(MainActivity activity, String method, Map<String, ?> arguments) {
      CompletableFuture<Object> answer = new CompletableFuture<>();
      activity.getFlutterEngine().getDartExecutor().invokeMethod(MainActivity.CHANNEL, method, arguments, new MethodChannel.Result() {
         @Override
         public void success(Object result) {
            answer.complete(result);
         }

         @Override
         public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer.completeExceptionally(new BridgeError(errorCode, errorMessage));
         }

         @Override
         public void notImplemented() {
            answer.completeExceptionally(new BridgeError("notImplemented", method));
         }
      });
      return answer;
   }

   /** Waits up to 20 s for an answer, running the main looper meanwhile; null if none came. */
   public static Object await(CompletableFuture<Object> answer) {
      long deadline = System.currentTimeMillis() + 20_000;
      // Idling runs whatever is queued on the main looper; Thread.yield gives other threads a turn
      // to post more.
      while (!answer.isDone() && System.currentTimeMillis() < deadline) {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.yield();
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
         // After the deadline, getNow(null) returns null, so a timeout looks like a null answer to
         // callers.
         return answer.getNow(null);
      } catch (Exception e) {
         // getNow wraps a failure in CompletionException, so its cause, such as a BridgeError, is
         // rethrown directly.
         Throwable cause = e.getCause() != null ? e.getCause() : e;
         throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
      }
   }
}
