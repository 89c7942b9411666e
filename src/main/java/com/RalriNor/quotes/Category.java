package com.RalriNor.quotes;

/**
 * Per-category UI state. checked is separate from changed. loadCheckStates fills checked and
 * shown from storage, while changed comes only from the constructor or setter.
 */
public class Category {

    int id;
    String name;
    boolean shown;
    boolean changed;

    public Category(int id, String name, boolean shown, boolean changed){
        this.id = id;
        this.name = name;
        this.shown = shown;
        this.changed = changed;
    }

    public void setChanged(boolean changed){
        this.changed = changed;
    }

    public boolean getChanged(){
        return this.changed;
    }

    public void setChecked(boolean checked){
        this.checked = checked;
    }

    public boolean getChecked(){
        return this.checked;
    }

    public int getId(){
        return this.id;
    }

    public void setShown(boolean shown){
        this.shown = shown;
    }

    public String getName(){
        return this.name;
    }

    public boolean getShown(){
        return this.shown;
    }

    boolean checked;

}
