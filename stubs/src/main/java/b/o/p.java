// Stand-in for androidx.lifecycle.MutableLiveData under its renamed name: hands each call on to it.
package b.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class p<T> extends MutableLiveData<T> {

    public void i(T value) { setValue(value); }

    public void f(LifecycleOwner owner, q<? super T> observer) { observe(owner, observer); }
}
