package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Currency;

/** Currency adapter: its currency code. */
public final class CurrencyAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((Currency) value).getCurrencyCode());
    }
}
