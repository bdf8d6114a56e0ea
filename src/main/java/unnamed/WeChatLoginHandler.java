/*
 * Builds a login request with the snsapi_userinfo scope and a state token from the validator. It
 * then hands the request to ResultFlow together with the app's API handle (or null when WeChat is
 * disabled) and a fallback error AuthResult.
 */
package unnamed;

import com.orange.erhaword.ProductApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/** Starts a WeChat login for the bridge and waits for the answer WXEntryActivity emits. */
public final class WeChatLoginHandler {
    public final RequestValidator validator = new RequestValidator();
    public final ResultFlow results = new ResultFlow();
    private final ProductApplication app;

    public WeChatLoginHandler(ProductApplication app) {
        this.app = app;
    }

    public AuthResult login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = this.validator.issue();
        return this.results.request(this.app.isWeChatEnabled() ? this.app.wxApi : null, req,
                new AuthResult("error", "\u5fae\u4fe1\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null, 12));
    }
}
