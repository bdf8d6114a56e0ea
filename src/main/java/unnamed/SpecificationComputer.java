/*
 * require returns a SpecificationComputer, so checks chain one after another before a single
 * compute call reads the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A value under checks: require adds a check, compute gives the value, or null once a check failed.
 * The verification mode says what a failure does: 1 logs it through a TaggedLogger, other modes drop
 * it quietly.
 */
public abstract class SpecificationComputer {
    public abstract Object compute();

    public abstract SpecificationComputer require(String message, Function1 function1);
}
