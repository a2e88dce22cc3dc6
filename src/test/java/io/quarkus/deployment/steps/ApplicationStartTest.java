/*
 * Drives the application's two start phases and checks what each leaves behind. The first test
 * inspects the recorded persistence unit descriptor and its metadata after staticInit alone. The
 * second also runs start, then checks that the schema exists in the DataSource, opens the factory
 * and round-trips two entities through a JTA transaction. Each test builds and closes its own
 * context, so neither depends on the other's state.
 */
package io.quarkus.deployment.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.JPAConfig;
import io.quarkus.hibernate.orm.runtime.PersistenceUnitsHolder;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.StartupContext;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.spi.PersistenceUnitTransactionType;
import javax.sql.DataSource;
import javax.transaction.UserTransaction;

import org.hibernate.jpa.boot.spi.PersistenceUnitDescriptor;
import org.junit.jupiter.api.Test;
import org.optaweb.employeerostering.domain.skill.Skill;
import org.optaweb.employeerostering.domain.tenant.Tenant;

/**
 * The metadata task and the start task, run by the start as the application joins them.
 */
class ApplicationStartTest {

    @Test
    void metadataTaskBuildsDefaultUnit() throws Exception {
        // Only the build-time tasks run here, and try-with-resources closes the context when the
        // test ends.
        try (StartupContext context = ApplicationImpl.staticInit()) {
            List<PersistenceUnitDescriptor> descriptors = PersistenceUnitsHolder.getPersistenceUnitDescriptors();
            assertEquals(1, descriptors.size());
            PersistenceUnitDescriptor unit = descriptors.get(0);
            // The unnamed unit is known by this string, and every later lookup by unit name uses
            // the same one.
            assertEquals("<default>", unit.getName());
            assertEquals(PersistenceUnitTransactionType.JTA, unit.getTransactionType());
            // Managed classes include non-entities such as the embeddable Seat, so this count is
            // larger than the entity count checked below.
            assertEquals(14, unit.getManagedClassNames().size());
            assertTrue(unit.getManagedClassNames().contains("org.optaweb.employeerostering.domain.rotation.Seat"));
            // Only entity bindings are collected, so Seat and the mapped superclass
            // AbstractPersistable drop out of this set.
            Set<String> entities = PersistenceUnitsHolder.popRecordedState("<default>").getMetadata()
                    .getEntityBindings().stream().map(entity -> entity.getClassName()).collect(Collectors.toSet());
            // Ten matches the ten classes annotated with @Entity in the domain packages.
            assertEquals(10, entities.size());
            assertTrue(entities.contains("org.optaweb.employeerostering.domain.tenant.RosterConstraintConfiguration"));
            assertTrue(entities.contains("org.optaweb.employeerostering.domain.employee.EmployeeAvailability"));
        }
    }

    @Test
    void startTaskStartsDefaultUnit() throws Exception {
        try (StartupContext context = ApplicationImpl.staticInit()) {
            // Start is run only in this test; the other test checks the state after staticInit
            // alone.
            ApplicationImpl.start(context);
            // staticInit stored the bean container under this key, so both places must use the
            // same string.
            BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey159");
            // The unit generated its schema when it started, before anything asks for its factory.
            try (Connection connection = beanContainer.instance(DataSource.class).getConnection();
                    ResultSet tables = connection.getMetaData().getTables(null, null, "TENANT", null)) {
                // next() is true only if a table named TENANT exists; H2 stores unquoted names in
                // upper case.
                assertTrue(tables.next());
            }
            // The first lookup of JPAConfig creates its singleton from the JPAConfigSupport that
            // staticInit handed to ArC.
            EntityManagerFactory factory = beanContainer.instance(JPAConfig.class).getEntityManagerFactory("<default>");
            assertTrue(factory.isOpen());

            Tenant tenant = new Tenant();
            Skill skill = new Skill();
            UserTransaction transaction = com.arjuna.ats.jta.UserTransaction.userTransaction();
            // The transaction begins before createEntityManager so that the new manager joins the
            // active JTA transaction and its persists are flushed when it commits.
            transaction.begin();
            EntityManager entityManager = factory.createEntityManager();
            entityManager.persist(tenant);
            entityManager.persist(skill);
            transaction.commit();
            // The manager is closed only after commit, once its writes have reached the database.
            entityManager.close();

            // A fresh manager starts with an empty persistence context, so find must load each row
            // from the database rather than hand back the instances persisted above.
            EntityManager reader = factory.createEntityManager();
            // The ids were generated at persist through @GeneratedValue; getIdentifier reads them
            // from the instances, since the protected id field has no getter.
            assertNotNull(reader.find(Tenant.class, factory.getPersistenceUnitUtil().getIdentifier(tenant)));
            assertNotNull(reader.find(Skill.class, factory.getPersistenceUnitUtil().getIdentifier(skill)));
            reader.close();
        }
    }
}
