/*
 * A JPA entity whose only state is the generated id it inherits.
 */
package org.optaweb.employeerostering.domain.contract;

import javax.persistence.Entity;

import org.optaweb.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Contract extends AbstractPersistable {
}
