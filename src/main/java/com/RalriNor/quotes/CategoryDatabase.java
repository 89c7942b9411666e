package com.RalriNor.quotes;

import android.content.Context;
import android.content.SharedPreferences;

// set* methods commit at once; stage* methods wait for commitChanges()
public class CategoryDatabase{

   Context context;
   SharedPreferences prefs;
   SharedPreferences.Editor editor;

   /**
    * Mode 0 is MODE_PRIVATE. One editor is shared, so staged values stay pending until any commit,
    * including a commit made by a set* method.
    */
   public CategoryDatabase(Context context){
      this.context = context;
      this.prefs = context.getSharedPreferences("QuotePreferences", 0);
      this.editor = prefs.edit();
   }

   public void commitChanges(){
      // commit() writes synchronously on the calling thread.
      this.editor.commit();
   }

   /**
    * Each key is a prefix plus the category id, holding one boolean per category.
    */
   public void setQuoteAdded(int cat, boolean add){
      this.editor.putBoolean("PCADDQ"+cat, add);
      this.editor.commit();
   }

   /**
    * Every getter here returns true when its key has never been written.
    */
   public boolean isQuoteAdded(int cat){
      return this.prefs.getBoolean("PCADDQ"+cat, true);
   }

   public void stageQuoteAdded(int cat, boolean add){
      this.editor.putBoolean("PCADDQ"+cat, add);
   }

   public boolean isQuoteChecked(int cat){
      return this.prefs.getBoolean("PCQ"+cat, true);
   }

   public void setQuoteChecked(int cat, boolean check){
      this.editor.putBoolean("PCQ"+cat, check);
      this.editor.commit();
   }

   public boolean isWishlisted(int cat){
      return this.prefs.getBoolean("PCW"+cat, true);
   }

   public void stageQuoteChecked(int cat, boolean check){
      this.editor.putBoolean("PCQ"+cat, check);
   }

   public boolean isEdited(int cat){
      return this.prefs.getBoolean("PCEDITQ"+cat, true);
   }

   public void stageWishlisted(int cat, boolean check){
      this.editor.putBoolean("PCW"+cat, check);
   }

   public void setWishlisted(int cat, boolean check){
      this.editor.putBoolean("PCW"+cat, check);
      this.editor.commit();
   }

   public void stageEdited(int cat, boolean edited){
      this.editor.putBoolean("PCEDITQ"+cat, edited);
   }

   public void setEdited(int cat, boolean edited){
      this.editor.putBoolean("PCEDITQ"+cat, edited);
      this.editor.commit();
   }

}
