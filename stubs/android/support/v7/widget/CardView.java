// Small working replacement for the support library's CardView: a frame with a card background.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    /**
     * Ignores card attributes like cardCornerRadius, unlike the support CardView.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF5F5F5);
        setPadding(8, 8, 8, 8);
    }
}
