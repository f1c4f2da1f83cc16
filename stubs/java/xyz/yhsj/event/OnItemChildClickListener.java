// Stand-in for the xyz.yhsj RecyclerView adapter library (not served by any registry): the row child click listener.
package xyz.yhsj.event;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
