package app.master;

/**
 * Maps status byte 1 to true and any other value to false.
 */
public class MainFlagMapper implements b.c.a.c.a_2<Byte, Boolean> {

    public MainFlagMapper(LoadingViewModel viewModel) {

    }

    @Override
    public Boolean a(Byte status) {
        return status == 1;
    }
}
