/*
 * Runs WeChat login and pay through the bridge with WeChatHost answering, and subscribes to the
 * handlers' results to see each response they emit. It first checks the disabled and not-installed
 * cases, then a successful login and pay. It then checks that a reused or foreign login state
 * emits nothing and how cancel and error codes arrive. Last, it checks that a pay response with
 * blank extData is checked by its transaction. All steps share one result list, so their order
 * fixes the indexes used.
 */
package com.orange.erhaword;

import static org.junit.Assert.*;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
   static String status(Object answer) {
      return (String) ((Map<?, ?>) answer).get("status");
   }

   @Test
   public void loginAndPayAnswerWeChatsResponse() throws Exception {
      ProductApplication app = (ProductApplication) RuntimeEnvironment.getApplication();
      MainActivity a = Bridge.start();
      WeChatLoginHandler lh = (WeChatLoginHandler) app.weChatLogin.get();
      List<AuthResult> got = new ArrayList<>();
      lh.results.subscribe(got::add);
      SendAuth.Resp login = new SendAuth.Resp();
      login.code = "c1";
      login.state = lh.validator.issue();
      assertTrue(WeChatHost.deliver(login)); // WeChat disabled: the activity only finishes
      assertTrue(got.isEmpty());
      assertEquals("error", status(Bridge.call(a, "weChatLogin", null))); // disabled
      Bridge.call(a, "saveSettings", Map.of("has_agreed_privacy_policy", true));
      assertEquals("error", status(Bridge.call(a, "weChatLogin", null))); // WeChat not installed

      WeChatHost.install(app); // the host: WeChat installed

      CompletableFuture<Object> answer = Bridge.send(a, "weChatLogin", null);
      // The state from the app's own request is copied into the response before it is delivered.
      login.state = WeChatHost.sent(app, "_wxapi_sendauth_req_state");
      assertTrue(WeChatHost.deliver(login));
      // The answer map's values in order: the status success, then null, the code c1, then null.
      assertEquals(Arrays.asList("success", null, "c1", null), new ArrayList<>(((Map<?, ?>) Bridge.await(answer)).values()));

      assertTrue(WeChatHost.deliver(login)); // same state again, then a foreign one: nothing emitted
      login.state = "other";
      assertTrue(WeChatHost.deliver(login));
      // Only the first login reached got; the repeated state and the foreign one were both
      // dropped.
      assertEquals(1, got.size());
      login.state = lh.validator.issue();
      login.errCode = -2;
      assertTrue(WeChatHost.deliver(login));
      login.state = lh.validator.issue();
      login.errCode = -1;
      assertTrue(WeChatHost.deliver(login));
      // errCode -2 arrives as the status cancel, while -1 keeps its code as the string "-1".
      assertEquals("cancel", got.get(1).status);
      assertEquals("-1", got.get(2).errCode);

      Map<String, Object> args = new HashMap<>();
      for (String k : "appId partnerId prepayId packageValue nonceStr sign".split(" ")) args.put(k, k);
      args.put("timeStamp", 1700000000);
      answer = Bridge.send(a, "weChatPay", args);
      PayResp pay = new PayResp();
      pay.extData = WeChatHost.sent(app, "_wxapi_payreq_extdata");
      assertTrue(WeChatHost.deliver(pay));
      assertEquals("success", status(Bridge.await(answer)));
      WeChatPayHandler ph = (WeChatPayHandler) app.weChatPay.get();
      ph.results.subscribe(got::add);
      pay.extData = " "; // blank extData: the transaction is checked
      pay.transaction = ph.validator.issue();
      pay.errCode = -3;
      assertTrue(WeChatHost.deliver(pay));
      // Index 3, because entries 0 to 2 came from the login handler into the same list.
      assertEquals("-3", got.get(3).errCode);
   }
}
