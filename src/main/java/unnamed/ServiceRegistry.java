/*
 * At class initialization, builds the services list with a single DefaultServiceProvider by
 * draining an iterator into a list. A failure while creating the provider is rethrown as a
 * ServiceConfigurationError carrying the original message and cause.
 */
package unnamed;

import java.util.Arrays;
import kotlin.sequences.SequencesKt;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
    public static final List services;

    static {
        Iterator iterator;
        try {
            List<DefaultServiceProvider> serviceList = Arrays.asList(new DefaultServiceProvider[]{
                    new DefaultServiceProvider()
            });
            iterator = serviceList.iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        services = SequencesKt.toList(SequencesKt.asSequence(iterator));
    }
}
