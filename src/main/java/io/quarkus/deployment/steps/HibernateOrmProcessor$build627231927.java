/*
 * Records the persistence unit names at startup: deploy sets the build step name and calls
 * deploy_0, which puts the single name <default> into a JPAConfigSupport and stores the recorder's
 * jpaConfigSupportSupplier result in the context under proxykey71.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

public class HibernateOrmProcessor$build627231927 implements StartupTask {


    public void deploy(StartupContext startupContext)  {
        startupContext.setCurrentBuildStepName("HibernateOrmProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs)  {
        HibernateOrmRecorder recorder = new HibernateOrmRecorder();
        JPAConfigSupport jpaConfigSupport = new JPAConfigSupport();
        // The set holds one name, the same name given to the single unit defined by the other
        // build task.
        Set persistenceUnitNames = new HashSet();
        persistenceUnitNames.add("<default>");
        jpaConfigSupport.persistenceUnitNames = persistenceUnitNames;
            context.putValue("proxykey71", recorder.jpaConfigSupportSupplier(jpaConfigSupport));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
