// Small working replacement for the support library's vertical layout manager: RecyclerView here
// always lays its items out vertically.
package android.support.v7.widget;

import android.content.Context;

/**
 * Does nothing; RecyclerView here ignores it, unlike the support library.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
