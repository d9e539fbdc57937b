package app.data;

import app.model.ChecklistItem;

import java.util.ArrayList;

/**
 * Carries the full generic type so Gson can read JSON back into an item list.
 */
public class ItemListTypeToken extends c.b.e.b0.a_2<ArrayList<ChecklistItem>> {
  public ItemListTypeToken(GsonHolder gsonHolder) { }
}
