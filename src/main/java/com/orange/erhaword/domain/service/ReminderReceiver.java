/*
 * Handles the reminder broadcast. Only for the ACTION_REMIND action, it keeps the broadcast alive
 * with goAsync and runs ReminderAction in a coroutine on the IO dispatcher, handing it the pending
 * result. Other actions are ignored.
 */
package com.orange.erhaword.domain.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BuildersKt;
import unnamed.IoDispatcherHolder;
import unnamed.ObjectsKt;
import unnamed.ReminderAction;

public final class ReminderReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      if(Intrinsics.areEqual(intent.getAction(), "com.orange.erhaword.ACTION_REMIND")) {
         PendingResult pending = this.goAsync();
         BuildersKt.launch(ObjectsKt.scope(IoDispatcherHolder.dispatcher), new ReminderAction(context, intent, pending, null), 3);
      }

   }
}
