// Stand-in for androidx.lifecycle.AndroidViewModel under its renamed name: c_4 is the
// Application, a() is onCleared.
package b.o;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a_2 extends AndroidViewModel {

    public final Application c_4;

    public a_2(Application application) {
        super(application);
        c_4 = application;
    }

    public void a() { }

    @Override
    protected void onCleared() { a(); }
}
