package app.rating;

import androidx.appcompat.app.AppCompatActivity;

public class RatingHelper {
    public String url = null;
    public String email = null;
    public final AppCompatActivity activity;
    public RatingListener listener;

    /**
     * @param activity This is a reference passed to activity used by the processing methods
     */
    public RatingHelper(AppCompatActivity activity) {
        this.activity = activity;
        listener = new RatingActionListener(this);

    }

}
