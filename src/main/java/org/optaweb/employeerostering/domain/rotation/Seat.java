package org.optaweb.employeerostering.domain.rotation;

import javax.persistence.Embeddable;

/**
 * A managed class that is not an entity.
 */
@Embeddable
public class Seat {
}
