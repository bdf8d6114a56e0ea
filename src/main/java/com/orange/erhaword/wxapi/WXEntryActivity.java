/*
 * Receives the WeChat SDK callbacks for login and payment. On create or on a new intent, it hands
 * the intent to the SDK, which calls back onReq or onResp. The activity finishes at once when
 * WeChat is disabled or the intent is not handled, and otherwise after a callback has run. onResp
 * maps the response to a success, cancel or error AuthResult and emits it to the login or pay
 * handler's results, but only when that handler's validator accepts the response's state or
 * request key.
 */
package com.orange.erhaword.wxapi;

import android.app.Activity;
import kotlin.text.StringsKt;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.orange.erhaword.ProductApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AuthResult;
import unnamed.RequestValidator;
import unnamed.ResultFlow;
import unnamed.WeChatLoginHandler;
import unnamed.WeChatPayHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
   private IWXAPI api;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Application application = this.getApplication();
      // The cast assumes the Application is a ProductApplication. With WeChat disabled, no API
      // object is created and api stays null.
      if(!((ProductApplication)application).isWeChatEnabled()) {
         this.finish();
      } else {
         IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
         this.api = wxApi;
         Intent intent = this.getIntent();
         boolean handled = wxApi.handleIntent(intent, (IWXAPIEventHandler)this);
         if(!handled) {
            this.finish();
         }
      }
   }

   @Override
   public void onDestroy() {
      // api is still null when onCreate finished early, hence the check.
      if(this.api != null) {
         this.api.detach();
      }

      super.onDestroy();
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.setIntent(intent);
      // A new intent that the SDK does not handle, or one that arrives while api is null, closes
      // the activity.
      if(this.api != null) {
         boolean handled = this.api.handleIntent(intent, (IWXAPIEventHandler)this);
         if(handled) {
            return;
         }
      }

      this.finish();
   }

   @Override
   public void onReq(BaseReq req) {
      // Incoming requests are not acted on; the activity just closes.
      this.finish();
   }

   @Override
   public void onResp(BaseResp resp) {
      Application application = this.getApplication();
      ProductApplication app = (ProductApplication)application;
      if(resp instanceof SendAuth.Resp) {
         WeChatLoginHandler loginHandler = (WeChatLoginHandler)app.weChatLogin.get();
         SendAuth.Resp authResp = (SendAuth.Resp)resp;
         // When the validator rejects the state nothing is emitted, but the activity still
         // finishes below.
         if(loginHandler.validator.verify(authResp.state)) {
            ResultFlow results = loginHandler.results;
            AuthResult result;
            // ERR_OK without a non-blank code is reported as an error. ERR_USER_CANCEL means the user
            // cancelled, and any other code is passed on as text.
            if(authResp.errCode == BaseResp.ErrCode.ERR_OK && authResp.code != null && !StringsKt.isBlank(authResp.code)) {
               result = new AuthResult("success", null, authResp.code, null, 10);
            } else if(authResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
               result = new AuthResult("cancel", "\u5df2\u53d6\u6d88\u5fae\u4fe1\u767b\u5f55", null, null, 12);
            } else {
               result = new AuthResult("error", "\u5fae\u4fe1\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, String.valueOf(authResp.errCode), 4);
            }
            results.emit(result);
         }
      } else if(resp instanceof PayResp) {
         WeChatPayHandler payHandler = (WeChatPayHandler)app.weChatPay.get();
         PayResp payResp = (PayResp)resp;
         RequestValidator validator = payHandler.validator;
         // Prefer the request's extData, falling back to the transaction id.
         String requestKey = payResp.extData;
         if(requestKey == null || StringsKt.isBlank(requestKey)) {
            requestKey = payResp.transaction;
         }
         // Example: a blank extData with a set transaction means the transaction is checked; if
         // both are null, verify receives null.
         if(validator.verify(requestKey)) {
            ResultFlow results = payHandler.results;
            int errCode = payResp.errCode;
            AuthResult result;
            if(errCode == BaseResp.ErrCode.ERR_OK) {
               result = new AuthResult("success", null, null, null, 14);
            } else if(errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
               result = new AuthResult("cancel", "\u5df2\u53d6\u6d88\u652f\u4ed8", null, null, 12);
            } else {
               result = new AuthResult("error", "\u5fae\u4fe1\u652f\u4ed8\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, String.valueOf(errCode), 4);
            }
            results.emit(result);
         }
      }

      // Reached for every response type, including ones that neither branch handles.
      this.finish();
   }
}
