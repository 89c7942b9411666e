package com.RalriNor.quotes;

/**
 * Holds one author's text plus selection, visibility and edit flags. Fields are package-visible,
 * so other classes in this package can change them without the setters.
 */
public class Author {

    int id;
    String text;
    boolean selected;
    boolean hidden;
    boolean editable;

    public Author(int id, String text, boolean selected, boolean hidden, boolean editable){
        this.id = id;
        this.text = text;
        this.selected = selected;
        this.hidden = hidden;
        this.editable = editable;
    }

    public void setEditable(boolean editable){
        this.editable = editable;
    }

    public boolean getSelected(){
        return this.selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public boolean getHidden(){
        return this.hidden;
    }

    public int getId(){
        return this.id;
    }

    public void setHidden(boolean hidden){
        this.hidden = hidden;
    }

    public String getText(){
        return this.text;
    }

}
