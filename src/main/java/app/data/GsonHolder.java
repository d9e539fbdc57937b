package app.data;

/**
 * One Gson instance shared by the note converters for reading and writing item lists.
 */
public class GsonHolder {
  public final c.b.e.i gson = new c.b.e.i();
}
