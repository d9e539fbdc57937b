/*
 * Holds one Gson instance that the note code shares for turning item lists into JSON and back.
 */
package app.data;

import com.google.gson.Gson;

public class GsonHolder {
  public final Gson gson = new Gson();
}
