package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * textView持有者
 */
public abstract class WeakTextViewHolder implements unnamed.TextViewHolder {

    private WeakReference<TextView> textViewRef;

    public WeakTextViewHolder(TextView textView) {
        if (textView != null) {
            textViewRef = new WeakReference<>(textView);
        }
    }

    protected TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = (textViewRef == null ? null : textViewRef.get());
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1685447174960L) {
            System.out.println((endTime - startTime) + "");
        }
        return view;
    }
}
