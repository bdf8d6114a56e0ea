/*
 * Supplies ObjectAdapter for the Object type only, passing its variant to each new adapter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ObjectAdapterFactory implements TypeAdapterFactory {
  public final int variant;

  public ObjectAdapterFactory(final int variant) {
    this.variant = variant;
  }

  @Override
  public final TypeAdapter create(final Gson gson, final TypeToken typeToken) {
    // Only exactly Object gets an ObjectAdapter. Every other type returns null, which lets Gson try
    // its other factories.
    if (typeToken.getRawType() == Object.class) {
      // A new adapter is made on each call, bound to the Gson that asked.
      return new ObjectAdapter(gson, this.variant);
    }
    return null;
  }
}
