// Stand-in for the LitePal ORM (not served by any registry here): base of the model classes, saves a row.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

public class LitePalSupport {
    // Row id; the table's id column, mirrored into the model's own id field when it has one.
    long baseObjId;

    public boolean save() {
        try {
            SQLiteDatabase db = DataHandler.db();
            String table = getClass().getSimpleName();
            long id = DataHandler.getId(this);
            if (id > 0) {
                return db.update(table, DataHandler.values(this), "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = db.insert(table, null, DataHandler.values(this));
            if (id == -1) {
                return false;
            }
            DataHandler.setId(this, id);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
