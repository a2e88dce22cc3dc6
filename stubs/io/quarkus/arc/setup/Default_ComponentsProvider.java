/*
 * Beans are made lazily on first lookup, so ArcRecorder.supplierMap needs its JPAConfigSupport
 * entry only by the time JPAConfig is first requested.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.narayana.NarayanaTransactionIntegration;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfig;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;
import com.arjuna.ats.jta.TransactionManager;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.sql.DataSource;

/**
 * Stand-in for the beans that ArC generates at build time: the singleton JPAConfig, built from the
 * JPAConfigSupport handed on through ArcRecorder.supplierMap, and the default DataSource, an Agroal
 * pool on an in-memory H2 database that enlists its connections in the JTA transaction.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = List.of(
                new SingletonBean<>(JPAConfig.class, () -> new JPAConfig((JPAConfigSupport) ArcRecorder.supplierMap
                        .get(JPAConfigSupport.class.getName()).get())),
                new SingletonBean<>(DataSource.class, Default_ComponentsProvider::dataSource));
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    private static DataSource dataSource() {
        try {
            return AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier()
                    .connectionPoolConfiguration(pool -> pool.maxSize(8)
                            .transactionIntegration(new NarayanaTransactionIntegration(
                                    TransactionManager.transactionManager(), new TransactionSynchronizationRegistryImple()))
                            .connectionFactoryConfiguration(factory -> factory.jdbcUrl("jdbc:h2:mem:default;DB_CLOSE_DELAY=-1"))));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A singleton bean of one type: created on the first lookup, the same instance on every later one.
     */
    static class SingletonBean<T> implements InjectableBean<T> {

        private final Class<T> type;
        private final Supplier<T> factory;
        private T instance;

        SingletonBean(Class<T> type, Supplier<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        @Override
        public String getIdentifier() {
            return type.getName();
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        @Override
        public Set<Type> getTypes() {
            return Set.of(type, Object.class);
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        /**
         * Caches the instance and ignores the creational context, unlike CDI, where
         * Contextual.create makes a new instance on each call and the scope's context caches it.
         */
        @Override
        public synchronized T create(CreationalContext<T> creationalContext) {
            if (instance == null) {
                instance = factory.get();
            }
            return instance;
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            return create(creationalContext);
        }
    }
}
