/*
 * Copies seven payment fields from the bridge arguments into a PayReq and puts a validator-issued
 * token in extData. It then hands the request to ResultFlow together with the app's API handle (or
 * null when WeChat is disabled) and a fallback error AuthResult.
 */
package unnamed;

import com.orange.erhaword.ProductApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Objects;

/** Starts a WeChat payment from the bridge call's arguments and waits for the answer WXEntryActivity emits. */
public final class WeChatPayHandler {
    public final RequestValidator validator = new RequestValidator();
    public final ResultFlow results = new ResultFlow();
    private final ProductApplication app;

    public WeChatPayHandler(ProductApplication app) {
        this.app = app;
    }

    public AuthResult pay(BridgeRequest args) {
        PayReq req = new PayReq();
        // With a null default, a missing key stays null instead of becoming the text "null", and a
        // number such as a timestamp becomes its toString text.
        req.appId = Objects.toString(args.get("appId"), null);
        req.partnerId = Objects.toString(args.get("partnerId"), null);
        req.prepayId = Objects.toString(args.get("prepayId"), null);
        req.packageValue = Objects.toString(args.get("packageValue"), null);
        req.nonceStr = Objects.toString(args.get("nonceStr"), null);
        req.timeStamp = Objects.toString(args.get("timeStamp"), null);
        req.sign = Objects.toString(args.get("sign"), null);
        req.extData = this.validator.issue();
        return this.results.request(this.app.isWeChatEnabled() ? this.app.wxApi : null, req,
                new AuthResult("error", "\u5fae\u4fe1\u652f\u4ed8\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", null, null, 12));
    }
}
