/*
 * Captures the generic type ArrayList<ChecklistItem> so Gson can rebuild item lists from JSON. The
 * constructor argument is not stored.
 */
package app.data;

import app.model.ChecklistItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ItemListTypeToken extends TypeToken<ArrayList<ChecklistItem>> {
  public ItemListTypeToken(GsonHolder gsonHolder) { }
}
