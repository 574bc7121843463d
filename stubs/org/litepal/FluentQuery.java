// Stand-in for the LitePal ORM (not served by any registry here): a query built by LitePal.where/order.
package org.litepal;

import android.database.DatabaseUtils;

import org.litepal.crud.DataHandler;

import java.util.List;

public class FluentQuery {
    String[] conditions;
    String order;

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.find(modelClass, DataHandler.clause(conditions), DataHandler.args(conditions), order, null);
    }

    public int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(DataHandler.db(), modelClass.getSimpleName(),
                DataHandler.clause(conditions), DataHandler.args(conditions));
    }
}
