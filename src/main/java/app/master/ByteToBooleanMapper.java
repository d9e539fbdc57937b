package app.master;

/**
 * Maps a byte to true only when it equals 1; any other value gives false.
 */
public class ByteToBooleanMapper implements b.c.a.c.a_2 {
  @Override
  public Object a(Object input) {
    return (Byte) input == 1;
  }

  public ByteToBooleanMapper(MasterViewModel viewModel) {}
}
