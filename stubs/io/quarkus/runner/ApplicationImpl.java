/*
 * Boots in two phases over one StartupContext, and staticInit must come before start. staticInit
 * runs the two build tasks, hands the supplier stored under proxykey71 to ArC, installs the proxy
 * class loader as the context loader and stores the bean container under proxykey159. start then
 * registers the persistence provider with a fixed runtime config and starts the units, and main
 * prints each unit's entities.
 */
package io.quarkus.runner;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.deployment.steps.HibernateOrmProcessor$build1373687952;
import io.quarkus.deployment.steps.HibernateOrmProcessor$build627231927;
import io.quarkus.deployment.steps.HibernateOrmProcessor$startPersistenceUnits1868654632;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfigPersistenceUnit;
import io.quarkus.hibernate.orm.runtime.JPAConfig;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import javax.persistence.metamodel.EntityType;

/**
 * Stand-in for the application class that the build generates: runs the recorded tasks in order
 * over one StartupContext and joins them through ArC and the runtime persistence provider.
 */
public class ApplicationImpl {

    public static void main(String[] args) throws Exception {
        try (StartupContext context = staticInit()) {
            start(context);
            BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey159");
            JPAConfig jpaConfig = beanContainer.instance(JPAConfig.class);
            for (String unitName : jpaConfig.getPersistenceUnits()) {
                System.out.println("Started persistence unit " + unitName + " with entities:");
                for (EntityType<?> entity : jpaConfig.getEntityManagerFactory(unitName).getMetamodel().getEntities()) {
                    System.out.println("  " + entity.getJavaType().getName());
                }
            }
        }
    }

    /**
     * The static init: runs the JPA config support and metadata tasks and creates the bean container,
     * which builds the metadata. Returns the context the tasks share; the caller closes it.
     */
    public static StartupContext staticInit() throws Exception {
        StartupContext context = new StartupContext();
        new HibernateOrmProcessor$build627231927().deploy(context);
        new HibernateOrmProcessor$build1373687952().deploy(context);

        ArcRecorder arcRecorder = new ArcRecorder();
        arcRecorder.initStaticSupplierBeans(
                Map.of(JPAConfigSupport.class.getName(), (Supplier<?>) context.getValue("proxykey71")));
        Thread.currentThread().setContextClassLoader(
                new PreGeneratedProxyClassLoader(ApplicationImpl.class.getClassLoader()));
        ArcContainer container = arcRecorder.getContainer(
                (ShutdownContext) context.getValue(ShutdownContext.class.getName()));
        context.putValue("proxykey159", arcRecorder.initBeanContainer(container,
                List.of((BeanContainerListener) context.getValue("proxykey153"))));
        return context;
    }

    /**
     * The runtime init: registers the runtime persistence provider and runs the start task.
     */
    public static void start(StartupContext context) {
        new HibernateOrmRecorder().setupPersistenceProvider(runtimeConfig(), Collections.emptyMap());
        new HibernateOrmProcessor$startPersistenceUnits1868654632().deploy(context);
    }

    /**
     * The runtime configuration with its defaults, but the default unit generates its schema.
     */
    private static HibernateOrmRuntimeConfig runtimeConfig() {
        HibernateOrmRuntimeConfigPersistenceUnit unit = new HibernateOrmRuntimeConfigPersistenceUnit();
        unit.database = new HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabase();
        unit.database.generation =
                new HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitDatabaseGeneration();
        unit.database.generation.generation = "drop-and-create";
        unit.database.defaultCatalog = Optional.empty();
        unit.database.defaultSchema = Optional.empty();
        unit.scripts = new HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitScripts();
        unit.scripts.generation =
                new HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitScriptGeneration();
        unit.scripts.generation.generation = "none";
        unit.scripts.generation.createTarget = Optional.empty();
        unit.scripts.generation.dropTarget = Optional.empty();
        unit.log = new HibernateOrmRuntimeConfigPersistenceUnit.HibernateOrmConfigPersistenceUnitLog();
        unit.log.jdbcWarnings = Optional.empty();
        unit.log.queriesSlowerThanMs = Optional.empty();
        HibernateOrmRuntimeConfig config = new HibernateOrmRuntimeConfig();
        config.defaultPersistenceUnit = unit;
        config.persistenceUnits = Collections.emptyMap();
        return config;
    }
}
