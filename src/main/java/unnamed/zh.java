package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** Gson's JsonReader; l() is peek() as the token's number from 1 (10 is the end of the document). */
public final class zh extends JsonReader {
    public zh(Reader in) {
        super(in);
    }

    public final int l() throws IOException {
        return peek().ordinal() + 1;
    }
}
