/*
 * Carries a value through a chain of checks: compute returns the value, and require tests it with
 * a predicate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilteredValue extends SpecificationComputer {
    public final Object value;
    public final int verificationMode;
    public final TaggedLogger logger;

    public FilteredValue(Object value, int mode, TaggedLogger filterSource) {
        this.value = value;
        this.verificationMode = mode;
        this.logger = filterSource;
    }

    @Override
    public final Object compute() {
        return value;
    }

    @Override
    public final SpecificationComputer require(String message, Function1 function1) {
        Object value = this.value;
        if ((Boolean) function1.invoke(value)) {
            return this;
        }
        return new FailedSpecification(value, message, logger, verificationMode);
    }
}
