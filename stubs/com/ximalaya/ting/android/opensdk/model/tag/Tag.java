// Stand-in for the radio content SDK (not served by any registry): an album tag of a category.
package com.ximalaya.ting.android.opensdk.model.tag;

public class Tag {
    private String tagName;

    public Tag(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }
}
