package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryStore {
    public static final Object LOCK = new Object();
    public final SharedPreferences prefs;
    public final ff gson;
    public final nt historyFlow;

    public SearchHistoryStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("search_history", 0);
        this.gson = new ff();
        this.historyFlow = xg.b(readHistory());
    }

    public final List readHistory() {
        String stored = prefs.getString("history", null);
        if (stored == null) {
            return y9.a;
        }
        StringReader reader = new StringReader(stored);
        th parsed;
        try {
            if (false) {
                throw (zl) null;
            }
            zh jsonReader = new zh(reader);
            parsed = rw.E(jsonReader);
            // anything but the end of the document means there is trailing content
            if (!(parsed instanceof wh) && jsonReader.l() != 10) {
                throw new vh("Did not consume the entire document.");
            }
        } catch (zl | NumberFormatException e) {
            throw new vh(e);
        } catch (IOException e) {
            throw new vh(e);
        }
        if (parsed instanceof sh) {
            sh arr = (sh) parsed;
            ArrayList result = new ArrayList<>(k6.D(arr));
            for (Object o : arr.a) {
                th el = (th) o;
                if (el instanceof yh && el.f().a instanceof String) {
                    result.add(el.g());
                } else {
                    q.e("");
                    return null;
                }
            }
            return result;
        }
        q.e("");
        return null;
    }

    public final List getHistory() {
        List result;
        synchronized (LOCK) {
            result = readHistory();
            historyFlow.c(result);
        }
        return result;
    }

    public final void writeHistory(List history) {
        SharedPreferences.Editor edit = prefs.edit();
        ff gson = this.gson;
        Class type = history.getClass();
        StringWriter writer = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            ai jsonWriter = new ai(writer);
            jsonWriter.k(gson.g);
            jsonWriter.i = gson.f;
            jsonWriter.l(2);
            jsonWriter.k = false;
            gson.c(history, type, jsonWriter);
        } catch (IOException e) {
            throw new vh(e);
        }
        if (edit.putString("history", writer.toString()).commit()) {
            return;
        }
        q.e("");
    }
}
