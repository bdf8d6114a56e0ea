package unnamed;

/**
 * Adapter for a number kept as its text (LazilyParsedNumber), or any Number: the number as it is,
 * written as BigDecimalAdapter writes it.
 */
public final class LazilyParsedNumberAdapter extends BigDecimalAdapter {
}
