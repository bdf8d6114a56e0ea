package unnamed;

public final class qn implements lv {
  public final int a;

  public qn(final int variant) {
    this.a = variant;
  }

  @Override
  public final kv a(final ff gson, final sw typeToken) {
    // Only exactly Object gets an rn. Every other type returns null, which lets Gson try its other
    // factories.
    if (typeToken.a == Object.class) {
      return new rn(gson, this.a);
    }
    return null;
  }
}
