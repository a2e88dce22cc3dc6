/*
 * JPA entity carrying nothing but the id from its mapped superclass.
 */
package org.optaweb.employeerostering.domain.rotation;

import javax.persistence.Entity;

import org.optaweb.employeerostering.domain.common.AbstractPersistable;

@Entity
public class TimeBucket extends AbstractPersistable {
}
