/*
 * Maps a Byte to true only when it equals 1. A value of 0, 2 or any other byte gives false.
 */
package app.master;

import androidx.arch.core.util.Function;

public class ByteToBooleanMapper implements Function {
  @Override
  public Object apply(Object input) {
    return (Byte) input == 1;
  }

  public ByteToBooleanMapper(MasterViewModel viewModel) {}
}
