package org.optaweb.employeerostering.domain.common;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Superclass of every entity: holds the generated identifier.
 */
@MappedSuperclass
public abstract class AbstractPersistable {

    @Id
    @GeneratedValue
    protected Long id;
}
