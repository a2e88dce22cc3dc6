/*
 * Runs the JPA config support task alone on a fresh context and checks that the supplier it stores
 * names exactly the default unit.
 */
package io.quarkus.deployment.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.runtime.StartupContext;

import java.util.Set;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/**
 * The JPA config support task registers the unit name for the tasks after it.
 */
class HibernateOrmProcessorBuild627231927Test {

    @Test
    void storesSupplierOfDefaultUnitName() {
        try (StartupContext context = new StartupContext()) {
            new HibernateOrmProcessor$build627231927().deploy(context);
            // staticInit hands the value under this same key to ArC, so the two keys must stay in
            // step.
            Supplier<JPAConfigSupport> supplier = (Supplier<JPAConfigSupport>) context.getValue("proxykey71");
            assertEquals(Set.of("<default>"), supplier.get().persistenceUnitNames);
        }
    }
}
