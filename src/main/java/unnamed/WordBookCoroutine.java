/*
 * Runs one of seven bridge actions on the activity's services, chosen by label: 0 pushes a
 * searched word into the history, 1 removes a word, 2 merges server word books into the local
 * list, 3 updates word counts, 4 marks one book active, 5 saves reminder settings and 6 stores
 * login tokens. invoke calls create to get a fresh instance with the same label, activity and
 * params, then runs invokeSuspend with Unit. Each action reads named arguments from params, and a
 * missing one shows a toast and yields null. Writes are read-modify-write runs under a lock: the
 * word book store's monitor, SearchHistoryStore.LOCK or ReminderController.lock.
 */
package unnamed;

import com.orange.erhaword.MainActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.orange.erhaword.data.remote.TokenStore;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WordBookCoroutine extends ContinuationBase implements SuspendFunction2 {
    /**
     * Selects the action in invokeSuspend and is copied by create. Values 0 to 5 pick their own
     * case, and every other value runs the token branch.
     */
    public final int label;
    public final MainActivity activity;
    public final BridgeRequest params;

    public WordBookCoroutine(MainActivity activity, BridgeRequest params, Continuation continuation, int i) {
        super(continuation);
        this.label = i;
        this.activity = activity;
        this.params = params;
    }

    // 把点中的词书设为 isActive=true，其余设为 false（单选）
    private final Object setWordActive(Object result) {
        // Rethrows if the incoming result carries a failure, before any store is touched.
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.activity;
        WordBookStore store = (WordBookStore) activity.getServices().wordBookProvider.get();
        Object obj = this.params.get("id");
        if (obj != null) {
            long bookId = ((Number) obj).longValue();
            synchronized (store) {
                ArrayList books = store.loadBooks();
                boolean has = false;
                for (Object item : books) {
                    if (((Number) ((Map) item).get("id")).longValue() == bookId) {
                        has = true;
                        break;
                    }
                }
                // The check runs before any copy is built, so an unknown id throws without saving
                // anything.
                if (!has) {
                    throw new IllegalArgumentException("词书不存在，请刷新后重试");
                }
                ArrayList out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(books, 10));
                for (Object item : books) {
                    Map book = (Map) item;
                    Boolean active = ((Number) book.get("id")).longValue() == bookId;
                    // 逐项拷贝，只改 isActive
                    Map copy;
                    if (book.isEmpty()) {
                        copy = Collections.singletonMap("isActive", active);
                    } else {
                        // The copy keeps the original key order and replaces isActive in place;
                        // the loaded map itself is never modified.
                        AbstractMap withActive = new LinkedHashMap<>(book);
                        withActive.put("isActive", active);
                        copy = withActive;
                    }
                    out.add(copy);
                }
                store.saveBooks(out);
            }
            return Unit.INSTANCE;
        }
        // A missing id is reported by toast and a null result rather than by an exception.
        ToastUtil.show("缺少参数: id");
        return null;
    }

    /**
     * Needs days, times and enabled. purpose_consented is optional and counts only when it is
     * exactly Boolean.TRUE. On success it returns the settings read back from the controller while
     * still holding ReminderController.lock.
     */
    private final Object saveReminder(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.activity;
        ReminderController rc = activity.getServices().getReminderController();
        Object days = this.params.get("days");
        if (days != null) {
            // Converting to a set drops duplicate days; a value that is not Iterable fails the
            // cast.
            Set dayList = CollectionsKt.toSet((Iterable) days);
            Object rawTimes = this.params.get("times");
            if (rawTimes != null) {
                String timesString = (String) rawTimes;
                Object rawEnabled = this.params.get("enabled");
                if (rawEnabled != null) {
                    boolean enabled = (Boolean) rawEnabled;
                    Object rawConsent = this.params.get("purpose_consented");
                    Boolean yes = Boolean.TRUE;
                    // areEqual with TRUE makes null, a missing key or the string "true" all count
                    // as no consent.
                    boolean consented = Intrinsics.areEqual(rawConsent, yes);
                    LinkedHashMap settings;
                    synchronized (ReminderController.lock) {
                        ArrayList times = ReminderTimes.parse(timesString, dayList);
                        List schedule = times;
                        // Reminders are wanted only when enabled is true and at least one time
                        // parses. Example: enabled true with times that parse to nothing skips
                        // both consent checks and saves inactive settings.
                        boolean wantsReminders = enabled && !times.isEmpty();
                        if (wantsReminders) {
                            // Purpose consent is checked before the privacy flag. Either failure
                            // throws before anything is saved or scheduled.
                            if (!consented) {
                                throw new IllegalStateException("请先确认学习提醒的后台唤醒用途");
                            }
                            if (!rc.settingsStore.prefs.getBoolean("has_agreed_privacy_policy", false)) {
                                // The controller is told about the missing privacy agreement
                                // before the exception leaves the lock.
                                rc.onPrivacyNotAgreed();
                                throw new IllegalStateException("请先同意隐私政策");
                            }
                        }
                        boolean notificationsEnabled = Intrinsics.areEqual(rc.notifier.getStatus().get("notifications_enabled"), yes);
                        // Example: wanted reminders with notifications off save active as false
                        // and schedule nothing, then throw NotificationsDisabledException further
                        // down.
                        boolean active = wantsReminders && notificationsEnabled;
                        ReminderSettings newSettings = new ReminderSettings(CollectionsKt.toSet(dayList), timesString, active);
                        // 任一步失败都回滚：清掉已排的提醒并恢复设置
                        try {
                            rc.settingsStore.saveReminderSettings(newSettings);
                            // When not active an empty list is scheduled, which clears any
                            // reminders set earlier.
                            rc.notifier.schedule(!active ? CollectionsKt.emptyList() : schedule);
                        } catch (Exception e) {
                            // Each rollback step has its own catch, so a failure while clearing
                            // the schedule still lets the settings be saved. Whatever they throw
                            // is dropped, and the original exception is rethrown.
                            try {
                                rc.notifier.schedule(CollectionsKt.emptyList());
                            } catch (Throwable ignored) {}
                            try {
                                // Saves the settings that ReminderSettings.fallbackOf derives from
                                // the new ones.
                                rc.settingsStore.saveReminderSettings(ReminderSettings.fallbackOf(newSettings));
                            } catch (Throwable ignored) {}
                            throw e;
                        }
                        // This throws after the inactive settings were already saved, so they
                        // persist while the caller learns that notifications are off.
                        if (wantsReminders && !notificationsEnabled) {
                            throw new NotificationsDisabledException();
                        }
                        // Read back inside the lock so the result matches what was just saved.
                        settings = rc.getSettings();
                    }
                    return settings;
                } else {
                    ToastUtil.show("缺少参数: enabled");
                }
            } else {
                ToastUtil.show("缺少参数: times");
            }
        } else {
            ToastUtil.show("缺少参数: days");
        }
        return null;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return ((WordBookCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((WordBookCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(unit);
            case 2:
                return ((WordBookCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(unit);
            case 3:
                return ((WordBookCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(unit);
            case 4:
                ((WordBookCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((WordBookCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(unit);
            default:
                ((WordBookCoroutine) create((Continuation) continuation, (CoroutineScope) coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object coroutineScope) {
        int i = this.label;
        BridgeRequest bridgeRequest = this.params;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return new WordBookCoroutine(mainActivity, bridgeRequest, continuation, 0);
            case 1:
                return new WordBookCoroutine(mainActivity, bridgeRequest, continuation, 1);
            case 2:
                return new WordBookCoroutine(mainActivity, bridgeRequest, continuation, 2);
            case 3:
                return new WordBookCoroutine(mainActivity, bridgeRequest, continuation, 3);
            case 4:
                return new WordBookCoroutine(mainActivity, bridgeRequest, continuation, 4);
            case 5:
                return new WordBookCoroutine(mainActivity, bridgeRequest, continuation, 5);
            default:
                return new WordBookCoroutine(mainActivity, bridgeRequest, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // 把搜过的词放到近期搜索最前面，去重后最多留 20 条
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity0 = this.activity;
                SearchHistoryStore store = mainActivity0.getServices().getSearchHistory();
                Object rawWord = this.params.get("word");
                if (rawWord != null) {
                    String word = (String) rawWord;
                    synchronized (SearchHistoryStore.LOCK) {
                        // Leading and trailing whitespace is removed first. A word that is empty
                        // after trimming writes nothing, but the current history is still
                        // returned.
                        String normalized = StringsKt.trim(word).toString();
                        if (normalized.length() != 0) {
                            List pinned = CollectionsKt.listOf(normalized);
                            Iterable words = store.readHistory();
                            ArrayList others = new ArrayList<>();
                            // Drops every entry equal to the new word, so a repeated search moves
                            // it to the front instead of duplicating it.
                            for (Object w : words) {
                                if (!Intrinsics.areEqual((String) w, normalized)) {
                                    others.add(w);
                                }
                            }
                            ArrayList merged = new ArrayList<>(pinned.size() + others.size());
                            merged.addAll(pinned);
                            merged.addAll(others);
                            List trimmed;
                            // Example: 20 stored distinct words plus a new one give 21, and the
                            // loop keeps the first 20, dropping the oldest. Re-searching a stored
                            // word keeps the size at 20, so no trimming is needed.
                            if (20 < merged.size()) {
                                ArrayList firstItems = new ArrayList<>(20);
                                int size = merged.size();
                                int taken = 0;
                                int index = 0;
                                while (index < size) {
                                    Object item = merged.get(index);
                                    index++;
                                    firstItems.add(item);
                                    if (++taken == 20) {
                                        break;
                                    }
                                }
                                int count = firstItems.size();
                                if (count != 0) {
                                    if (count != 1) {
                                        trimmed = firstItems;
                                    } else {
                                        trimmed = CollectionsKt.listOf(firstItems.get(0));
                                    }
                                } else {
                                    trimmed = CollectionsKt.emptyList();
                                }
                            } else {
                                // Copies the merged list into a list of its own.
                                trimmed = CollectionsKt.toList(merged);
                            }
                            // The in-memory flow and the stored copy are updated together under
                            // the same lock so readers see them agree.
                            store.historyFlow.setValue(trimmed);
                            store.writeHistory(trimmed);
                        }
                    }
                    // The returned history is read after the lock is released, through getHistory.
                    return this.activity.getServices().getSearchHistory().getHistory();
                }
                ToastUtil.show("缺少参数: word");
                return null;
            case 1:
                // 从近期搜索里删掉该词
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity1 = this.activity;
                SearchHistoryStore store2 = mainActivity1.getServices().getSearchHistory();
                Object rawRemoved = this.params.get("word");
                if (rawRemoved != null) {
                    String removed = (String) rawRemoved;
                    // Matching is exact and untrimmed, unlike case 0, so " pad" does not remove
                    // "pad". Every equal entry is removed, and there is no size cap here.
                    synchronized (SearchHistoryStore.LOCK) {
                        Iterable words = store2.readHistory();
                        ArrayList remaining = new ArrayList<>();
                        for (Object w : words) {
                            if (!Intrinsics.areEqual((String) w, removed)) {
                                remaining.add(w);
                            }
                        }
                        store2.historyFlow.setValue(remaining);
                        store2.writeHistory(remaining);
                    }
                    return this.activity.getServices().getSearchHistory().getHistory();
                }
                ToastUtil.show("缺少参数: word");
                return null;
            case 2:
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                WordBookStore bookStore = (WordBookStore) mainActivity.getServices().wordBookProvider.get();
                Object rawBooks = this.params.get("books");
                if (rawBooks != null) {
                    List serverBooks = (List) rawBooks;
                    List mergedBooks;
                    // BookMerger.merge combines the stored books with the server list, and the
                    // result is saved under the store's monitor that cases 3 and 4 also take.
                    synchronized (bookStore) {
                        mergedBooks = BookMerger.merge(bookStore.loadBooks(), serverBooks);
                        bookStore.saveBooks(mergedBooks);
                    }
                    // The merged list is returned after the save.
                    return mergedBooks;
                }
                ToastUtil.show("缺少参数: books");
                return null;
            case 3:
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity2 = this.activity;
                WordBookStore bookStore2 = (WordBookStore) mainActivity2.getServices().wordBookProvider.get();
                Object rawCounts = this.params.get("counts");
                if (rawCounts != null) {
                    // Keys are matched against each book's publicId, and values are the new word
                    // counts.
                    Map counts = (Map) rawCounts;
                    List updated;
                    synchronized (bookStore2) {
                        // 数量必须是非负整数
                        Collection values = counts.values();
                        // Validation runs before loading, so one bad value rejects the whole
                        // request with nothing saved. Example: 12.0 passes, while 3.5 (longValue
                        // 3) and -1 throw.
                        if (values == null || !values.isEmpty()) {
                            for (Number number : (Collection<Number>) values) {
                                if (number.longValue() < 0L || number.doubleValue() != number.longValue()) {
                                    throw new IllegalArgumentException("词书单词数量无效");
                                }
                            }
                        }
                        // 按 publicId 替换 wordCount，未列出的词书不动
                        ArrayList books = bookStore2.loadBooks();
                        ArrayList out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(books, 10));
                        updated = out;
                        int size = books.size();
                        int index = 0;
                        while (index < size) {
                            Object item = books.get(index);
                            index++;
                            Map book = (Map) item;
                            // Books whose publicId has no entry are added to the output as the
                            // same map, unchanged.
                            Number fresh = (Number) counts.get(book.get("publicId"));
                            if (fresh != null) {
                                // toIntExact throws ArithmeticException for counts above
                                // Integer.MAX_VALUE, such as 3000000000. Because that happens
                                // before saveBooks, the stored books stay as they were.
                                Integer wordCount = Math.toIntExact(fresh.longValue());
                                if (book.isEmpty()) {
                                    book = Collections.singletonMap("wordCount", wordCount);
                                } else {
                                    LinkedHashMap withCount = new LinkedHashMap<>(book);
                                    withCount.put("wordCount", wordCount);
                                    book = withCount;
                                }
                            }
                            out.add(book);
                        }
                        // Saves the whole rebuilt list, in the original order.
                        bookStore2.saveBooks(updated);
                    }
                    return updated;
                }
                ToastUtil.show("缺少参数: counts");
                return null;
            case 4:
                return setWordActive(obj);
            case 5:
                return saveReminder(obj);
            default:
                // Label 6 and any other label end here. Both access_token and refresh_token are
                // required, and they are saved together in a single call.
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity3 = this.activity;
                TokenStore tokenStore = (TokenStore) mainActivity3.getServices().tokenStoreProvider.get();
                Object rawAccessToken = this.params.get("access_token");
                if (rawAccessToken != null) {
                    String accessToken = (String) rawAccessToken;
                    Object rawRefreshToken = this.params.get("refresh_token");
                    if (rawRefreshToken != null) {
                        tokenStore.saveTokens(accessToken, (String) rawRefreshToken);
                        return Unit.INSTANCE;
                    }
                    // Nothing is saved when refresh_token is missing, even though access_token was
                    // present.
                    ToastUtil.show("缺少参数: refresh_token");
                    return null;
                }
                ToastUtil.show("缺少参数: access_token");
                return null;
        }
    }
}
