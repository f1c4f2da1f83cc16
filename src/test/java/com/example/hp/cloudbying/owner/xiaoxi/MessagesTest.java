/*
 * Walks the message area from the category list to an article. Clicking a category row starts the
 * article list, which is built from that intent and paged by scrolling to the end. A tapped
 * article starts the detail page, whose WebView URL and title are checked. Each screen is built
 * from the getNextStartedActivity intent of the one before, so the category and article travel
 * between screens in the intents.
 */
package com.example.hp.cloudbying.owner.xiaoxi;

import static com.example.hp.cloudbying.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessagesTest extends AppTest {

    /** Categories, then a category's articles (page 2 joins on scrolling to the end), then an article's page. */
    @Test
    public void categoriesArticlesWithPagingAndAnArticle() {
        loginAs("13800000001");
        Wo_duihua_Activity cates = Robolectric.buildActivity(Wo_duihua_Activity.class).setup().get();
        ListView cateList = cates.findViewById(R.id.news_CustomListView);
        // Four items: a leading one and three categories, so row 1 is the first category.
        idleUntil(() -> cateList.getAdapter() != null && cateList.getAdapter().getCount() == 4);
        assertEquals("新闻", ((TextView) row(cateList, 1).findViewById(R.id.xiaoxi_xinwenbiaoti)).getText().toString());
        // Clicks the row's inner xiaoxi_xinwen view rather than performing an item click on the
        // list.
        row(cateList, 1).findViewById(R.id.xiaoxi_xinwen).performClick();

        Intent next = shadowOf(cates).getNextStartedActivity();
        Xiaoxi_lisr_Activity articles = Robolectric.buildActivity(Xiaoxi_lisr_Activity.class, next).setup().get();
        CustomListView list = articles.findViewById(R.id.list_xiaoxi_view);
        // 11 items: a leading one and the ten articles of the first page. The order is newest
        // first, so row 1 is issue 12.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        // The category title arrives through the intent and is shown as the list's heading.
        assertEquals("新闻", ((TextView) articles.findViewById(R.id.txjf_biaoti)).getText().toString());
        assertEquals("行业资讯第12期", ((TextView) row(list, 1).findViewById(R.id.gonggao_neirong)).getText().toString());
        // 13 means the second page added the last two of the twelve articles.
        idleUntil(() -> { // scrolls to the end until the next page has joined
            list.setSelection(list.getCount() - 1);
            list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            return list.getAdapter().getCount() == 13;
        });

        // Position 12 is the last article, issue 1, which came with the second page.
        shadowOf(list).performItemClick(12);
        Xiaoxi_xiangqingActivity page = Robolectric.buildActivity(Xiaoxi_xiangqingActivity.class,
                shadowOf(articles).getNextStartedActivity()).setup().get();
        // The page loads a loopback URL on port 8090 with the article's own path.
        assertEquals("http://127.0.0.1:8090/article/1",
                shadowOf((WebView) page.findViewById(R.id.xiaoxi_webview_xq)).getLastLoadedUrl());
        assertEquals("行业资讯第1期", ((TextView) page.findViewById(R.id.txjf_biaoti)).getText().toString());
    }

}
