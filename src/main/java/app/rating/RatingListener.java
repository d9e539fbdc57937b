package app.rating;

/**
 * Listener for events emitted from dialogs
 */
public interface RatingListener {
}
