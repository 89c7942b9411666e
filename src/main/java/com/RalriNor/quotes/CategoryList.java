/*
 * Builds Category objects from two parallel string resource arrays, categoryId and categoryName,
 * pairing them by index. loadCheckStates then copies stored flags from CategoryDatabase into those
 * objects, and the lookup methods search the in-memory list. setCategoriesEnabled creates a fresh
 * list and database for one pass of committed writes, so it needs no existing instance.
 */
package com.RalriNor.quotes;

import android.content.Context;
import android.util.Log;

import com.RalriNor.QuotesLibrary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Categories built from the categoryId and categoryName string arrays.
 */

public final class CategoryList {

    final private static String LOG_TAG = CategoryList.class.getSimpleName();

    List<Category> categories;
    List<String> categoryNames;

    public CategoryList(Context context){

        String[] ids = context.getResources().getStringArray(R.array.categoryId);
        String[] names = context.getResources().getStringArray(R.array.categoryName);
        // Arrays.asList gives a fixed-size list backed by the names array, so indexOfName returns
        // an index into that array, or -1 for an unknown name.
        this.categoryNames = Arrays.asList(names);

        // The arrays must be non-empty and the same length; otherwise only an error is logged and
        // categories is left null.
        if (ids.length > 0 && names.length > 0 && ids.length == names.length) {
            this.categories = new ArrayList<>();

            for (int i=0; i < names.length; i++){
                // Each id must parse as an int, or parseInt throws NumberFormatException. New
                // categories start with shown and changed false until loadCheckStates runs.
                Category category = new Category(Integer.parseInt(ids[i]), names[i], false, false);
                this.categories.add(category);
            }

        } else {
            Log.e(LOG_TAG, "Error, Issue with categories in arrays.xml");
        }

    }

    /**
     * With true, each category's PCQ flag is committed as true; with false, each PCW flag is. Each
     * setShown or setShownInWidget call commits on its own, so ten categories mean ten commits.
     */
    public static void setCategoriesEnabled(boolean Enabled, Context context){
        CategoryList categoryList = new CategoryList(context);
        categoryList.loadCheckStates(context);
        CategoryDatabase categoryDb = new CategoryDatabase(context);

        if (Enabled) {
            for (int i=0; i<categoryList.getCount(); i++)
                categoryDb.setShown(categoryList.getCategory(i).getId(), true);
        } else {
            for (int i=0; i<categoryList.getCount(); i++)
                categoryDb.setShownInWidget(categoryList.getCategory(i).getId(), true);
        }

    }

    public int getCount(){
        return this.categories.size();
    }

    public int indexOfName(String name) { return this.categoryNames.indexOf(name); }

    public Category getCategory(int i){
        return this.categories.get(i);
    }

    /**
     * Scans the list in order and returns the first matching name, or null when no id matches. The
     * int id is widened to long for the comparison.
     */
    public String getNameById(long id){
        String name = null;
        for (int i=0; i<this.categories.size(); i++){
            if (id == this.categories.get(i).getId()){
                name = this.categories.get(i).getName();
                break;
            }
        }
        return name;
    }

    /**
     * Updates the categories in place. isShown sets shown and isShownInWidget sets checked,
     * and both read as true if never stored. Returns the same list, not a copy.
     */
    public List<Category> loadCheckStates(Context context){
        CategoryDatabase cd = new CategoryDatabase(context);
        for (int i=0; i<this.categories.size(); i++){
            boolean isShown;
            boolean isShownInWidget;
            Category category = this.categories.get(i);
            isShown = cd.isShown(category.getId());
            isShownInWidget = cd.isShownInWidget(category.getId());
            category.setShown(isShown);
            category.setChecked(isShownInWidget);
        }
        return this.categories;
    }

    long cachedUncategorizedId = -1;
    public long getUncategorizedId(){

        if (cachedUncategorizedId == -1){

            for (int i = 0; i < this.categories.size(); i++) {
                // The match ignores case, so "Uncategorized" or "UNCATEGORIZED" both qualify. The
                // first match wins, and -1 is returned when none match.
                if (this.categories.get(i).getName().equalsIgnoreCase("uncategorized")) {
                    return this.categories.get(i).getId();
                }
            }
            return -1;
        } else {
            return cachedUncategorizedId;
        }
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this CategoryList.
     */
    public List<Category> getCategories(){
        return this.categories;
    }

}
