/*
 * Given the Gson instance and a TypeToken, an implementation returns the matching adapter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

/** An adapter factory: the adapter for a type, or null when it does not handle that type. */
public interface TypeAdapterFactory {
    TypeAdapter create(Gson gson, TypeToken type);
}
