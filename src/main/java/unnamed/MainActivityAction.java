/*
 * One Kotlin suspend-lambda class serves a dozen MainActivity actions, chosen by index. The
 * actions read or clear search history, load word books or the active book, read or clear tokens,
 * read or save settings, build an export map, read analytics state, or run the task runner. invoke
 * uses create to build a fresh instance carrying the same activity and index plus the caller's
 * continuation, then runs invokeSuspend on that copy. Each action body runs synchronously without
 * suspending and returns a value or Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.collections.CollectionsKt;
import com.orange.erhaword.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import com.orange.erhaword.data.remote.TokenStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MainActivityAction extends ContinuationBase implements SuspendFunction2 {
    /**
     * create keeps this value for 0 to 10 and maps every other value to 11, which invokeSuspend
     * handles in its final fallthrough branch.
     */
    public final int index;
    public final MainActivity activity;

    public MainActivityAction(MainActivity item, Continuation action, int index) {
        super(action);
        this.index = index;
        this.activity = item;
    }

    @Override
    public final Object invoke(Object scopeArgument, Object continuationArgument) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArgument;
        Continuation continuation = (Continuation) continuationArgument;
        switch (this.index) {
            case 0: {
                return ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
            }
            case 2: {
                return ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
            }
            case 3: {
                return ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
            }
            case 4: {
                return ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
            }
            case 6: {
                return ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
            }
            case 8: {
                return ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
            }
            case 9: {
                return ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
            }
            case 10: {
                return ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
            }
        }
        ((MainActivityAction) this.create(continuation, scope)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.index) {
            case 0: {
                return new MainActivityAction(this.activity, completion, 0);
            }
            case 1: {
                return new MainActivityAction(this.activity, completion, 1);
            }
            case 2: {
                return new MainActivityAction(this.activity, completion, 2);
            }
            case 3: {
                return new MainActivityAction(this.activity, completion, 3);
            }
            case 4: {
                return new MainActivityAction(this.activity, completion, 4);
            }
            case 5: {
                return new MainActivityAction(this.activity, completion, 5);
            }
            case 6: {
                return new MainActivityAction(this.activity, completion, 6);
            }
            case 7: {
                return new MainActivityAction(this.activity, completion, 7);
            }
            case 8: {
                return new MainActivityAction(this.activity, completion, 8);
            }
            case 9: {
                return new MainActivityAction(this.activity, completion, 9);
            }
            case 10: {
                return new MainActivityAction(this.activity, completion, 10);
            }
            default: {
                // Any index outside 0 to 10, including a negative one, becomes 11.
                return new MainActivityAction(this.activity, completion, 11);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                SearchHistoryStore store = mainActivity.getServices().getSearchHistory();
                return store.getHistory();
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                SearchHistoryStore store = mainActivity.getServices().getSearchHistory();
                // Holding the shared lock keeps the removal and the flow update together for other
                // holders of the same lock. If commit reports failure, the exception is thrown
                // before the flow is touched, so observers keep the old list.
                synchronized (SearchHistoryStore.LOCK) {
                    if (!store.prefs.edit().remove("history").commit()) {
                        throw new IllegalStateException("");
                    }
                    store.historyFlow.setValue(CollectionsKt.emptyList());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                return ((WordBookStore) mainActivity.getServices().wordBookProvider.get()).loadBooks();
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                // The export map has the keys tokens, preferences and history, and plus then adds
                // the activity's extra entries; an extra entry with the same key replaces the
                // earlier one.
                Pair[] entries = new Pair[3];
                MainActivity mainActivity = this.activity;
                Map<String, String> tokens = ((TokenStore) mainActivity.getServices().tokenStoreProvider.get()).read();
                entries[0] = new Pair("tokens", tokens);
                LinkedHashMap settings = mainActivity.getServices().getSettingsStore().getAllSettings();
                entries[1] = new Pair("preferences", settings);
                List history = mainActivity.getServices().getSearchHistory().getHistory();
                entries[2] = new Pair("history", history);
                return MapsKt.plus(MapsKt.mapOf(entries), MainActivity.exportExtras(mainActivity));
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                WordBookStore store = (WordBookStore) mainActivity.getServices().wordBookProvider.get();
                // Locking the store makes the load and the scan see one consistent set of books
                // relative to other code that synchronizes on the same store.
                synchronized (store) {
                    ArrayList books = store.loadBooks();
                    Object activeBook = null;
                    int size = books.size();
                    int i = 0;
                    while (i < size) {
                        Object book = books.get(i);
                        i++;
                        // Each book is treated as a Map, and only an isActive value equal to
                        // Boolean.TRUE matches, so a missing key, null or false is skipped. The
                        // first match wins: with books [{isActive=false}, {isActive=true},
                        // {isActive=true}] the second is returned, and with no match the result is
                        // null.
                        if (Intrinsics.areEqual(((Map) book).get("isActive"), Boolean.TRUE)) {
                            activeBook = book;
                            break;
                        }
                    }
                    return (Map) activeBook;
                }
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                mainActivity.getServices().taskRunner().execute();
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                return ((TokenStore) mainActivity.getServices().tokenStoreProvider.get()).read();
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                ((TokenStore) mainActivity.getServices().tokenStoreProvider.get()).clear();
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                return mainActivity.getServices().getSettingsStore().getAllSettings();
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                SettingsStore store = mainActivity.getServices().getSettingsStore();
                // Only this one setting is saved, set to true, and the result of saveSettings
                // reaches the caller, because invoke returns results for index 9.
                Map settings = Collections.singletonMap("has_agreed_privacy_policy", Boolean.TRUE);
                return store.saveSettings(settings);
            }
            case 10: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                // Reads from a private preferences file; the result is null when no state has been
                // stored.
                return mainActivity.getSharedPreferences("product_analytics", Context.MODE_PRIVATE).getString("state", null);
            }
        }
        // Index 11, which create assigns to any out-of-range index, lands here and repeats the
        // task-runner action of index 5.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        mainActivity.getServices().taskRunner().execute();
        return Unit.INSTANCE;
    }
}
