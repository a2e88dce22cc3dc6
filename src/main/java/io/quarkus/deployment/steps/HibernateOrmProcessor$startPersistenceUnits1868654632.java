/*
 * Starts the persistence units at startup: deploy sets the build step name and calls deploy_0,
 * which reads a BeanContainer from the context under proxykey159 and passes it to the recorder's
 * startAllPersistenceUnits.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements StartupTask {


    public void deploy(StartupContext startupContext)  {
        startupContext.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] inputs)  {
        HibernateOrmRecorder recorder = new HibernateOrmRecorder();
        // The cast throws ClassCastException if the value stored under this key is not a
        // BeanContainer.
        BeanContainer beanContainer = (BeanContainer)context.getValue("proxykey159");
        recorder.startAllPersistenceUnits(beanContainer);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
