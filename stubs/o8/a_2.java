// Stand-in for Play Core in-app review (ReviewException): the review service cannot be reached (code -1).
package o8;

public class a_2 extends Exception {
    public a_2() {
        super("-1: Review Error: Play Store app is either not installed or not the official version");
    }
}
