// Stand-in for androidx.appcompat.app.AppCompatActivity under its renamed name: hands each call
// on to it.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class h extends AppCompatActivity {

    public FragmentManager w() { return getSupportFragmentManager(); }

    public void F(Toolbar toolbar) { setSupportActionBar(toolbar); }
}
