// Stand-in for androidx.lifecycle.Observer under its renamed name: onChanged is handed to a.
package b.o;

import androidx.lifecycle.Observer;

public interface q<T> extends Observer<T> {

    void a(T value);

    @Override
    default void onChanged(T value) { a(value); }
}
