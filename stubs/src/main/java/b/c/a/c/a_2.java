// Stand-in for androidx.arch.core.util.Function under its renamed name: apply is handed to a.
package b.c.a.c;

import androidx.arch.core.util.Function;

public interface a_2<I, O> extends Function<I, O> {

    O a(I input);

    @Override
    default O apply(I input) { return a(input); }
}
