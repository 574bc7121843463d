// Stand-in for the LitePal ORM (not served by any registry here): static entry points over Android's SQLite.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataHandler;

import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.init(context);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return DataHandler.find(modelClass, null, null, null, null);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, null, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    // First element is the where clause with ? placeholders, the rest its arguments.
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static int delete(Class<?> modelClass, long id) {
        return DataHandler.db().delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.db().delete(modelClass.getSimpleName(), DataHandler.clause(conditions), DataHandler.args(conditions));
    }
}
