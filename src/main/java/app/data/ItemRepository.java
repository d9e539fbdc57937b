/*
 * Holds the single Room database and loads the checklist items of one category, filtered to a set
 * of types. The constructor builds the shared AppRoomDatabase under a double-checked lock, and
 * getInstance does the same for the repository, so both last for the process. loadItems builds an
 * IN-clause query sized to the types list and runs it as a FutureTask on the single-thread
 * executor. It then spins on the calling thread until the task is done and calls the callback
 * there, before loadItems returns.
 */
package app.data;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.contract.ItemSource;
import app.contract.callback.LoadCallback;
import app.executor.AppExecutors;
import app.model.ChecklistItem;

import com.fendenia.checklist.baby.database.AppRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ItemRepository implements ItemSource {

    /**
     * Set by getInstance; null until the first call.
     */
    public static ItemRepository instance;

    public final AppRoomDatabase database;
    public final AppExecutors executors;

    /**
     * Only the first construction builds the database; later ones reuse AppRoomDatabase.instance,
     * so an Application passed later does not change it.
     */
    public ItemRepository(Application application, AppExecutors appExecutors) {
        Context context = application.getApplicationContext();
        // lazily build the shared database instance
        if (AppRoomDatabase.instance == null) {
            synchronized (AppRoomDatabase.class) {
                if (AppRoomDatabase.instance == null) {
                    // The application context is used so the database holds no reference to a
                    // shorter-lived context.
                    RoomDatabase.Builder<AppRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class,
                            "app_db");
                    AppRoomDatabase.instance = builder.build();
                }
            }
        }
        database = AppRoomDatabase.instance;
        this.executors = appExecutors;
    }

    /**
     * The one shared repository, created on first call.
     */
    public static ItemRepository getInstance(Application application, AppExecutors appExecutors) {
        // Arguments passed after the first call are ignored, since the existing instance is
        // returned.
        if (instance == null) {
            synchronized (ItemRepository.class) {
                if (instance == null) instance = new ItemRepository(application, appExecutors);
            }
        }
        return instance;
    }

    /**
     * types must be non-null, because its size and elements are read inside the task.
     */
    public void loadItems(final String category, final List<String> types, final LoadCallback callback) {
        FutureTask<List<ChecklistItem>> future = new FutureTask<>(new Callable<List<ChecklistItem>>() {
            @Override
            public List<ChecklistItem> call() {
                ItemDao itemDao = database.itemDao();
                ItemDaoImpl itemDaoImpl = (ItemDaoImpl) itemDao;
                Objects.requireNonNull(itemDaoImpl);
                StringBuilder sql = new StringBuilder();
                sql.append("SELECT ");
                sql.append("*");
                sql.append(" FROM items WHERE category = ");
                sql.append("?");
                sql.append(" AND type IN (");
                int typeCount = types.size();
                StringUtil.appendPlaceholders(sql, typeCount);
                // With two types the SQL reads "SELECT * FROM items WHERE category = ? AND type IN
                // (?,?)" and takes typeCount + 1 = 3 arguments: one slot for category, then one
                // per type.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.append(")").toString(), typeCount + 1);
                if (category == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category);
                }
                // type arguments are bound after the category argument
                int argIndex = 2;
                for (String type : types) {
                    // A null type binds NULL, which never matches inside IN, so it adds no rows.
                    if (type == null) {
                        statement.bindNull(argIndex);
                    } else {
                        statement.bindString(argIndex, type);
                    }
                    argIndex++;
                }
                itemDaoImpl.__db.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(itemDaoImpl.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    List<ChecklistItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        // Any non-zero stored integer maps to checked = true.
                        boolean checked = cursor.getInt(checkedIndex) != 0;
                        String itemCategory = cursor.getString(categoryIndex);
                        String title = cursor.getString(titleIndex);
                        String type = cursor.getString(typeIndex);
                        items.add(new ChecklistItem(id, title, type, itemCategory, checked));
                    }
                    return items;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        });
        // The task runs on the one background thread, so it queues behind any work submitted
        // earlier.
        executors.executor.submit(future);
        while (!future.isDone());
        // get() returns at once because the task is already done; a query exception arrives
        // wrapped in ExecutionException and is passed to onError as its message.
        try {
            callback.onLoaded(future.get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            callback.onError(e.getMessage());
        }
    }
}
