/*
 * JPA entity with no fields beyond the inherited generated identifier.
 */
package org.optaweb.employeerostering.domain.employee;

import javax.persistence.Entity;

import org.optaweb.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Employee extends AbstractPersistable {
}
