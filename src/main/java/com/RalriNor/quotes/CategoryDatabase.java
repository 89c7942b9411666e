/*
 * Stores per-category boolean flags in the private "QuotePreferences" SharedPreferences. Each key
 * is a prefix plus the category id, so category 7's PCQ flag is stored under "PCQ7". The four
 * prefixes are PCADDQ, PCQ, PCW and PCEDITQ, and each has an is*, set* and stage* method except
 * PCW, which has no stage-free reader beyond isShownInWidget. Every reader defaults to true for a
 * key never written.
 */
package com.RalriNor.quotes;

import android.content.Context;
import android.content.SharedPreferences;

// set* methods commit at once; stage* methods wait for commitChanges()
public class CategoryDatabase{

   Context context;
   SharedPreferences prefs;
   SharedPreferences.Editor editor;

   /**
    * One editor is shared, so staged values stay pending until any commit, including a commit made
    * by a set* method.
    */
   public CategoryDatabase(Context context){
      this.context = context;
      // MODE_PRIVATE keeps the file to this app; every instance opened with this name reads the
      // same stored values.
      this.prefs = context.getSharedPreferences("QuotePreferences", Context.MODE_PRIVATE);
      this.editor = prefs.edit();
   }

   public void commitChanges(){
      this.editor.commit();
   }

   public void setQuoteAdded(int cat, boolean add){
      // commit() writes synchronously, so a read right after this call sees the new value.
      this.editor.putBoolean("PCADDQ"+cat, add);
      this.editor.commit();
   }

   public boolean isQuoteAdded(int cat){
      // A category never written counts as added, because the default is true.
      return this.prefs.getBoolean("PCADDQ"+cat, true);
   }

   public void stageQuoteAdded(int cat, boolean add){
      this.editor.putBoolean("PCADDQ"+cat, add);
   }

   public boolean isShown(int cat){
      return this.prefs.getBoolean("PCQ"+cat, true);
   }

   public void setShown(int cat, boolean shown){
      this.editor.putBoolean("PCQ"+cat, shown);
      this.editor.commit();
   }

   public boolean isShownInWidget(int cat){
      return this.prefs.getBoolean("PCW"+cat, true);
   }

   public void stageShown(int cat, boolean shown){
      this.editor.putBoolean("PCQ"+cat, shown);
   }

   public boolean isEdited(int cat){
      return this.prefs.getBoolean("PCEDITQ"+cat, true);
   }

   public void stageShownInWidget(int cat, boolean shown){
      this.editor.putBoolean("PCW"+cat, shown);
   }

   public void setShownInWidget(int cat, boolean shown){
      this.editor.putBoolean("PCW"+cat, shown);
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
