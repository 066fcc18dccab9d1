/*
 * Generic storage contract for one entity type keyed by a serializable primary key, with
 * single-row and paged access.
 */
package org.gardelia.kepuapp.project.dao.base;

import java.io.Serializable;
import java.util.List;

public interface EntityDao<T, PK extends Serializable> {
    long add(T entity);

    void upDate(T entity);

    T find(PK pk);

    void remove(PK... pks);

    Long getCount();

    List<T> getScroolData(int start, int count);
}
