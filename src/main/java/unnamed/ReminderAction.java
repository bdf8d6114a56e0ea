/*
 * Runs when a reminder alarm's broadcast arrives, as a coroutine body that never suspends. invoke
 * makes a fresh copy bound to the given continuation and runs it. Under ReminderController.lock,
 * the body reads the saved settings and the notification status. Only when both allow it does it
 * post the reminder and run the app's task runner. The receiver's PendingResult is finished in a
 * finally block, so the broadcast is released even when a step throws.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.orange.erhaword.ProductApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * What a reminder alarm does, on the IO dispatcher: when reminders are on and notifications allowed,
 * posts the study reminder and sets the next alarms. The broadcast's PendingResult is always finished.
 */
public final class ReminderAction extends ContinuationBase implements SuspendFunction2 {
   public final Context context;
   public final Intent intent;
   public final BroadcastReceiver.PendingResult pending;

   public ReminderAction(Context context, Intent intent, BroadcastReceiver.PendingResult pending, Continuation completion) {
      super(completion);
      this.context = context;
      this.intent = intent;
      this.pending = pending;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ReminderAction) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object scope) {
      return new ReminderAction(this.context, this.intent, this.pending, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // A failed incoming result is rethrown here, before any work is done.
         ResultKt.throwOnFailure(result);
         ProductApplication app = (ProductApplication) this.context.getApplicationContext();
         ReminderController rc = app.getReminderController();
         // This is the same lock that saving and re-scheduling take, so this check-and-post does
         // not interleave with a settings change.
         synchronized (ReminderController.lock) {
            // areEqual copes with a missing or null status entry: anything but Boolean.TRUE counts
            // as notifications off.
            if (rc.settingsStore.getReminderSettings().enabled
                    && Intrinsics.areEqual(rc.notifier.getStatus().get("notifications_enabled"), Boolean.TRUE)) {
               notifyStudy(app);
               app.taskRunner().execute();
            }
         }
      } finally {
         this.pending.finish();
      }
      return Unit.INSTANCE;
   }

   private static void notifyStudy(Context context) {
      NotificationManager manager = context.getSystemService(NotificationManager.class);
      Notification.Builder builder;
      // Android 8 (API 26) and later require a channel; creating it again with the same id does
      // not make a second one.
      if (Build.VERSION.SDK_INT >= 26) {
         manager.createNotificationChannel(new NotificationChannel("study_reminder", "学习提醒", NotificationManager.IMPORTANCE_DEFAULT));
         builder = new Notification.Builder(context, "study_reminder");
      } else {
         builder = new Notification.Builder(context);
      }
      // The fixed id 1 makes each new reminder replace any earlier one still shown.
      manager.notify(1, builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
              .setContentTitle("学习提醒")
              .setContentText("该背单词了，今天的学习任务还在等你")
              .build());
   }
}
