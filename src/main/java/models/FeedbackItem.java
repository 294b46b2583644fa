/*
 * Immutable pairing of a name with its feedback text, as built by FeedbackLoader.
 */
package models;

public final class FeedbackItem {
    public final String name;
    public final String text;

    public FeedbackItem(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
