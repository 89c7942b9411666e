package com.RalriNor.quotes;

/**
 * Per-category UI state. checked is separate from enabled. loadCheckStates fills checked and
 * expanded from storage, while enabled comes only from the constructor or setter.
 */
public class Category {

    int id;
    String name;
    boolean expanded;
    boolean enabled;

    public Category(int id, String name, boolean expanded, boolean enabled){
        this.id = id;
        this.name = name;
        this.expanded = expanded;
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean getEnabled(){
        return this.enabled;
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

    public void setExpanded(boolean expanded){
        this.expanded = expanded;
    }

    public String getName(){
        return this.name;
    }

    public boolean getExpanded(){
        return this.expanded;
    }

    boolean checked;

}
