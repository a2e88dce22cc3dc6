/*
 * Builds one persistence unit's metadata at startup and hands it to HibernateOrmRecorder, using
 * class names, settings and proxy class names fixed in the code. deploy sets the build step name
 * on the StartupContext and then calls deploy_0. deploy_0 creates a recorder, initialises the
 * Hibernate feature and enlists the entity name set. It then builds three inputs: a one-element
 * list of unit definitions, a QuarkusScanner holding class descriptors, and a PreGeneratedProxies
 * map from each managed class to its proxy class. All of these feed a single initMetadata call,
 * and its result is stored in the context under a string key, where other steps can read it with
 * getValue.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition.Serialized;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition.Substitution;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder;
import io.quarkus.runtime.ObjectSubstitution;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

/**
 * A StartupTask with no fields, so each deploy call builds every object again from scratch.
 */
public class HibernateOrmProcessor$build1373687952 implements StartupTask {


    /**
     * The build step name is set first, so it is already on the context while deploy_0 runs.
     */
    public void deploy(StartupContext startupContext)  {
        startupContext.setCurrentBuildStepName("HibernateOrmProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Work runs in a fixed sequence: feature init, enlisting entity names, building the unit,
     * scanner and proxy inputs, and finally initMetadata, which consumes all of them.
     */
    public void deploy_0(StartupContext context, Object[] inputs)  {
        HibernateOrmRecorder recorder = new HibernateOrmRecorder();
        // Called with true before any entity names or unit settings reach the recorder.
        recorder.callHibernateFeatureInit(true);
        // TreeSet keeps the names in String order and drops duplicates, so enlistPersistenceUnit
        // receives them sorted whatever order they are added in; here it ends with 10 names.
        Set entityClassNames = new TreeSet<String>();
        entityClassNames.add("org.optaweb.employeerostering.domain.contract.Contract");
        entityClassNames.add("org.optaweb.employeerostering.domain.employee.Employee");
        entityClassNames.add("org.optaweb.employeerostering.domain.employee.EmployeeAvailability");
        entityClassNames.add("org.optaweb.employeerostering.domain.roster.RosterState");
        entityClassNames.add("org.optaweb.employeerostering.domain.rotation.TimeBucket");
        entityClassNames.add("org.optaweb.employeerostering.domain.shift.Shift");
        entityClassNames.add("org.optaweb.employeerostering.domain.skill.Skill");
        entityClassNames.add("org.optaweb.employeerostering.domain.spot.Spot");
        entityClassNames.add("org.optaweb.employeerostering.domain.tenant.RosterConstraintConfiguration");
        entityClassNames.add("org.optaweb.employeerostering.domain.tenant.Tenant");
        // Only the 10 entity classes go here; the managed class list below adds 4 more (Seat,
        // AbstractPersistable, PanacheEntity and PanacheEntityBase), for 14 in all.
        recorder.enlistPersistenceUnit(entityClassNames);
        // Holds a single unit; the capacity of 1 matches the one definition added further down.
        java.util.List units = new java.util.ArrayList(1);
        // The unit is filled in as a Serialized bean through setters and only turned into a
        // runtime definition by the deserialize call below, so all settings are made before that
        // call.
        QuarkusPersistenceUnitDefinition.Serialized unit0a = new QuarkusPersistenceUnitDefinition.Serialized();
        // The same string is also used as the data source name set below.
        unit0a.setPuName("<default>");
        // Enum valueOf throws IllegalArgumentException when the string names no constant, so this
        // string and the other valueOf arguments in this method must match the constant names
        // exactly.
        unit0a.setPuTransactionType(javax.persistence.spi.PersistenceUnitTransactionType.valueOf("JTA"));
        // Properties takes any Object value, so the entries below mix strings, Booleans and enum
        // constants; Properties.getProperty returns null for the non-String ones, so those are
        // only visible through get.
        java.util.Properties unit0aProp = new java.util.Properties();
        unit0aProp.put("hibernate.order_by.default_null_ordering", "none");
        unit0aProp.put("javax.persistence.sharedCache.mode", javax.persistence.SharedCacheMode.valueOf("ENABLE_SELECTIVE"));
        unit0aProp.put("hibernate.dialect", "io.quarkus.hibernate.orm.runtime.dialect.QuarkusH2Dialect");
        // The boolean literal is autoboxed to Boolean, while other flags, such as
        // ignore_explicit_for_joined, are stored as strings.
        unit0aProp.put("hibernate.cache.use_query_cache", true);
        unit0aProp.put("hibernate.hbm2ddl.charset_name", "UTF-8");
        // Numeric settings, like this one and the batch fetch size of 16, are stored as strings
        // rather than Integer values.
        unit0aProp.put("hibernate.query.plan_cache_max_size", "2048");
        unit0aProp.put("hibernate.id.sequence.increment_size_mismatch_strategy", org.hibernate.id.SequenceMismatchStrategy.valueOf("NONE"));
        unit0aProp.put("hibernate.cache.use_reference_entries", true);
        unit0aProp.put("hibernate.cache.use_second_level_cache", true);
        unit0aProp.put("hibernate.discriminator.ignore_explicit_for_joined", "false");
        unit0aProp.put("hibernate.hbm2ddl.import_files", "");
        unit0aProp.put("hibernate.default_batch_fetch_size", "16");
        unit0aProp.put("javax.persistence.validation.mode", "CALLBACK");
        unit0aProp.put("hibernate.batch_fetch_style", "PADDED");
        // All properties are attached in one call, after every put above.
        unit0a.setPuProperties(unit0aProp);
        unit0a.setMultitenancyStrategy(org.hibernate.MultiTenancyStrategy.valueOf("NONE"));
        unit0a.setReactive(false);
        unit0a.setPuUseQuotedIdentifiers(false);
        unit0a.setFromPersistenceXml(false);
        unit0a.setIntegrationStaticDescriptors(Collections.emptyList());
        // ofNullable on a non-null literal always gives a present Optional holding the name.
        unit0a.setDataSource(Optional.ofNullable("<default>"));
        // Capacity 14 matches the names added; unlike the entity set, this list keeps insertion
        // order and is neither sorted nor deduplicated.
        java.util.List managedClassNames = new java.util.ArrayList(14);
        managedClassNames.add("org.optaweb.employeerostering.domain.tenant.RosterConstraintConfiguration");
        managedClassNames.add("org.optaweb.employeerostering.domain.rotation.Seat");
        managedClassNames.add("org.optaweb.employeerostering.domain.common.AbstractPersistable");
        managedClassNames.add("org.optaweb.employeerostering.domain.tenant.Tenant");
        managedClassNames.add("org.optaweb.employeerostering.domain.roster.RosterState");
        managedClassNames.add("io.quarkus.hibernate.orm.panache.PanacheEntity");
        managedClassNames.add("org.optaweb.employeerostering.domain.skill.Skill");
        managedClassNames.add("org.optaweb.employeerostering.domain.rotation.TimeBucket");
        managedClassNames.add("org.optaweb.employeerostering.domain.spot.Spot");
        managedClassNames.add("org.optaweb.employeerostering.domain.contract.Contract");
        managedClassNames.add("org.optaweb.employeerostering.domain.employee.Employee");
        managedClassNames.add("io.quarkus.hibernate.orm.panache.PanacheEntityBase");
        managedClassNames.add("org.optaweb.employeerostering.domain.employee.EmployeeAvailability");
        managedClassNames.add("org.optaweb.employeerostering.domain.shift.Shift");
        unit0a.setPuManagedClassNames(managedClassNames);
        unit0a.setXmlMappingBindings(Collections.emptyList());
        // deserialize turns the filled Serialized bean into the runtime definition object; that
        // result, not unit0a, is what the units list carries into initMetadata.
        ObjectSubstitution substitution = new QuarkusPersistenceUnitDefinition.Substitution();
        units.add(substitution.deserialize(unit0a));
        // The scanner gets its class descriptors through setters: each of the 10 entity names
        // receives one descriptor categorised as MODEL.
        QuarkusScanner scanner = new QuarkusScanner();
        // A HashSet, so iteration order is not guaranteed to follow the order the descriptors are
        // added in.
        Set classes = new HashSet();

        QuarkusScanner.ClassDescriptorImpl desc0 = new QuarkusScanner.ClassDescriptorImpl();
        // Each descriptor follows the same three steps, category then name then add, and together
        // they cover the same 10 names as the entity set, each once.
        desc0.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc0.setName("org.optaweb.employeerostering.domain.contract.Contract");
        classes.add(desc0);

        QuarkusScanner.ClassDescriptorImpl desc1 = new QuarkusScanner.ClassDescriptorImpl();
        desc1.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc1.setName("org.optaweb.employeerostering.domain.spot.Spot");
        classes.add(desc1);

        QuarkusScanner.ClassDescriptorImpl desc2 = new QuarkusScanner.ClassDescriptorImpl();
        desc2.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc2.setName("org.optaweb.employeerostering.domain.rotation.TimeBucket");
        classes.add(desc2);

        QuarkusScanner.ClassDescriptorImpl desc3 = new QuarkusScanner.ClassDescriptorImpl();
        desc3.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc3.setName("org.optaweb.employeerostering.domain.employee.EmployeeAvailability");
        classes.add(desc3);

        QuarkusScanner.ClassDescriptorImpl desc4 = new QuarkusScanner.ClassDescriptorImpl();
        desc4.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc4.setName("org.optaweb.employeerostering.domain.tenant.Tenant");
        classes.add(desc4);

        QuarkusScanner.ClassDescriptorImpl desc5 = new QuarkusScanner.ClassDescriptorImpl();
        desc5.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc5.setName("org.optaweb.employeerostering.domain.skill.Skill");
        classes.add(desc5);

        QuarkusScanner.ClassDescriptorImpl desc6 = new QuarkusScanner.ClassDescriptorImpl();
        desc6.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc6.setName("org.optaweb.employeerostering.domain.roster.RosterState");
        classes.add(desc6);

        QuarkusScanner.ClassDescriptorImpl desc7 = new QuarkusScanner.ClassDescriptorImpl();
        desc7.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc7.setName("org.optaweb.employeerostering.domain.shift.Shift");
        classes.add(desc7);

        QuarkusScanner.ClassDescriptorImpl desc8 = new QuarkusScanner.ClassDescriptorImpl();
        desc8.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc8.setName("org.optaweb.employeerostering.domain.tenant.RosterConstraintConfiguration");
        classes.add(desc8);

        QuarkusScanner.ClassDescriptorImpl desc9 = new QuarkusScanner.ClassDescriptorImpl();
        desc9.setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization.valueOf("MODEL"));
        desc9.setName("org.optaweb.employeerostering.domain.employee.Employee");
        classes.add(desc9);

        // Set only after all 10 descriptors have been added.
        scanner.setClassDescriptors(classes);
        // No package descriptors are registered; an empty set is passed rather than null.
        Set packages = new HashSet();
        scanner.setPackageDescriptors(packages);
        // Passed to initMetadata empty, just as the unit's own integration descriptor list is
        // empty.
        java.util.Set integrationStaticDescriptors = new java.util.LinkedHashSet();
        PreGeneratedProxies proxyDefinitions = new PreGeneratedProxies();
        // Keys are managed class names and values hold the proxy details; the 14 entries match the
        // managed class list one to one, including Seat and the two Panache types that are not in
        // the entity set, and a repeated key would replace the earlier entry.
        Map proxies = new HashMap();

        PreGeneratedProxies.ProxyClassDetailsHolder details0 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // Each entry gets its own TreeSet of interfaces, holding only HibernateProxy, so no set is
        // shared between entries.
        Set ifaces0 = new TreeSet();
        ifaces0.add("org.hibernate.proxy.HibernateProxy");
        details0.setProxyInterfaces(ifaces0);
        // Each proxy class name is the entity class name followed by $HibernateProxy$ and a suffix
        // that is used exactly as written.
        details0.setClassName("org.optaweb.employeerostering.domain.tenant.RosterConstraintConfiguration$HibernateProxy$iccZKyya");
        proxies.put("org.optaweb.employeerostering.domain.tenant.RosterConstraintConfiguration", details0);

        PreGeneratedProxies.ProxyClassDetailsHolder details1 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces1 = new TreeSet();
        ifaces1.add("org.hibernate.proxy.HibernateProxy");
        details1.setProxyInterfaces(ifaces1);
        details1.setClassName("org.optaweb.employeerostering.domain.rotation.Seat$HibernateProxy$w2m7pHc9");
        proxies.put("org.optaweb.employeerostering.domain.rotation.Seat", details1);

        PreGeneratedProxies.ProxyClassDetailsHolder details2 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces2 = new TreeSet();
        ifaces2.add("org.hibernate.proxy.HibernateProxy");
        details2.setProxyInterfaces(ifaces2);
        details2.setClassName("org.optaweb.employeerostering.domain.common.AbstractPersistable$HibernateProxy$bYgppOBk");
        proxies.put("org.optaweb.employeerostering.domain.common.AbstractPersistable", details2);

        PreGeneratedProxies.ProxyClassDetailsHolder details3 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces3 = new TreeSet();
        ifaces3.add("org.hibernate.proxy.HibernateProxy");
        details3.setProxyInterfaces(ifaces3);
        details3.setClassName("org.optaweb.employeerostering.domain.tenant.Tenant$HibernateProxy$BuhhzfTh");
        proxies.put("org.optaweb.employeerostering.domain.tenant.Tenant", details3);

        PreGeneratedProxies.ProxyClassDetailsHolder details4 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces4 = new TreeSet();
        ifaces4.add("org.hibernate.proxy.HibernateProxy");
        details4.setProxyInterfaces(ifaces4);
        details4.setClassName("org.optaweb.employeerostering.domain.roster.RosterState$HibernateProxy$9WYlJFXj");
        proxies.put("org.optaweb.employeerostering.domain.roster.RosterState", details4);

        PreGeneratedProxies.ProxyClassDetailsHolder details5 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces5 = new TreeSet();
        ifaces5.add("org.hibernate.proxy.HibernateProxy");
        details5.setProxyInterfaces(ifaces5);
        details5.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$6L8r8DHG");
        proxies.put("io.quarkus.hibernate.orm.panache.PanacheEntity", details5);

        PreGeneratedProxies.ProxyClassDetailsHolder details6 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces6 = new TreeSet();
        ifaces6.add("org.hibernate.proxy.HibernateProxy");
        details6.setProxyInterfaces(ifaces6);
        details6.setClassName("org.optaweb.employeerostering.domain.skill.Skill$HibernateProxy$eG4PF2x9");
        proxies.put("org.optaweb.employeerostering.domain.skill.Skill", details6);

        PreGeneratedProxies.ProxyClassDetailsHolder details7 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces7 = new TreeSet();
        ifaces7.add("org.hibernate.proxy.HibernateProxy");
        details7.setProxyInterfaces(ifaces7);
        details7.setClassName("org.optaweb.employeerostering.domain.rotation.TimeBucket$HibernateProxy$oXj7zm2C");
        proxies.put("org.optaweb.employeerostering.domain.rotation.TimeBucket", details7);

        PreGeneratedProxies.ProxyClassDetailsHolder details8 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces8 = new TreeSet();
        ifaces8.add("org.hibernate.proxy.HibernateProxy");
        details8.setProxyInterfaces(ifaces8);
        details8.setClassName("org.optaweb.employeerostering.domain.spot.Spot$HibernateProxy$IBg1gV7N");
        proxies.put("org.optaweb.employeerostering.domain.spot.Spot", details8);

        PreGeneratedProxies.ProxyClassDetailsHolder details9 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces9 = new TreeSet();
        ifaces9.add("org.hibernate.proxy.HibernateProxy");
        details9.setProxyInterfaces(ifaces9);
        details9.setClassName("org.optaweb.employeerostering.domain.contract.Contract$HibernateProxy$9K7IjJlY");
        proxies.put("org.optaweb.employeerostering.domain.contract.Contract", details9);

        PreGeneratedProxies.ProxyClassDetailsHolder details10 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces10 = new TreeSet();
        ifaces10.add("org.hibernate.proxy.HibernateProxy");
        details10.setProxyInterfaces(ifaces10);
        details10.setClassName("org.optaweb.employeerostering.domain.employee.Employee$HibernateProxy$zD5cwFTj");
        proxies.put("org.optaweb.employeerostering.domain.employee.Employee", details10);

        PreGeneratedProxies.ProxyClassDetailsHolder details11 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces11 = new TreeSet();
        ifaces11.add("org.hibernate.proxy.HibernateProxy");
        details11.setProxyInterfaces(ifaces11);
        details11.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$vN7M5qFH");
        proxies.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", details11);

        PreGeneratedProxies.ProxyClassDetailsHolder details12 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces12 = new TreeSet();
        ifaces12.add("org.hibernate.proxy.HibernateProxy");
        details12.setProxyInterfaces(ifaces12);
        details12.setClassName("org.optaweb.employeerostering.domain.employee.EmployeeAvailability$HibernateProxy$fHLll1h2");
        proxies.put("org.optaweb.employeerostering.domain.employee.EmployeeAvailability", details12);

        PreGeneratedProxies.ProxyClassDetailsHolder details13 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set ifaces13 = new TreeSet();
        ifaces13.add("org.hibernate.proxy.HibernateProxy");
        details13.setProxyInterfaces(ifaces13);
        details13.setClassName("org.optaweb.employeerostering.domain.shift.Shift$HibernateProxy$Ja2f85rS");
        proxies.put("org.optaweb.employeerostering.domain.shift.Shift", details13);

        // The map is attached only after all 14 entries are in it.
        proxyDefinitions.setProxies(proxies);

            // initMetadata receives the one-element unit list, the scanner, the empty integration
            // set and the proxy definitions; its return value is stored under proxykey153 with
            // putValue.
            context.putValue("proxykey153", recorder.initMetadata(units, scanner, integrationStaticDescriptors, proxyDefinitions));
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it as the inputs argument of
     * deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
