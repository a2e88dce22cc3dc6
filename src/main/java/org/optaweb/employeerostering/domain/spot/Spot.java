/*
 * JPA entity whose only mapped field is the inherited generated id.
 */
package org.optaweb.employeerostering.domain.spot;

import javax.persistence.Entity;

import org.optaweb.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Spot extends AbstractPersistable {
}
