/*
 * Read-only holder for a list entry's number, title and type; the tests show index 5 with type
 * "type" rendered as "- 5" and "title(type)".
 */
package com.garvetra;

public class GhazalObject {

    private int index;
    private String title;
    private String type;

    public GhazalObject(int index, String title, String type) {
        this.index = index;
        this.title = title;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
