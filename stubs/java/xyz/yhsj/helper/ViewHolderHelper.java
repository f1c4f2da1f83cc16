// Stand-in for the xyz.yhsj RecyclerView adapter library (not served by any registry): the row's view helper.
package xyz.yhsj.helper;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolderHelper {
    private final View mConvertView;
    private final View.OnClickListener mChildClick;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolderHelper(View convertView, View.OnClickListener childClick) {
        mConvertView = convertView;
        mChildClick = childClick;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public ViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    /** Clicks on this child go to the adapter's OnItemChildClickListener. */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(mChildClick);
    }
}
