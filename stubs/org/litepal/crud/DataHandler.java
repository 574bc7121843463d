// Stand-in for the LitePal ORM (not served by any registry here): opens the database named in assets/litepal.xml, maps fields to columns.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataHandler {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static synchronized void init(Context c) {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static synchronized SQLiteDatabase db() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            final List<Class<?>> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if ("mapping".equals(parser.getName())) {
                        classes.add(Class.forName(parser.getAttributeValue(null, "class")));
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException("cannot read assets/litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> c : classes) {
                        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(c.getSimpleName())
                                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                        for (Field f : fields(c)) {
                            if (!f.getName().equalsIgnoreCase("id")) {
                                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                            }
                        }
                        db.execSQL(sql.append(')').toString());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // On a version bump this stub only runs onCreate again, and CREATE TABLE IF
                    // NOT EXISTS leaves every existing table as it was. A field added to a model
                    // therefore gets no column, and find() leaves it at its default. LitePal
                    // itself compares each mapped class with its table on upgrade and adds the
                    // missing columns.
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static <T> List<T> find(Class<T> c, String where, String[] args, String order, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query(c.getSimpleName(), null, where, args, null, null, order == null ? "id" : order, limit)) {
            List<Field> fields = fields(c);
            Constructor<T> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0) {
                        f.set(row, read(cursor, i, f.getType()));
                    }
                }
                ((LitePalSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    static ContentValues values(LitePalSupport model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            Object v = f.get(model);
            if (f.getName().equalsIgnoreCase("id")) {
                continue;
            } else if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(f.getName(), ((Number) v).longValue());
            } else {
                values.put(f.getName(), v.toString());
            }
        }
        return values;
    }

    static long getId(LitePalSupport model) throws IllegalAccessException {
        Field f = idField(model.getClass());
        return model.baseObjId > 0 || f == null ? model.baseObjId : ((Number) f.get(model)).longValue();
    }

    static void setId(LitePalSupport model, long id) throws IllegalAccessException {
        model.baseObjId = id;
        Field f = idField(model.getClass());
        if (f != null) {
            f.set(model, read(id, f.getType()));
        }
    }

    private static Field idField(Class<?> c) {
        for (Field f : fields(c)) {
            if (f.getName().equalsIgnoreCase("id")) {
                return f;
            }
        }
        return null;
    }

    // Declared non-static, non-transient fields of a column type, up to LitePalSupport.
    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == boolean.class) {
            return "INTEGER";
        } else if (t == float.class || t == double.class) {
            return "REAL";
        }
        return t == String.class ? "TEXT" : null;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (cursor.isNull(i)) {
            return t == String.class ? null : read(0L, t);
        } else if (t == String.class) {
            return cursor.getString(i);
        } else if (t == float.class) {
            return cursor.getFloat(i);
        } else if (t == double.class) {
            return cursor.getDouble(i);
        }
        return read(cursor.getLong(i), t);
    }

    private static Object read(long v, Class<?> t) {
        if (t == int.class) {
            return (int) v;
        } else if (t == short.class) {
            return (short) v;
        } else if (t == boolean.class) {
            return v != 0;
        } else if (t == float.class) {
            return (float) v;
        } else if (t == double.class) {
            return (double) v;
        }
        return v;
    }
}
