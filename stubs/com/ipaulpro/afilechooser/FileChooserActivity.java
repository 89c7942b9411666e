// Small working replacement for the file chooser library's activity: lists the folders and files
// of a folder, starting at external storage; a folder opens, a file is returned as a file: Uri.
// For "FileOperation" BACKUP, the first row returns a new backup file in the folder.
package com.ipaulpro.afilechooser;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileChooserActivity extends ListActivity {

    static final String NEW_BACKUP_FILE = "quotes_backup.csv";

    private final List<File> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        entries.clear();
        List<String> names = new ArrayList<>();
        if ("BACKUP".equals(getIntent().getStringExtra("FileOperation"))) {
            entries.add(new File(dir, NEW_BACKUP_FILE));
            names.add("New file: " + NEW_BACKUP_FILE);
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        setTitle(dir.getPath());
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File chosen = entries.get(position);
        if (chosen.isDirectory()) {
            show(chosen);
        } else {
            setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
            finish();
        }
    }
}
