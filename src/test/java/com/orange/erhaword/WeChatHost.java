/*
 * Plays the WeChat app for tests. install registers its package. sent waits for the app to start
 * an activity and reads one extra from that intent. deliver builds the response intent and runs
 * WXEntryActivity with it. A test calls install first, sends a login or pay through the bridge,
 * reads the state or extData with sent, copies it into the response and passes that response to
 * deliver.
 */
package com.orange.erhaword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.orange.erhaword.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/** The WeChat app's part, the SDK's host: installed on the device, it reads requests and answers them. */
public final class WeChatHost {
   static final String WX = "com.tencent.mm";

   private WeChatHost() {
   }

   /** Installs WeChat with the signature the SDK checks and its pay entry. */
   public static void install(Application app) throws ReflectiveOperationException {
      PackageInfo p = new PackageInfo();
      p.packageName = WX;
      // The signature is read by reflection from the SDK's own field, so the installed package
      // carries exactly the value the SDK holds.
      Field f = Class.forName(WX + ".opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
      f.setAccessible(true);
      p.signatures = new Signature[] {new Signature((String) f.get(null))};
      p.applicationInfo = new ApplicationInfo();
      p.applicationInfo.packageName = WX;
      p.applicationInfo.metaData = new Bundle();
      p.applicationInfo.metaData.putString(WX + ".BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "Pay");
      shadowOf(app.getPackageManager()).installPackage(p);
   }

   /** The extra (login state or pay extData) of the next request sent to WeChat, waiting up to 10 s; null if none. */
   public static String sent(Application app, String key) {
      long deadline = System.currentTimeMillis() + 10_000;
      Intent i;
      // Idles the main looper so queued launches reach the shadow; it takes the first started
      // activity's intent, whichever activity that is.
      while ((i = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.yield();
      }
      return i == null ? null : i.getStringExtra(key);
   }

   /** WeChat answers with resp through WXEntryActivity; true when the activity finished. */
   public static boolean deliver(BaseResp resp) {
      Bundle b = new Bundle();
      resp.toBundle(b);
      // Besides the response bundle, the intent carries the token key, the sender package and a
      // checksum extra filled from an SDK call that is given the WeChat package name.
      Intent i = new Intent().putExtras(b).putExtra("wx_token_key", WX + ".openapi.token")
            .putExtra("_mmessage_appPackage", WX).putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, 0, WX));
      return Robolectric.buildActivity(WXEntryActivity.class, i).setup().get().isFinishing();
   }
}
