package com.RalriNor.quotes;

/**
 * Holds one author's text plus selection, widget visibility and change flags. Fields are
 * package-visible, so other classes in this package can change them without the setters.
 */
public class Author {

    int id;
    String text;
    boolean selected;
    boolean shownInWidget;
    boolean changed;

    public Author(int id, String text, boolean selected, boolean shownInWidget, boolean changed){
        this.id = id;
        this.text = text;
        this.selected = selected;
        this.shownInWidget = shownInWidget;
        this.changed = changed;
    }

    public void setChanged(boolean changed){
        this.changed = changed;
    }

    public boolean getSelected(){
        return this.selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public boolean getShownInWidget(){
        return this.shownInWidget;
    }

    public int getId(){
        return this.id;
    }

    public void setShownInWidget(boolean shownInWidget){
        this.shownInWidget = shownInWidget;
    }

    public String getText(){
        return this.text;
    }

}
