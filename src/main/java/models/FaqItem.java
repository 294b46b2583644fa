/*
 * Immutable pair of a question and its answer, both set once at construction.
 */
package models;

public final class FaqItem {
    public final String question;
    public final String answer;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
