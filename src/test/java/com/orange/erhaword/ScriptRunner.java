/*
 * Replays a text script against the app as a JUnit test. Each line that is neither blank nor
 * starting with # is either a bridge call sent to the started MainActivity or a host event applied
 * to the Robolectric shadows. Calls prefixed with & are queued as futures in FIFO order. Every
 * event except !oaid then prints the oldest queued future, so a script must place the event that
 * answers a call after that call. Each answer, error or new toast is printed, and each event
 * prints what it changed.
 */
package com.orange.erhaword;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.ToNumberPolicy;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import androidkeystore.AndroidKeyStoreProvider;
import oaid.OaidProvider;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/**
 * README's run command: starts the app under Robolectric (Android's stand-in host) and reads the
 * script named by -Dscript. Each line is a bridge call, "METHOD {json arguments}", answered before
 * the next line; "&METHOD {json}" starts a call whose answer comes after a later host event; or a
 * host event: "!alarm" (the due reminder alarm fires), "!oaid ID [STATUS]" (the device's OAID),
 * "!wechat-login ERRCODE [CODE]" and "!wechat-pay ERRCODE" (WeChat, installed as the host, answers
 * the pending request).
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptRunner {
   /**
    * Whole JSON numbers become Long and others become Double, nulls are written out, and byte
    * arrays print only their length, such as "3 bytes", so image answers stay readable.
    */
   private static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
         .registerTypeAdapter(byte[].class, (JsonSerializer<byte[]>) (bytes, type, context) -> new JsonPrimitive(bytes.length + " bytes"))
         .create();

   @BeforeClass
   public static void installDevice() {
      // Android installs its keystore provider before any app starts.
      AndroidKeyStoreProvider.install();
   }

   @Test
   public void run() throws Exception {
      // Registers the WeChat package so the !wechat-login and !wechat-pay events have a host that
      // can answer requests from the app.
      WeChatHost.install(RuntimeEnvironment.getApplication());
      MainActivity activity = Bridge.start();
      Deque<CompletableFuture<Object>> pending = new ArrayDeque<>();
      for (String raw : Files.readAllLines(Path.of(System.getProperty("script")))) {
         String line = raw.trim();
         if (line.isEmpty() || line.startsWith("#")) {
            continue;
         }
         System.out.println("> " + line);
         // Splits off only the first word; the rest stays one string, so JSON that contains spaces
         // arrives whole.
         String[] words = line.split("\\s+", 2);
         if (line.startsWith("!")) {
            event(words[0].substring(1), words.length > 1 ? words[1].split("\\s+") : new String[0]);
            // An !oaid line only sets a value for later calls, so it answers nothing queued; any
            // other event prints the oldest queued call, or nothing if the queue is empty.
            if (!pending.isEmpty() && !words[0].equals("!oaid")) {
               print(pending.poll());
            }
            continue;
         }
         // A call without arguments gets an empty map, never null.
         Map<String, Object> arguments = words.length > 1 ? GSON.fromJson(words[1], Map.class) : Map.of();
         boolean later = words[0].startsWith("&");
         CompletableFuture<Object> answer = Bridge.send(activity, later ? words[0].substring(1) : words[0], arguments);
         if (later) {
            pending.add(answer);
         } else {
            print(answer);
         }
      }
   }

   private static void print(CompletableFuture<Object> answer) {
      // Counted before awaiting, so only a toast raised during this call is reported.
      int toasts = ShadowToast.shownToastCount();
      try {
         System.out.println("< " + GSON.toJson(Bridge.await(answer)));
      } catch (Bridge.BridgeError e) {
         // A bridge error is printed with its code and message, and the script goes on to the next
         // line.
         System.out.println("< error " + e.code + ": " + e.getMessage());
      }
      if (ShadowToast.shownToastCount() > toasts) {
         System.out.println("< toast: " + ShadowToast.getTextOfLatestToast());
      }
   }

   private static void event(String name, String[] args) {
      Application app = RuntimeEnvironment.getApplication();
      switch (name) {
         case "alarm": {
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
            // With nothing scheduled, the event is reported and nothing fires.
            if (next == null) {
               System.out.println("< no alarm is scheduled");
               return;
            }
            alarms.fireAlarm(next);
            // Gives the receiver's background work time to post its notification and set alarms
            // again before the counts are read.
            waitForBackground();
            System.out.println("< notifications posted: " + shadowOf((android.app.NotificationManager)
                  app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size()
                  + ", alarms scheduled: " + alarms.getScheduledAlarms().size());
            return;
         }
         case "wechat-login": {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.state = WeChatHost.sent(app, "_wxapi_sendauth_req_state");
            resp.errCode = Integer.parseInt(args[0]);
            // A second argument becomes the auth code; without one the code stays null.
            resp.code = args.length > 1 ? args[1] : null;
            System.out.println("< WeChat answered, activity finished: " + WeChatHost.deliver(resp));
            return;
         }
         case "wechat-pay": {
            PayResp resp = new PayResp();
            resp.extData = WeChatHost.sent(app, "_wxapi_payreq_extdata");
            resp.errCode = Integer.parseInt(args[0]);
            System.out.println("< WeChat answered, activity finished: " + WeChatHost.deliver(resp));
            return;
         }
         case "oaid":
            // A missing ID passes null, and the status defaults to available.
            OaidProvider.setAnswer(args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : "available");
            System.out.println("< the device's OAID is set");
            return;
         default:
            System.out.println("< unknown event " + name);
      }
   }

   /** Lets the IO thread and the main looper finish what an event started. */
   private static void waitForBackground() {
      // Fifty passes of 20 ms allow about one second; an interrupt ends the wait early and
      // restores the interrupt flag.
      for (int i = 0; i < 50; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         try {
            Thread.sleep(20);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
         }
      }
   }
}
