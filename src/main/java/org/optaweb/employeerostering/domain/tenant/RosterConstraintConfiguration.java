/*
 * Entity with no mapped fields other than the id generated on persist.
 */
package org.optaweb.employeerostering.domain.tenant;

import javax.persistence.Entity;

import org.optaweb.employeerostering.domain.common.AbstractPersistable;

@Entity
public class RosterConstraintConfiguration extends AbstractPersistable {
}
