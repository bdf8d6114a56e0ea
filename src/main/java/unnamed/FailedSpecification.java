package unnamed;

import kotlin.jvm.functions.Function1;

/** A value that failed a check: later checks are skipped and compute() gives null, logging the failure in mode 1. */
public final class FailedSpecification extends SpecificationComputer {
    public final Object value;
    public final String message;
    public final TaggedLogger logger;
    public final int verificationMode;

    public FailedSpecification(Object value, String message, TaggedLogger filterSource, int mode) {
        this.value = value;
        this.message = message;
        this.logger = filterSource;
        this.verificationMode = mode;
    }

    @Override
    public final Object compute() {
        if (this.verificationMode == 1) {
            this.logger.debug(this.message + " value: " + this.value);
        }
        return null;
    }

    @Override
    public final SpecificationComputer require(String message, Function1 function1) {
        return this;
    }
}
