// Stand-in for Play Core in-app review (ReviewException): the review service cannot be reached (code -1).
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    public ReviewException() {
        super("-1: Review Error: Play Store app is either not installed or not the official version");
    }
}
