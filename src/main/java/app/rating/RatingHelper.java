package app.rating;

import b.b.c.h;

public class RatingHelper {
    public String url = null;
    public String email = null;
    public final h activity;
    public RatingListener listener;

    /**
     * @param activity This is a reference passed to activity used by the processing methods
     */
    public RatingHelper(h activity) {
        this.activity = activity;
        listener = new RatingActionListener(this);

    }

}
