// Stand-in for the xyz.yhsj RecyclerView adapter library (not served by any registry): the row click listener.
package xyz.yhsj.event;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View itemView, int position);
}
