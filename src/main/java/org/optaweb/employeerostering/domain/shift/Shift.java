/*
 * Entity with no state of its own; persistence supplies its generated id.
 */
package org.optaweb.employeerostering.domain.shift;

import javax.persistence.Entity;

import org.optaweb.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Shift extends AbstractPersistable {
}
