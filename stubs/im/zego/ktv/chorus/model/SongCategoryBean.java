// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.model;

/** A song category tab: name and id; the setters chain. */
public class SongCategoryBean {
    private String categoryName;
    private String categoryId;

    public String getCategoryName() { return categoryName; }
    public SongCategoryBean setCategoryName(String categoryName) { this.categoryName = categoryName; return this; }
    public String getCategoryId() { return categoryId; }
    public SongCategoryBean setCategoryId(String categoryId) { this.categoryId = categoryId; return this; }
}
