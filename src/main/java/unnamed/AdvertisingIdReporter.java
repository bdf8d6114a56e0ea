/*
 * Builds an advertising identifier map for Android once per instance and gives that same result to
 * every caller. The first getAdvertisingId call creates a shared deferred under the object's
 * monitor and reads and filters the device id. It then launches a coroutine block and posts a
 * runnable through the invoker, and both are handed the deferred and the id. reportAdvertisingId
 * is the step that fills the deferred with the final map. Later calls skip all of this setup and
 * only await the same deferred.
 */
package unnamed;

import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;

public final class AdvertisingIdReporter {
    public final CoroutineScope scope;
    public final IdProvider idProvider;
    public final Invoker invoker;
    public CompletableDeferred deferred;

    public AdvertisingIdReporter(CoroutineScope scope, IdProvider idProvider, Invoker invoker) {
        this.scope = scope;
        this.idProvider = idProvider;
        this.invoker = invoker;
    }

    /**
     * Completes the deferred with a five-entry map. The raw OAID is trimmed, then dropped when it
     * is empty, longer than 256 characters, the word null in any letter case, or a match for the
     * pattern. When it is dropped, oaid_status takes fallbackStatus; otherwise it is available.
     * Example: "  NULL " gives oaid null and status fallbackStatus, while " ab12 " gives oaid
     * "ab12" and status available.
     */
    public static final void reportAdvertisingId(CompletableDeferred advertisingIdDeferred, String androidId, String rawOaid, String fallbackStatus) {
        String oaid;
        if (rawOaid != null) {
            String trim = StringsKt.trim(rawOaid).toString();
            oaid = trim;
            if (trim != null && (trim.length() <= 0 || trim.length() > 256 || trim.equalsIgnoreCase("null") || Pattern.compile("").matcher(trim).matches())) {
                oaid = null;
            }
        } else {
            oaid = null;
        }
        advertisingIdDeferred.complete(MapsKt.mapOf(new Pair("platform", "android"), new Pair("android_id", androidId), new Pair("oaid", oaid), new Pair("oaid_status", oaid != null ? "available" : fallbackStatus), new Pair("limit_ad_tracking", null)));
    }

    public final Object getAdvertisingId(Continuation continuation) {
        CompletableDeferred deferred;
        // Guarding both the read and the lazy creation with this monitor means concurrent first
        // callers share one deferred, and only one block is launched.
        synchronized (this) {
            deferred = this.deferred;
            if (deferred == null) {
                deferred = new CompletableDeferred(true);
                deferred.initParentJob(null);
                this.deferred = deferred;
                String androidId;
                // Leaving this labelled block early keeps the trimmed id. That happens only when
                // the id passes the pattern check and holds at least one character other than '0'.
                // Every other path, including a null id or an exception from the provider, reaches
                // the null assignment below.
                found: {
                    try {
                        String id = (String) idProvider.getId();
                        if (id != null) {
                            androidId = StringsKt.trim(id).toString();
                            if (androidId != null && Pattern.compile("").matcher(androidId).matches()) {
                                // an id made only of zeros is not usable
                                for (int i = 0; i < androidId.length(); i++) {
                                    if (androidId.charAt(i) != '0') {
                                        break found;
                                    }
                                }
                            }
                        }
                    } catch (Exception unused) {
                        // a failing id provider counts as no id
                    }
                    androidId = null;
                }
                AdvertisingIdBlock advertisingIdBlock = new AdvertisingIdBlock(this, deferred, androidId, null);
                Job deferredJob = BuildersKt.launch(scope, advertisingIdBlock, 3);
                try {
                    // If posting the runnable throws, the deferred is completed here with no OAID
                    // and status error, and the launched job is cancelled.
                    invoker.invoke(new AdvertisingIdRunnable(deferredJob, deferred, androidId));
                } catch (Exception unused) {
                    reportAdvertisingId(deferred, androidId, null, "error");
                    deferredJob.cancel(null);
                }
            }
        }
        // Suspends until some path completes the shared deferred, so repeat calls get the same
        // map.
        return deferred.await(continuation);
    }
}
