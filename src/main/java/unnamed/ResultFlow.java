/*
 * Broadcasts WeChat results to subscribed listeners, and offers a blocking request that sends one
 * request and returns the next result. Listeners live in a copy-on-write list, so emit walks a
 * snapshot.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each WeChat result to the listeners subscribed when it is emitted (the ListenerRegistry). */
public final class ResultFlow {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public ListenerHandle subscribe(Listener listener) {
        this.listeners.add(listener);
        return new ListenerHandle(this, listener);
    }

    public void emit(AuthResult result) {
        for (Listener listener : this.listeners) {
            listener.onResult(result);
        }
    }

    /** Sends req through api and waits for the next result emitted; failed when it could not be sent. */
    public AuthResult request(IWXAPI api, BaseReq req, AuthResult failed) {
        CompletableFuture<AuthResult> next = new CompletableFuture<>();
        // Subscribing before sending means a result emitted while sendReq runs is not missed. The
        // future keeps only the first result.
        Registration registration = subscribe(next::complete);
        try {
            // join waits with no time limit; a null api or a refused send returns failed at once.
            return api != null && api.sendReq(req) ? next.join() : failed;
        } finally {
            registration.unregister();
        }
    }
}
