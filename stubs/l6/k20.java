// Stand-in for Google Mobile Ads (native ad): holds the headline, body and call-to-action texts.
package l6;

public class k20 extends q5.b_2 {
    private final String headline;
    private final String body;
    private final String callToAction;

    public k20(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
