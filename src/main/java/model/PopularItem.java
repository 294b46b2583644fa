package model;

/** One popular-site card: its id ("1".."12", see SiteLinkClickListener), title and drawable name. */
public final class PopularItem {
    public final String categoryId;
    public final String title;
    public final String drawableName;

    public PopularItem(String categoryId, String title, String drawableName) {
        this.categoryId = categoryId;
        this.title = title;
        this.drawableName = drawableName;
    }
}
