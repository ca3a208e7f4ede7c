/*
 * Maps one ORMLite row of the favghazals table; once stored, only the title is read back, through
 * getTitle.
 */
package com.garvetra;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A saved favorite: the selected text, titled with its first line.
 */
@DatabaseTable(tableName = "favghazals")
public class FavGhazalObject {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String text;

    @DatabaseField
    private String title;

    // ORMLite builds rows through the no-argument constructor.
    FavGhazalObject() {
    }

    /**
     * The id field is marked generatedId, so the database assigns the id when the row is created;
     * the tests always pass 0.
     */
    public FavGhazalObject(String text, int id, String title) {
        this.text = text;
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
