/*
 * Connects Flutter to native code through one method channel. Each incoming call becomes a
 * BridgeRequest and is resolved by method name to a suspend body. It looks first in ACTIONS, then
 * in COROUTINES, then in a fixed switch, and an unknown name answers notImplemented. The body runs
 * on the IO dispatcher, and its value or error is sent back through the channel's result. The
 * services come from getServices, so the activity only works under ProductApplication.
 */
package com.orange.erhaword;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;
import unnamed.AuthResult;
import unnamed.BridgeRequest;
import unnamed.BridgeResult;
import unnamed.BuildersKt;
import unnamed.ImageUploadContinuation;
import unnamed.IoDispatcherHolder;
import unnamed.MainActivityAction;
import unnamed.ObjectsKt;
import unnamed.ResultCallback;
import unnamed.SuspendFunction2;
import unnamed.WeChatLoginHandler;
import unnamed.WeChatPayHandler;
import unnamed.WordBookCoroutine;
import unnamed.WordBookStore;

/** The Flutter screen. Its one method channel runs each bridge action on the IO dispatcher. */
public class MainActivity extends FlutterActivity {
   public static final String CHANNEL = "com.orange.erhaword/native";
   /**
    * The index of a name is the variant number given to MainActivityAction, e.g. "getWordBooks" is
    * 2; inserting or reordering a name changes which action every later name runs.
    */
   public static final String[] ACTIONS = {"getSearchHistory", "clearSearchHistory", "getWordBooks", "exportUserData",
         "getActiveWordBook", "applyReminders", "getTokens", "clearTokens", "getSettings", "agreePrivacyPolicy",
         "getAnalyticsState", "restoreReminders"};
   /**
    * Same rule for WordBookCoroutine: the index selects the variant, and the request is handed
    * along with it.
    */
   public static final String[] COROUTINES = {"addSearchHistory", "removeSearchHistory", "mergeWordBooks",
         "updateWordCounts", "setActiveWordBook", "saveReminderSettings", "saveTokens"};
   /**
    * Static and never reset, so it counts configureFlutterEngine calls across every instance in
    * the process.
    */
   public static int instanceCount;

   @Override
   public void configureFlutterEngine(FlutterEngine flutterEngine) {
      super.configureFlutterEngine(flutterEngine);
      instanceCount++;
      new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL).setMethodCallHandler((call, result) -> {
         // A call without arguments gives null here; BridgeRequest then starts empty, and a body
         // reading any key gets null.
         BridgeRequest request = new BridgeRequest((Map<?, ?>) call.arguments);
         SuspendFunction2 body = bodyOf(call.method, request);
         if (body == null) {
            result.notImplemented();
            return;
         }
         // The callback runs on the IO dispatcher's thread, so the channel result is answered from
         // there, not from the main thread.
         run(request, body, (req, answer) -> {
            if (answer.error != null) {
               // The error code Dart receives is the exception's simple class name, e.g.
               // "IllegalStateException"; the message may be null.
               result.error(answer.error.getClass().getSimpleName(), answer.error.getMessage(), null);
            } else {
               result.success(answer.value);
            }
         });
      });
   }

   private SuspendFunction2 bodyOf(String method, BridgeRequest request) {
      for (int i = 0; i < ACTIONS.length; i++) {
         if (ACTIONS[i].equals(method)) {
            return new MainActivityAction(this, null, i);
         }
      }
      for (int i = 0; i < COROUTINES.length; i++) {
         if (COROUTINES[i].equals(method)) {
            return new WordBookCoroutine(this, request, null, i);
         }
      }
      // Only reached when both arrays miss; the lambdas below capture services and request and
      // read them later, when run.
      ProductApplication services = getServices();
      switch (method) {
         case "prepareFeedbackImage":
            // The "uri" argument is cast to String and parsed here, on the channel's thread,
            // before anything is launched.
            return new ImageUploadContinuation(this, Uri.parse((String) request.get("uri")), null, 0);
         case "saveSettings":
            return new ImageUploadContinuation(this, request, null, 1);
         case "getAdvertisingId":
            return (scope, continuation) -> services.advertisingIdReporter.getAdvertisingId(null);
         case "weChatLogin":
            // The handler is made on first get through its LazyHolder; its AuthResult is flattened
            // to a map, since the channel carries maps, not custom objects.
            return (scope, continuation) -> toMap(((WeChatLoginHandler) services.weChatLogin.get()).login());
         case "weChatPay":
            return (scope, continuation) -> toMap(((WeChatPayHandler) services.weChatPay.get()).pay(request));
         default:
            return null;
      }
   }

   /** Runs the body on the IO dispatcher and hands its value, or its error, to the callback. */
   private void run(BridgeRequest request, SuspendFunction2 body, ResultCallback callback) {
      BuildersKt.launch(ObjectsKt.scope(IoDispatcherHolder.dispatcher), (scope, continuation) -> {
         BridgeResult answer;
         try {
            Object value = body.invoke(scope, continuation);
            // A body that returns Unit has no value, so Dart receives null rather than Unit.
            answer = new BridgeResult(value == Unit.INSTANCE ? null : value, null);
         } catch (Throwable e) {
            // Catching every Throwable here means launch never sees the failure; every error
            // reaches Dart through the callback instead.
            answer = new BridgeResult(null, e);
         }
         callback.onResult(request, answer);
         return Unit.INSTANCE;
      }, 3);
   }

   private static Map<String, Object> toMap(AuthResult authResult) {
      // LinkedHashMap keeps the four keys in this order.
      Map<String, Object> map = new LinkedHashMap<>();
      map.put("status", authResult.status);
      map.put("message", authResult.message);
      map.put("code", authResult.code);
      map.put("errCode", authResult.errCode);
      return map;
   }

   public ProductApplication getServices() {
      // Fails with ClassCastException if the running Application is any other class.
      return (ProductApplication) getApplication();
   }

   /** What the export lacks from the stores it reads itself: the word books. */
   public static Map<String, Object> exportExtras(MainActivity activity) {
      Map<String, Object> extras = new LinkedHashMap<>();
      // Going through the LazyHolder creates the WordBookStore if nothing needed it yet; loadBooks
      // runs on the caller's thread.
      extras.put("word_books", ((WordBookStore) activity.getServices().wordBookProvider.get()).loadBooks());
      return extras;
   }
}
