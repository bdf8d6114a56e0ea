/*
 * Builds the process-wide service graph in onCreate, in dependency order. The settings and
 * search-history stores come first, then lazy holders whose stores and WeChat handlers are made on
 * first get. After them come the notifier, controller and task runner built on the settings store,
 * and the advertising-id reporter on the IO dispatcher. WeChat registration waits for privacy
 * agreement: onCreate does it when the flag is already stored, otherwise onPrivacyPolicyAgreed
 * must be called after the flag is saved.
 */
package com.orange.erhaword;

import android.app.Application;

import com.orange.erhaword.data.remote.TokenStore;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AdvertisingIdReporter;
import unnamed.IdProvider;
import unnamed.Invoker;
import unnamed.IoDispatcherHolder;
import unnamed.LazyHolder;
import unnamed.ObjectsKt;
import unnamed.ReminderController;
import unnamed.ReminderNotifier;
import unnamed.SearchHistoryStore;
import unnamed.SettingsStore;
import unnamed.TaskRunner;
import unnamed.ToastUtil;
import unnamed.WeChatLoginHandler;
import unnamed.WeChatPayHandler;
import unnamed.WordBookStore;

/**
 * The app and its one services object: the stores, the reminders, the advertising id and the WeChat
 * handlers, made once per process.
 */
public class ProductApplication extends Application {
   public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
   public SettingsStore settingsStore;
   public SearchHistoryStore searchHistory;
   public LazyHolder wordBookProvider;
   public LazyHolder tokenStoreProvider;
   public LazyHolder weChatLogin;
   public LazyHolder weChatPay;
   public ReminderNotifier notifier;
   public ReminderController reminderController;
   public TaskRunner taskRunner;
   public AdvertisingIdReporter advertisingIdReporter;
   /**
    * Volatile, so a thread calling isWeChatEnabled sees the API once another thread assigns it.
    */
   public volatile IWXAPI wxApi;

   @Override
   public void onCreate() {
      super.onCreate();
      // Set first, so anything built below that shows a toast already has a context.
      ToastUtil.context = this;
      settingsStore = new SettingsStore(this);
      searchHistory = new SearchHistoryStore(this);
      wordBookProvider = new LazyHolder(() -> new WordBookStore(this));
      tokenStoreProvider = new LazyHolder(() -> new TokenStore(this));
      weChatLogin = new LazyHolder(() -> new WeChatLoginHandler(this));
      weChatPay = new LazyHolder(() -> new WeChatPayHandler(this));
      notifier = new ReminderNotifier(this);
      // Needs settingsStore and notifier from the lines above; moving it earlier would hand it
      // null.
      reminderController = new ReminderController(settingsStore, notifier);
      taskRunner = new TaskRunner(reminderController);
      advertisingIdReporter = new AdvertisingIdReporter(ObjectsKt.scope(IoDispatcherHolder.dispatcher), new IdProvider(this), new Invoker());
      // On a fresh install the flag is false, so WeChat stays unset until onPrivacyPolicyAgreed is
      // called.
      if (hasAgreedPrivacyPolicy()) {
         onPrivacyPolicyAgreed();
      }
   }

   private boolean hasAgreedPrivacyPolicy() {
      // A missing key counts as not agreed.
      return settingsStore.prefs.getBoolean("has_agreed_privacy_policy", false);
   }

   /** The privacy callback: once the policy is agreed, WeChat is created and registered. */
   public void onPrivacyPolicyAgreed() {
      // Does nothing unless the agreement is already stored, so the caller must save it first; the
      // null check keeps a later call from creating a second API.
      if (hasAgreedPrivacyPolicy() && wxApi == null) {
         IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
         api.registerApp(WECHAT_APP_ID);
         // Assigned only after registerApp, so isWeChatEnabled never reports an unregistered API.
         wxApi = api;
      }
   }

   public boolean isWeChatEnabled() {
      // Rechecks the flag too, so clearing the agreement disables WeChat even while wxApi stays
      // set.
      return wxApi != null && hasAgreedPrivacyPolicy();
   }

   public ProductApplication getPrivacyCallbacks() {
      // The application itself holds onPrivacyPolicyAgreed, so it is its own callback object.
      return this;
   }

   public SettingsStore getSettingsStore() {
      return settingsStore;
   }

   public SearchHistoryStore getSearchHistory() {
      return searchHistory;
   }

   public ReminderController getReminderController() {
      return reminderController;
   }

   public TaskRunner taskRunner() {
      return taskRunner;
   }
}
