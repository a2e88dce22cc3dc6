/*
 * Entity with only the inherited id; the start test persists and finds it.
 */
package org.optaweb.employeerostering.domain.skill;

import javax.persistence.Entity;

import org.optaweb.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Skill extends AbstractPersistable {
}
