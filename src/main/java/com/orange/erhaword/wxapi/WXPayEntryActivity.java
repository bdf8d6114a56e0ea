/*
 * Inherits all behavior from WXEntryActivity, so payment callbacks delivered here take the same
 * onResp path.
 */
package com.orange.erhaword.wxapi;

public final class WXPayEntryActivity extends WXEntryActivity {
}
